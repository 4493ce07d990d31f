/*
 * Lists the current user's drafts by turning each one into a DiaryInfo and reusing the diary list
 * adapter. Taps and long presses open a dialog offering resume or delete. Resuming opens the diary
 * editor; a result under request code 1009 reloads the list and, on success, is kept and passed to
 * this activity's own caller at finish. Deleting removes the draft from storage and from the
 * adapter in place.
 */
package com.teltevan.diary.ui.dairy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.databinding.ActivityDraftsBinding;
import com.teltevan.diary.dialog.DraftsActionDialog;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.model.diary.DraftsInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.launcher.fm.adapter.DefaultDiaryAdapter;
import com.teltevan.diary.ui.launcher.fm.listener.OnDiaryItemClickListener;
import com.teltevan.diary.utils.IToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱：草稿以日记列表的样式显示（标题、摘要、保存时间），点击后可继续编辑或删除
 */
public class DraftsActivity extends BaseActivity implements OnDiaryItemClickListener, DraftsActionDialog.OnDraftsActionListener {
    private ActivityDraftsBinding binding;
    private DefaultDiaryAdapter adapter;
    // 从草稿写成的日记按新写日记（1009）返回给首页
    private Intent resultData;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DraftsActivity.class);
        activity.startActivityForResult(intent, 1009);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drafts);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        loadDrafts();
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
    }

    private void loadDrafts() {
        List<DiaryInfo> list = new ArrayList<>();
        // Only the fields a list row shows are copied. The DiaryInfo id holds the draft's id,
        // which is how resume and delete find the draft again.
        List<DraftsInfo> draftsList = DraftsInfo.getDraftsList(userInfo.getUserId());
        for (int i = 0; i < draftsList.size(); i++) {
            DiaryInfo diaryInfo = new DiaryInfo();
            diaryInfo.setId(draftsList.get(i).getId());
            diaryInfo.setTitle(draftsList.get(i).getTitle());
            diaryInfo.setSketchText(draftsList.get(i).getSketchText());
            // The draft's creation time is shown in the row's diary time slot.
            diaryInfo.setDiaryTime(draftsList.get(i).getCreateTime());
            list.add(diaryInfo);
        }
        binding.includeLoading.getRoot().setVisibility(View.GONE);
        adapter = new DefaultDiaryAdapter(context, userInfo.getUserId(), list, null, this);
        binding.recyclerView.setAdapter(adapter);
        // The adapter is installed even for an empty list, so a reload after the last draft is
        // gone clears the screen.
        if (list.size() == 0) {
            IToast.show(context, "草稿箱暂无内容");
        }
    }

    @Override
    public void onItemClick(int position, DiaryInfo diaryInfo) {
        DraftsActionDialog.showDraftsActionDialog(this, diaryInfo, this);
    }

    @Override
    public void onItemLongClick(int position, DiaryInfo diaryInfo) {
        // A long press behaves the same as a tap.
        DraftsActionDialog.showDraftsActionDialog(this, diaryInfo, this);
    }

    @Override
    public void onMultiSelectionChange() {
    }

    @Override
    public void onRecoveryDrafts(DiaryInfo diaryInfo) {
        WriteDiaryActivity.startFormDraftsLocalId(this, diaryInfo.getId());
    }

    @Override
    public void onDeleteDrafts(DiaryInfo diaryInfo) {
        DraftsInfo.deleteDraft(diaryInfo.getId());
        // Finds the row by the object the dialog passed back and removes it from the adapter's
        // list.
        int position = adapter.getDiaryInfoList().indexOf(diaryInfo);
        adapter.removeData(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1009) {
            // 编辑器可能已保存、更新或删除草稿，都重新读取
            loadDrafts();
            // Only a successful edit is remembered, and a later cancelled edit does not clear it.
            // A null data Intent becomes an empty one, so finish can still report RESULT_OK.
            if (resultCode == RESULT_OK) {
                resultData = data != null ? data : new Intent();
            }
        }
    }

    @Override
    public void finish() {
        // Without a successful edit, the caller gets the activity's default result,
        // RESULT_CANCELED.
        if (resultData != null) {
            setResult(RESULT_OK, resultData);
        }
        super.finish();
    }
}
