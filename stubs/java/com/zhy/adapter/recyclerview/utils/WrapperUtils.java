// Stand-in for hongyang's base-rvadapter (com.zhy:base-rvadapter), not served here: WrapperUtils.
package com.zhy.adapter.recyclerview.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WrapperUtils {

    /** Stretches the holder's row across all spans of a StaggeredGridLayoutManager. */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
