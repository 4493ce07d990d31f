// Stand-in for hongyang's base-rvadapter (com.zhy:base-rvadapter), not served here: the holder the wrappers give their own rows.
package com.zhy.adapter.recyclerview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
