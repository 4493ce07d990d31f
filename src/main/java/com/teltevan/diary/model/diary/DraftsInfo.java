/*
 * Keeps local drafts as rows of a LitePal table, one row per draft, tied to a user by userId.
 * saveOrUpdate picks update or insert by whether the id is positive. getDraftsList reads one
 * user's rows sorted by createTime, and foreverDelete30DayDrafts prunes rows whose createTime
 * falls before a cutoff thirty days back from now, so createTime must hold epoch milliseconds for
 * that cutoff to match.
 */
package com.teltevan.diary.model.diary;

import android.content.ContentValues;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * description:草稿（只保存在本地，content为List<BlockInfo>的JSON，不加密）
 */
public class DraftsInfo extends LitePalSupport {

    private int id;
    private long userId;
    private String title;
    private String content;
    private String sketchText;//摘要
    private long createTime;//保存时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSketchText() {
        return sketchText;
    }

    public void setSketchText(String sketchText) {
        this.sketchText = sketchText;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * A draft with an id is written to its row, any other is inserted and given its new id.
     */
    public static boolean saveOrUpdate(DraftsInfo info) {
        // Update path: the columns are copied one by one into ContentValues, so a field added to
        // the class must also be added here or it stays unchanged on update. The result is true
        // only when a row with this id exists, so a draft whose row was already deleted returns
        // false and is not re-inserted.
        if (info.getId() > 0) {
            ContentValues values = new ContentValues();
            values.put("userId", info.getUserId());
            values.put("title", info.getTitle());
            values.put("content", info.getContent());
            values.put("sketchText", info.getSketchText());
            values.put("createTime", info.getCreateTime());
            return LitePal.update(DraftsInfo.class, values, info.getId()) > 0;
        }
        // Insert path for an id of 0 or below; LitePal fills in the new id on success.
        return info.save();
    }

    public static void deleteDraft(int id) {
        LitePal.delete(DraftsInfo.class, id);
    }

    /**
     * The user's drafts, newest first.
     */
    public static List<DraftsInfo> getDraftsList(long userId) {
        // The user id is bound as a string argument, because LitePal's where conditions take
        // String placeholders.
        return LitePal.where("userId=?", userId + "").order("createTime desc").find(DraftsInfo.class);
    }

    /**
     * Removes the user's drafts saved more than 30 days ago (30 × 24 × 60 × 60 × 1000 ms).
     */
    public static void foreverDelete30DayDrafts(long userId) {
        // The 30L literal makes the product 2,592,000,000 ms a long, which would overflow int. A
        // draft saved exactly at the cutoff is kept, since the comparison is strict.
        LitePal.deleteAll(DraftsInfo.class, "userId=? and createTime<?", userId + "",
                (System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000) + "");
    }
}
