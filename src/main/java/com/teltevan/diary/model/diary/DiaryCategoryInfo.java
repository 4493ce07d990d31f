/*
 * Stores a user's diary categories (diary books) in the LitePal database and can pass them in a
 * Parcel. The static queries filter by user, sort by sort and then by createTime, and
 * getCategoryList also counts each category's diaries through DiaryInfo. diaryCount is not stored
 * in the database but is parcelled with the other fields, so it survives being passed between
 * screens.
 */
package com.teltevan.diary.model.diary;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.SaveCallback;

import java.util.List;

/**
 * description:日记本（分类）
 */
public class DiaryCategoryInfo extends LitePalSupport implements Parcelable {

    private long categoryId;//服务器分类id，0 表示全部
    private long userId;
    private String categoryName;
    private int categoryColor;
    private String categoryDesc;
    private String coverUrl;
    private long createTime;
    /**
     * When true, the category is left out of getCategoryListNotEncrypt.
     */
    private boolean isEncryption = false;//是否加密
    private String password;//加密密码
    private int sort;//排列顺序，小的在前
    /**
     * Not stored: getCategoryList fills it with the number of the user's normal diaries in the
     * category.
     */
    @Column(ignore = true)
    private int diaryCount;

    public DiaryCategoryInfo() {
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(int categoryColor) {
        this.categoryColor = categoryColor;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isEncryption() {
        return isEncryption;
    }

    public void setEncryption(boolean encryption) {
        isEncryption = encryption;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getDiaryCount() {
        return diaryCount;
    }

    public void setDiaryCount(int diaryCount) {
        this.diaryCount = diaryCount;
    }

    /**
     * The user's categories in their sort order, each with its diary count filled in. The list is
     * an ArrayList, so callers may add the "all" entry in front.
     */
    public static List<DiaryCategoryInfo> getCategoryList(long userId) {
        // LitePal takes where arguments as strings, hence userId + "". Categories with equal sort
        // values come in creation order.
        List<DiaryCategoryInfo> list = LitePal.where("userId=?", userId + "")
                .order("sort asc,createTime asc").find(DiaryCategoryInfo.class);
        // One count query runs for each category, so the cost grows with the number of categories.
        for (DiaryCategoryInfo info : list) {
            info.setDiaryCount(DiaryInfo.getCategoryDiaryCount(info.getCategoryId(), userId));
        }
        return list;
    }

    /**
     * The user's categories without the encrypted ones (the home tabs). Diary counts are not
     * filled in.
     */
    public static List<DiaryCategoryInfo> getCategoryListNotEncrypt(long userId) {
        // Booleans are stored as 0 or 1, so "0" selects the categories whose isEncryption is
        // false.
        return LitePal.where("userId=? and isEncryption=?", userId + "", "0")
                .order("sort asc,createTime asc").find(DiaryCategoryInfo.class);
    }

    /**
     * Not limited to one user. The first matching row is returned, or null when there is none.
     */
    public static DiaryCategoryInfo getCategoryById(long categoryId) {
        return LitePal.where("categoryId=?", categoryId + "").findFirst(DiaryCategoryInfo.class);
    }

    /**
     * Null when the user has no such category.
     */
    public static DiaryCategoryInfo findByCategoryId(long categoryId, long userId) {
        return LitePal.where("categoryId=? and userId=?", categoryId + "", userId + "")
                .findFirst(DiaryCategoryInfo.class);
    }

    public static void deleteUserAllCategory(long userId) {
        // Removes every category row of the user in one call and leaves other users' rows alone.
        LitePal.deleteAll(DiaryCategoryInfo.class, "userId=?", userId + "");
    }

    /**
     * Saves the categories downloaded from the server. A null list reports success.
     */
    public static void asyncSaveCategoryList(List<DiaryCategoryInfo> datas, SaveCallback callback) {
        // Saves on a background thread. The callback receives the result when the save finishes.
        LitePal.saveAllAsync(datas).listen(callback);
    }

    /**
     * Reads must follow writeToParcel. The boolean travels as a byte where non-zero means true,
     * and diaryCount is included even though it is not stored.
     */
    protected DiaryCategoryInfo(Parcel in) {
        categoryId = in.readLong();
        userId = in.readLong();
        categoryName = in.readString();
        categoryColor = in.readInt();
        categoryDesc = in.readString();
        coverUrl = in.readString();
        createTime = in.readLong();
        isEncryption = in.readByte() != 0;
        password = in.readString();
        sort = in.readInt();
        diaryCount = in.readInt();
    }

    public static final Creator<DiaryCategoryInfo> CREATOR = new Creator<DiaryCategoryInfo>() {
        @Override
        public DiaryCategoryInfo createFromParcel(Parcel in) {
            return new DiaryCategoryInfo(in);
        }

        @Override
        public DiaryCategoryInfo[] newArray(int size) {
            return new DiaryCategoryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(categoryId);
        dest.writeLong(userId);
        dest.writeString(categoryName);
        dest.writeInt(categoryColor);
        dest.writeString(categoryDesc);
        dest.writeString(coverUrl);
        dest.writeLong(createTime);
        // Written as 1 or 0, which the Parcel constructor reads back with != 0.
        dest.writeByte((byte) (isEncryption ? 1 : 0));
        dest.writeString(password);
        dest.writeInt(sort);
        dest.writeInt(diaryCount);
    }
}
