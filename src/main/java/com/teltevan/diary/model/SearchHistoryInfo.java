package com.teltevan.diary.model;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * description:日记搜索历史
 */
public class SearchHistoryInfo extends LitePalSupport {

    private long userId;
    private String searchText;
    private long createTime;

    public String getSearchText() {
        return searchText;
    }

    /**
     * The user's searches, newest first.
     */
    public static List<SearchHistoryInfo> getHistoryList(long userId) {
        // The id is passed as text because LitePal's where arguments are strings.
        return LitePal.where("userId=?", userId + "").order("createTime desc").find(SearchHistoryInfo.class);
    }

    /**
     * Records a search; searching the same text again moves it to the top instead of adding a
     * second row. Returns the saved entry.
     */
    public static SearchHistoryInfo saveHistory(long userId, String searchText) {
        // Deleting the old row first keeps at most one row per text. The new row has the current
        // time, so it sorts first.
        LitePal.deleteAll(SearchHistoryInfo.class, "userId=? and searchText=?", userId + "", searchText);
        SearchHistoryInfo info = new SearchHistoryInfo();
        info.userId = userId;
        info.searchText = searchText;
        info.createTime = System.currentTimeMillis();
        info.save();
        return info;
    }

    public static void deleteAllHistory(long userId) {
        LitePal.deleteAll(SearchHistoryInfo.class, "userId=?", userId + "");
    }
}
