/*
 * Lets the user edit the temporary memo shown by TemporaryMemoAppWidget, in one of two modes kept
 * under the NEW_MEMO_TYPE preference. Type 1 is a single free text saved as MEMO_TEXT, and any
 * other value is a list of MemoInfo items stored as JSON under MEMO_ITEM_LIST. initViews reads
 * both stores, builds the list adapter and shows the controls for the current mode, while
 * initEvents wires the back button and the mode switch. Each change written to the preferences is
 * followed by an explicit RECEIVER_ACTION_STATUS broadcast to TemporaryMemoAppWidget, whose
 * onReceive reads the same keys and redraws the widget. Item edits and deletes come back from
 * InputMemoDialog and TempMemoAdapter through the listener methods at the end.
 */
package com.teltevan.diary.widget;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.RecyclerViewDivider;
import com.teltevan.diary.databinding.ActivityTempMemoBinding;
import com.teltevan.diary.dialog.InputMemoDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.MemoInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.widget.adapter.TempMemoAdapter;

import java.util.ArrayList;
import java.util.List;

public class TempMemoActivity extends BaseActivity implements InputMemoDialog.OnSaveMemoListener, TempMemoAdapter.OnMemoItemActionListener {

    /**
     * Launches the screen from an activity with no extras, because all of its state is read from
     * the preferences.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TempMemoActivity.class));
    }

    private ActivityTempMemoBinding binding;
    /**
     * 1 means text mode and any other value means list mode; it is set only in initViews and is
     * not updated when the mode is switched.
     */
    private int memoType;

