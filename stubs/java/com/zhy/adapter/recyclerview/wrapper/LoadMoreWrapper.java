// Stand-in for hongyang's base-rvadapter (com.zhy:base-rvadapter), not served here: a load-more row after the items,
// shown only while setShowLoadMoreView(true); binding that row asks the listener for more.
package com.zhy.adapter.recyclerview.wrapper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter mInnerAdapter;
    private int mLoadMoreLayoutId;
    private boolean mShowLoadMoreView = true;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    private boolean hasLoadMore() {
        return mShowLoadMoreView && mLoadMoreLayoutId != 0;
    }

    private boolean isLoadMore(int position) {
        return hasLoadMore() && position >= mInnerAdapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLoadMoreLayoutId, parent, false));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMore(position) ? ITEM_TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isLoadMore(position)) {
            mInnerAdapter.onBindViewHolder(holder, position);
        } else if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMoreRequested();
        }
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Only item rows reach the inner adapter here, while the library passes every holder on.
        // This stub also has no grid span lookup, so in a GridLayoutManager the load-more row
        // takes one span instead of the whole row.
        if (isLoadMore(holder.getLayoutPosition())) {
            WrapperUtils.setFullSpan(holder);
        } else {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    public void setLoadMoreView(int layoutId) {
        mLoadMoreLayoutId = layoutId;
    }

    public void setShowLoadMoreView(boolean showLoadMoreView) {
        mShowLoadMoreView = showLoadMoreView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
