/*
 * Lists the current user's recycle-bin diaries and lets the user restore or permanently delete
 * one, restore all, or empty the bin. loadRecoveryList builds a fresh adapter from the local
 * store. Each action changes the local store, then either removes one row through removeItem or
 * rebuilds the whole list. Single-diary actions contact the server through the presenter only for
 * diaries with a non-zero diaryId, and the public success methods apply the local side of remote
 * actions. Any change sets isDataChange, which finish turns into RESULT_OK for the caller.
 */
package com.teltevan.diary.ui.dairy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.databinding.ActivityRecoveryBinding;
import com.teltevan.diary.dialog.RecoveryDiaryActionDialog;
import com.teltevan.diary.dialog.TipsDialog;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.dairy.presenter.RecoveryPresenter;
import com.teltevan.diary.ui.launcher.fm.adapter.DefaultDiaryAdapter;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.teltevan.diary.utils.IToast;

import java.util.List;

/**
 * 回收站：恢复、彻底删除单篇，全部恢复，清空。
 * 非会员回收站中超过30天的日记由首页同步时彻底删除（IndexHomePresenter.delete30DayDiary），这里给出提示
 */
public class RecoveryActivity extends BaseActivity implements OnDiaryItemClickListener, RecoveryDiaryActionDialog.OnRecoveryDiaryActionListener {
    private ActivityRecoveryBinding binding;
    private RecoveryPresenter presenter;
    private DefaultDiaryAdapter adapter;
    private boolean isDataChange = false;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RecoveryActivity.class);
        // The caller receives RESULT_OK under request code 1013 only when something in the bin
        // changed, as decided in finish.
        activity.startActivityForResult(intent, 1013);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recovery);
        // initViews creates the adapter, and the click handlers wired in initEvents read that
        // field only when a button is tapped.
        initViews();
        initEvents();
    }

    @Override
    protected void initPresenter() {
        presenter = new RecoveryPresenter(this);
    }

    @Override
    protected void initViews() {
        // The hint is shown only to non-VIP users; VIP state is read once when the screen is built
        // and is not rechecked.
        binding.tvTips.setVisibility(VipStore.getInstance(context).isVip() ? View.GONE : View.VISIBLE);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        loadRecoveryList();
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.tvRecoveryAll.setOnClickListener(v -> {
            // Both bulk actions stop with a toast on an empty bin, so no confirm dialog or
            // presenter call is made when there is nothing to act on.
            if (adapter.getItemCount() == 0) {
                IToast.show(context, "回收站暂无数据");
                return;
            }
            TipsDialog.showTipsDialog(this, "提示", "确定要恢复回收站内全部日记？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    presenter.recoveryAllDiaryStateByUserId();
                }

                @Override
                public void onNegativeClickListener() {
                }
            });
        });
        binding.tvClearAll.setOnClickListener(v -> {
            if (adapter.getItemCount() == 0) {
                IToast.show(context, "回收站暂无数据");
                return;
            }
            TipsDialog.showTipsDialog(this, "提示", "清空后日记将无法恢复，确定清空回收站？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
                @Override
                public void onPositiveClickListener() {
                    presenter.deleteAllDiaryStateByUserId(adapter.getDiaryInfoList());
                }

                @Override
                public void onNegativeClickListener() {
                }
            });
        });
    }

    private void loadRecoveryList() {
        // Each call replaces the adapter rather than updating it, so row positions taken from an
        // earlier list are no longer valid afterwards.
        List<DiaryInfo> list = DiaryInfo.getRecoveryDiaryList(userInfo.getUserId());
        // 列表查询不含userId，删除缓存内容文件时需要它来定位路径
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUserId(userInfo.getUserId());
        }
        // Item taps and long presses come back to this activity through the listener argument, and
        // both open the same action dialog.
        adapter = new DefaultDiaryAdapter(context, userInfo.getUserId(), list, null, this);
        binding.recyclerView.setAdapter(adapter);
        checkAdapterEmpty();
    }

    /**
     * Exactly one of the list and the no-data text ends up visible; this runs after every load and
     * every single removal.
     */
    private void checkAdapterEmpty() {
        if (adapter.getItemCount() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes one row from the adapter's list and redraws the whole list. It then updates the
     * empty state and marks the data as changed, so the caller refreshes on finish.
     */
    private void removeItem(int position) {
        adapter.removeData(position);
        adapter.notifyDataSetChanged();
        checkAdapterEmpty();
        isDataChange = true;
    }

    @Override
    public void onItemClick(int position, DiaryInfo diaryInfo) {
        // The tapped position is not passed on; the dialog returns only the DiaryInfo, and the row
        // is found again when an action completes.
        RecoveryDiaryActionDialog.showRecoveryDiaryActionDialog(this, diaryInfo, this);
    }

    @Override
    public void onItemLongClick(int position, DiaryInfo diaryInfo) {
        RecoveryDiaryActionDialog.showRecoveryDiaryActionDialog(this, diaryInfo, this);
    }

    @Override
    public void onMultiSelectionChange() {
    }

    @Override
    public void onRecoveryDiary(DiaryInfo diaryInfo) {
        // The local row, addressed by its local id, is restored first and unconditionally, so the
        // item leaves the bin even when no server request is sent.
        DiaryInfo.recoveryDiaryById(diaryInfo.getId());
        // 未上传过的日记（diaryId为0）只在本地恢复
        if (diaryInfo.getDiaryId() != 0)
            presenter.updateDiaryStateByUserId(diaryInfo.getDiaryId(), "1");
        // The row is located by the DiaryInfo itself, because earlier removals may have shifted
        // positions since the dialog opened.
        removeItem(adapter.getDiaryInfoList().indexOf(diaryInfo));
    }

    @Override
    public void onForeverDeleteDiary(DiaryInfo diaryInfo) {
        TipsDialog.showTipsDialog(this, "提示", "彻底删除后将无法恢复，确定删除？", "取消", "确定", new TipsDialog.OnTipsButtonClickListener() {
            @Override
            public void onPositiveClickListener() {
                // The position is read at confirm time and carried through to deleteItemSuccess,
                // so the matching row is removed once the delete completes.
                int position = adapter.getDiaryInfoList().indexOf(diaryInfo);
                if (diaryInfo.getDiaryId() != 0) {
                    // Uploaded diaries go to the presenter together with their row position; the
                    // local row and the list item are left untouched here.
                    presenter.deleteDiaryStateByUserId(diaryInfo, position);
                } else {
                    // Diaries that were never uploaded skip the server. Their cached content file
                    // is deleted, located with the userId set in loadRecoveryList, and then the
                    // local row is removed right away.
                    DiaryManager.deleteContent(context, diaryInfo);
                    deleteItemSuccess(diaryInfo, position);
                }
            }

            @Override
            public void onNegativeClickListener() {
            }
        });
    }

    /**
     * 彻底删除单篇成功（服务端与内容文件已删除）
     */
    public void deleteItemSuccess(DiaryInfo diaryInfo, int position) {
        // Deletes the local row by its local id, then drops the list row at the given position;
        // that position must still match the adapter's list at this point.
        DiaryInfo.foreverDeleteDiaryById(diaryInfo.getId());
        removeItem(position);
    }

    /**
     * 全部恢复成功
     */
    public void recoverySuccess() {
        // Restores all of the user's recycle-bin rows locally, then rebuilds the list from the
        // store rather than removing rows one by one.
        DiaryInfo.recoveryAllDiary(userInfo.getUserId());
        isDataChange = true;
        loadRecoveryList();
    }

    /**
     * 清空成功
     */
    public void deleteSuccess() {
        // Permanently removes all of the user's recycle-bin rows locally. The reload then rebuilds
        // the adapter and shows the no-data text if the store returns nothing.
        DiaryInfo.foreverDeleteDiaryAll(userInfo.getUserId());
        isDataChange = true;
        loadRecoveryList();
    }

    @Override
    public void finish() {
        // Without a change the result stays unset, so the caller does not refresh.
        if (isDataChange) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