    private TempMemoAdapter adapter;
    /**
     * The list the adapter was built with; remove-all replaces it with a new empty list, and the
     * mode switch reads its size to decide whether to show the empty tip.
     */
    private List<MemoInfo> memoInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_temp_memo);
        // initViews must run first, because it checks a radio button; the group listener is only
        // attached later in initEvents, so that initial check does not open the mode-switch
        // dialog.
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        // The default of 2 means that when nothing is stored yet, the screen opens in list mode.
        memoType = iShared.getInt("NEW_MEMO_TYPE", 2);
        if (memoType == 1) {
            binding.rb1.setChecked(true);
        } else {
            binding.rb2.setChecked(true);
        }

        String memoInfoListStr = iShared.getString("MEMO_ITEM_LIST", "");
        String memoStr = iShared.getString("MEMO_TEXT", "");
        binding.etContent.setText(memoStr);
        // Puts the cursor after the restored text so that typing continues it.
        if(memoStr.length() > 0){
            binding.etContent.setSelection(memoStr.length());
        }
        // An empty or missing value means no items are saved, because onItemDelete and remove-all
        // store an empty string when the list empties; a new list is used then instead of parsing.
        if (TextUtils.isEmpty(memoInfoListStr)) {
            memoInfoList = new ArrayList<>();
        } else {
            memoInfoList = new JsonResolverUtil<List<MemoInfo>>() {
            }.jsonParser(memoInfoListStr);
        }

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(
                context, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(context, R.color.color_view_line)));
        // The adapter gets the same list object and this activity as its item-action listener, so
        // its deletes, edits and data changes come back to the methods below.
        adapter = new TempMemoAdapter(context, memoInfoList, this);
        binding.recyclerView.setAdapter(adapter);

        // Both views start visible, and the mode branch below hides whichever does not belong.
        binding.layoutRecyclerView.setVisibility(View.VISIBLE);
        binding.tvAdd.setVisibility(View.VISIBLE);
        if (memoType == 1) {
            binding.etContent.setVisibility(View.VISIBLE);
            binding.layoutRecyclerView.setVisibility(View.GONE);
            binding.tvRemoveAll.setVisibility(View.GONE);
            binding.tvAdd.setText("\u4fdd\u5b58");
            // In text mode only the text field is shown, and the add button is relabelled and
            // rebound to save the text.
            initTextModeEvent();
        } else {
            binding.etContent.setVisibility(View.GONE);
            binding.layoutRecyclerView.setVisibility(View.VISIBLE);
            binding.tvAdd.setText("\u6dfb\u52a0");

            // The tip and the remove-all button swap on the item count: with 0 items the tip shows
            // and the list and remove-all are hidden.
            if (memoInfoList.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.tvTips.setVisibility(View.GONE);
                binding.tvRemoveAll.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.tvTips.setVisibility(View.VISIBLE);
                binding.tvRemoveAll.setVisibility(View.GONE);
            }
            initListEvent();
        }
    }

    /**
     * setOnClickListener replaces any earlier listener on the add button, so after a switch to
     * text mode the same button saves the text instead of opening the input dialog.
     */
    private void initTextModeEvent() {
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole field is stored as is, even when empty, and the widget is told to
                // redraw before the screen closes.
                iShared.putString("MEMO_TEXT", binding.etContent.getText().toString());

                Intent intent = new Intent(TemporaryMemoAppWidget.RECEIVER_ACTION_STATUS);
                // Naming the component makes the broadcast explicit, so it goes straight to the
                // widget provider.
                intent.setComponent(new ComponentName(context, TemporaryMemoAppWidget.class));
                context.sendBroadcast(intent);
                IToast.show(context, "\u4fdd\u5b58\u6210\u529f");
                finish();
            }
        });
    }

    /**
     * Binds the list-mode handlers; it runs from initViews and again from the mode switch, and
     * each run replaces the previous listeners.
     */
    private void initListEvent() {
        //\u6e05\u7a7a\u6240\u6709\u6309\u94ae
        binding.tvRemoveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipsDialog.showTipsDialog(TempMemoActivity.this, "\u63d0\u793a", "\u786e\u5b9a\u79fb\u9664\u6240\u6709\u9879\uff1f",
                        "\u53d6\u6d88", "\u786e\u5b9a", new TipsDialog.OnTipsButtonClickListener() {
                            @Override
                            public void onPositiveClickListener() {
                                // On confirm, the stored value becomes an empty string rather than
                                // an empty JSON array, which matches what initViews treats as no
                                // items; the field and the adapter are both given one fresh list.
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.tvTips.setVisibility(View.VISIBLE);
                                iShared.putString("MEMO_ITEM_LIST", "");
                                adapter.setMemoInfoList(memoInfoList = new ArrayList<>());
                                adapter.notifyDataSetChanged();

                                Intent intent = new Intent(TemporaryMemoAppWidget.RECEIVER_ACTION_STATUS);
                                intent.setComponent(new ComponentName(context, TemporaryMemoAppWidget.class));
                                context.sendBroadcast(intent);
                            }

                            @Override
                            public void onNegativeClickListener() {

                            }
                        });
            }
        });

        //\u6dfb\u52a0\u6309\u94ae
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null text and position -1 tell onSaveMemo to append a new item rather than
                // edit one.
                InputMemoDialog.showInputMemoDialog(TempMemoActivity.this, null, -1, TempMemoActivity.this);
            }
        });
    }


    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fires on each check change, but the new mode is only stored and applied when the dialog
        // is confirmed.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                TipsDialog.showTipsDialog(TempMemoActivity.this, "\u63d0\u793a", "\u786e\u5b9a\u8981\u5207\u6362\u5c0f\u90e8\u4ef6\u6a21\u5f0f\uff1f",
                        "\u53d6\u6d88", "\u786e\u5b9a", new TipsDialog.OnTipsButtonClickListener() {
                            @Override
                            public void onPositiveClickListener() {
                                // rb1 selects text mode (type 1) and rb2 list mode (type 2); the
                                // view changes from initViews are repeated here, and the matching
                                // button handlers are rebound.
                                if (checkedId == R.id.rb1) {
                                    iShared.putInt("NEW_MEMO_TYPE", 1);
                                    binding.etContent.setVisibility(View.VISIBLE);
                                    binding.layoutRecyclerView.setVisibility(View.GONE);
                                    binding.tvRemoveAll.setVisibility(View.GONE);
                                    binding.tvAdd.setText("\u4fdd\u5b58");
                                    initTextModeEvent();
                                } else if (checkedId == R.id.rb2) {
                                    iShared.putInt("NEW_MEMO_TYPE", 2);
                                    binding.etContent.setVisibility(View.GONE);
                                    binding.layoutRecyclerView.setVisibility(View.VISIBLE);
                                    binding.tvAdd.setText("\u6dfb\u52a0");

                                    if (memoInfoList.size() > 0) {
                                        binding.recyclerView.setVisibility(View.VISIBLE);
                                        binding.tvTips.setVisibility(View.GONE);
                                        binding.tvRemoveAll.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.recyclerView.setVisibility(View.GONE);
                                        binding.tvTips.setVisibility(View.VISIBLE);
                                        binding.tvRemoveAll.setVisibility(View.GONE);
                                    }

                                    initListEvent();
                                }

                                // Sent after either branch, so the widget redraws in the newly
                                // stored mode.
                                Intent intent = new Intent(TemporaryMemoAppWidget.RECEIVER_ACTION_STATUS);
                                intent.setComponent(new ComponentName(context, TemporaryMemoAppWidget.class));
                                context.sendBroadcast(intent);
                            }

                            @Override
                            public void onNegativeClickListener() {

                            }
                        });
            }
        });
    }

    @Override
    public void onSaveMemo(String memoString, int position) {
        try {
            // A save always leaves at least one item, so the tip is hidden and the list and
            // remove-all are shown before the item changes.
            binding.tvTips.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvRemoveAll.setVisibility(View.VISIBLE);
            // A position of 0 or more edits that item in place, while -1 from the add button
            // appends. Example: with 3 items, adding calls addData and then notifyItemInserted(3),
            // the index of the new last row.
            if (position >= 0) {
                adapter.getMemoInfoList().get(position).setEventStr(memoString);
                adapter.notifyItemChanged(position);
            } else {
                adapter.addData(new MemoInfo(memoString));
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
            // The full list is written back after each save, so the stored JSON matches the
            // adapter's list.
            iShared.putString("MEMO_ITEM_LIST", JsonResolverUtil.toJson(adapter.getMemoInfoList()));

            Intent intent = new Intent(TemporaryMemoAppWidget.RECEIVER_ACTION_STATUS);
            intent.setComponent(new ComponentName(context, TemporaryMemoAppWidget.class));
            context.sendBroadcast(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onItemDelete(MemoInfo memoInfo, int position) {
        adapter.removeData(position);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one move up, so they are rebound with their new positions.
        // Example: deleting index 1 from 4 items leaves 3 and calls notifyItemRangeChanged(1, 3).
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
        // When the list becomes empty it is stored as an empty string, the form that initViews and
        // the widget read as no items.
        if (adapter.getMemoInfoList().size() > 0) {
            iShared.putString("MEMO_ITEM_LIST", JsonResolverUtil.toJson(adapter.getMemoInfoList()));
        } else {
            iShared.putString("MEMO_ITEM_LIST", "");
        }

        // Same swap of tip and list as in initViews, now based on the size after removal.
        if (adapter.getMemoInfoList().size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvRemoveAll.setVisibility(View.VISIBLE);
            binding.tvTips.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvTips.setVisibility(View.VISIBLE);
            binding.tvRemoveAll.setVisibility(View.GONE);
        }

        Intent intent = new Intent(TemporaryMemoAppWidget.RECEIVER_ACTION_STATUS);
        intent.setComponent(new ComponentName(context, TemporaryMemoAppWidget.class));
        context.sendBroadcast(intent);
    }

    @Override
    public void onItemModify(MemoInfo memoInfo, int position) {
        // Opens the dialog prefilled with the item's text and its position, so onSaveMemo edits
        // that item in place.
        InputMemoDialog.showInputMemoDialog(TempMemoActivity.this, memoInfo.getEventStr(), position, this);
    }

    @Override
    public void onDataChange() {
        // Called by the adapter after it changes the list itself; the list only needs to be
        // persisted and the widget redrawn, with no view changes here.
        iShared.putString("MEMO_ITEM_LIST", JsonResolverUtil.toJson(adapter.getMemoInfoList()));

        Intent intent = new Intent(TemporaryMemoAppWidget.RECEIVER_ACTION_STATUS);
        intent.setComponent(new ComponentName(context, TemporaryMemoAppWidget.class));
        context.sendBroadcast(intent);
    }
}
