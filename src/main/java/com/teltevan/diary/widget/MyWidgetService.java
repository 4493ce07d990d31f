/*
 * Supplies list rows for the memo widget from values stored in ISharedPreferences. The factory
 * reloads the type, text and item list in onDataSetChanged, and getCount and getViewAt then read
 * those cached fields. Type 1 shows as a single text row, and any other type shows one checklist
 * row per stored item. Each row carries its position in a fill-in intent, so the widget's click
 * template learns which row was tapped.
 */
package com.teltevan.diary.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.teltevan.diary.R;
import com.teltevan.diary.common.ISharedPreferences;
import com.teltevan.diary.model.MemoInfo;
import com.teltevan.diary.utils.JsonResolverUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 便签小组件的列表数据：文本模式显示一行文字，清单模式每项一行
 */
public class MyWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MemoRemoteViewsFactory(getApplicationContext());
    }

    private static class MemoRemoteViewsFactory implements RemoteViewsFactory {

        private Context context;
        private int memoType;
        private String memoText;
        private List<MemoInfo> memoInfoList = new ArrayList<>();

        MemoRemoteViewsFactory(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate() {
        }

        //每次notifyAppWidgetViewDataChanged都会重新读取保存的便签
        @Override
        public void onDataSetChanged() {
            ISharedPreferences iShared = ISharedPreferences.getInstance(context);
            // When no type is stored, the default 2 selects checklist mode.
            memoType = iShared.getInt("NEW_MEMO_TYPE", 2);
            memoText = iShared.getString("MEMO_TEXT", "");
            String memoInfoListStr = iShared.getString("MEMO_ITEM_LIST", "");
            // An empty or absent string gives an empty list without calling the parser.
            if (!TextUtils.isEmpty(memoInfoListStr)) {
                memoInfoList = new JsonResolverUtil<List<MemoInfo>>() {
                }.jsonParser(memoInfoListStr);
            } else {
                memoInfoList = new ArrayList<>();
            }
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            if (memoType == 1) {
                // Text mode always reports one row, even when the text is empty, so the
                // placeholder prompt can still show.
                return 1;
            }
            return memoInfoList == null ? 0 : memoInfoList.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_widget_temp_memo);
            if (memoType == 1) {
                views.setViewVisibility(R.id.tvDone, View.GONE);
                views.setTextViewText(R.id.tvEvent, TextUtils.isEmpty(memoText) ? "点击添加便签" : memoText);
            } else {
                // This relies on getCount having been derived from this same cached list, which
                // keeps position in range.
                MemoInfo memoInfo = memoInfoList.get(position);
                views.setViewVisibility(R.id.tvDone, View.VISIBLE);
                // The done state is rendered as a text character, either a checked or an empty
                // ballot box.
                views.setTextViewText(R.id.tvDone, memoInfo.isDone() ? "☑" : "☐");
                views.setTextViewText(R.id.tvEvent, memoInfo.getEventStr());
            }
            Intent fillInIntent = new Intent();
            // This is merged with the click template set on the list, so the click target receives
            // the tapped position. In text mode it is always 0.
            fillInIntent.putExtra("POSITION", position);
            views.setOnClickFillInIntent(R.id.layoutItem, fillInIntent);
            return views;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null keeps the default loading row.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are just positions, so they are not stable across reloads.
            return false;
        }
    }
}
