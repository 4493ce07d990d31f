/*
 * RecyclerView adapter over a caller-owned list of MemoInfo items. Each row has a done checkbox,
 * the item text and a delete action. Toggling the checkbox writes the state into the item, updates
 * the strike-through and calls onDataChange. Tapping the text or delete reports the item and its
 * current adapter position. addData, removeData and setMemoInfoList only change the list, so the
 * caller must issue the matching notify call.
 */
package com.teltevan.diary.widget.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.ItemEventBinding;
import com.teltevan.diary.model.MemoInfo;

import java.util.List;

/**
 * 临时便签的清单列表：勾选完成、点击修改、删除
 */
public class TempMemoAdapter extends RecyclerView.Adapter<TempMemoAdapter.ItemEventViewHolder> {

    private Context context;
    private List<MemoInfo> memoInfoList;
    private OnMemoItemActionListener onMemoItemActionListener;

    public TempMemoAdapter(Context context, List<MemoInfo> memoInfoList, OnMemoItemActionListener onMemoItemActionListener) {
        this.context = context;
        // The list is stored by reference, so the adapter and its caller see each other's changes.
        this.memoInfoList = memoInfoList;
        this.onMemoItemActionListener = onMemoItemActionListener;
    }

    public List<MemoInfo> getMemoInfoList() {
        return memoInfoList;
    }

    public void setMemoInfoList(List<MemoInfo> memoInfoList) {
        this.memoInfoList = memoInfoList;
    }

    //只添加数据，由调用者刷新
    public void addData(MemoInfo memoInfo) {
        memoInfoList.add(memoInfo);
    }

    public void removeData(int position) {
        // Removes by index through the int overload, not by object.
        memoInfoList.remove(position);
    }

    @NonNull
    @Override
    public ItemEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEventBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_event, parent, false);
        return new ItemEventViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemEventViewHolder holder, int position) {
        MemoInfo memoInfo = memoInfoList.get(position);
        holder.binding.tvEvent.setText(memoInfo.getEventStr());
        // The old listener is detached before setChecked. Otherwise rebinding a recycled row would
        // fire the previous item's callback and overwrite its done state.
        holder.binding.cbDone.setOnCheckedChangeListener(null);
        holder.binding.cbDone.setChecked(memoInfo.isDone());
        setStrike(holder, memoInfo.isDone());
        // The lambda captures the memoInfo bound now, so a toggle updates that item and then
        // notifies the listener.
        holder.binding.cbDone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            memoInfo.setDone(isChecked);
            setStrike(holder, isChecked);
            onMemoItemActionListener.onDataChange();
        });
        // getAdapterPosition is read at click time, so it reflects moves and removals made since
        // binding. It can be NO_POSITION (-1) while a layout is pending.
        holder.binding.tvEvent.setOnClickListener(v -> onMemoItemActionListener.onItemModify(memoInfo, holder.getAdapterPosition()));
        holder.binding.tvDelete.setOnClickListener(v -> onMemoItemActionListener.onItemDelete(memoInfo, holder.getAdapterPosition()));
    }

    //已完成的事项加删除线
    private void setStrike(ItemEventViewHolder holder, boolean done) {
        int flags = holder.binding.tvEvent.getPaintFlags();
        // Only the strike-through bit is set or cleared. Other paint flags, such as anti-aliasing,
        // are kept as they are.
        holder.binding.tvEvent.setPaintFlags(done ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return memoInfoList == null ? 0 : memoInfoList.size();
    }

    public class ItemEventViewHolder extends RecyclerView.ViewHolder {

        ItemEventBinding binding;

        public ItemEventViewHolder(ItemEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnMemoItemActionListener {
        void onItemDelete(MemoInfo memoInfo, int position);

        void onItemModify(MemoInfo memoInfo, int position);

        void onDataChange();
    }
}
