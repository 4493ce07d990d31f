/*
 * Shows a centered dialog that lists diary categories and reports the one the user taps as the new
 * category for a given diary. Callers open it through showMoveToCategoryDialog, which builds it
 * with newInstance. The diary, category list and listener are stored in plain fields. onCreateView
 * turns the list into a RecyclerView whose adapter calls back into onItemClick, and that forwards
 * the diary and the chosen category to the listener before dismissing. onSaveInstanceState stores
 * the diary id and the category list so onCreateView can rebuild both after the fragment is
 * recreated.
 */
package com.teltevan.diary.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.databinding.DialogSelectCategoryBinding;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.launcher.fm.adapter.DialogCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 日记移动分类选择对话框
 */
public class MoveToCategoryDialog extends DialogFragment implements OnItemClickListener {

    private DialogSelectCategoryBinding binding;

    /**
     * Reaches the listener unchanged. Set by newInstance, or reloaded by id after recreation,
     * because a recreated fragment comes back through the no-arg constructor with these fields
     * null.
     */
    private DiaryInfo diaryInfo;
    /**
     * Items shown in the list. The list must be an ArrayList of Parcelable items for
     * onSaveInstanceState to store it.
     */
    private List<DiaryCategoryInfo> categoryList;
    private OnMoveToCategoryListener onMoveToCategoryListener;

    public static void showMoveToCategoryDialog(AppCompatActivity activity,
                                                DiaryInfo diaryInfo,
                                                List<DiaryCategoryInfo> categoryList,
                                                OnMoveToCategoryListener onMoveToCategoryListener) {
        // When the activity is finishing nothing is added, so the listener is never called.
        if (!activity.isFinishing()) {
            //防止在onSaveInstanceState之后使用commit或者show而产生的异常
            MoveToCategoryDialog moveToCategoryDialog = newInstance(diaryInfo, categoryList, onMoveToCategoryListener);
            // The dialog is added by tag through a transaction rather than through show();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            activity.getSupportFragmentManager().beginTransaction().add(moveToCategoryDialog, "MoveToCategoryDialog").commitAllowingStateLoss();
        }
    }

    /**
     * The fields are set directly rather than through fragment arguments, so they live only as
     * long as this instance; the two data fields are covered on recreation by onSaveInstanceState
     * and onCreateView.
     */
    public static MoveToCategoryDialog newInstance(DiaryInfo diaryInfo,
                                                   List<DiaryCategoryInfo> categoryList,
                                                   OnMoveToCategoryListener onMoveToCategoryListener) {
        MoveToCategoryDialog moveToCategoryDialog = new MoveToCategoryDialog();
        moveToCategoryDialog.diaryInfo = diaryInfo;
        moveToCategoryDialog.categoryList = categoryList;
        moveToCategoryDialog.onMoveToCategoryListener = onMoveToCategoryListener;
        return moveToCategoryDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why this happens in
        // onCreate rather than in onStart.
        setStyle(STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog; in that case all
        // window sizing is skipped.
        if (null == dialog) return;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes(); //获取对应窗口的属性，以便进行更改
        // Example: a 1080-pixel-wide screen gives 1080 / 1.2 = 900 pixels; the int cast drops any
        // fraction.
        attrs.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2); //宽度设置为屏幕宽度的1/1.2
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
        //一定要设置Background，如果不设置，window属性设置无效
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(attrs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_category, container, false);

        //兼容通过newInstance传入监听器的方式和由Activity实现监听器的方式
        if (null == onMoveToCategoryListener) {
            try {
                // A host activity that does not implement the interface throws ClassCastException
                // here, which is swallowed, so the listener stays null. onItemClick then only
                // dismisses the dialog.
                onMoveToCategoryListener = (OnMoveToCategoryListener) getActivity();
            } catch (Exception e) {
                // ignore
            }
        }

        //当因内存不足等原因被系统杀掉时，重新读取缓存数据
        if (diaryInfo == null && savedInstanceState != null) {
            // Only the id was saved, so the diary is read again from the LitePal database by that
            // id.
            diaryInfo = LitePal.find(DiaryInfo.class, savedInstanceState.getInt("DIARY_INFO_ID"));
        }
        if (categoryList == null && savedInstanceState != null) {
            categoryList = savedInstanceState.getParcelableArrayList("DIARY_CATEGORY_LIST");
        }

        //日记分类
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        // The adapter reports taps back through this fragment's onItemClick, which is the only
        // path by which the listener is reached.
        DialogCategoryAdapter selectCategoryAdapter = new DialogCategoryAdapter(getContext(), categoryList, this);
        binding.recyclerView.setAdapter(selectCategoryAdapter);

        return binding.getRoot();
    }

    @Override
    public void onItemClick(Object selectCategoryInfo, int position) {
        // Assumes that the adapter passes a DiaryCategoryInfo as the item.
        if (onMoveToCategoryListener != null) {
            onMoveToCategoryListener.onMoveToCategoryDone(diaryInfo, (DiaryCategoryInfo) selectCategoryInfo);
        }
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //防止因内存不足等原因导致进程被系统杀掉的异常捕获，用于缓存对象
        try {
            if (diaryInfo != null) {
                // Clearing drops any entries already in the bundle before this dialog's keys are
                // written; super then adds its own state after them.
                outState.clear();
                outState.putInt("DIARY_INFO_ID", diaryInfo.getId());
            }
            if (categoryList != null) {
                // The cast requires an ArrayList. If the cast or either put throws, the exception
                // is swallowed and super.onSaveInstanceState is skipped as well.
                outState.putParcelableArrayList("DIARY_CATEGORY_LIST", (ArrayList<? extends Parcelable>) categoryList);
            }
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 日记移动分类完成
     */
    public interface OnMoveToCategoryListener {
        /**
         * Called before dismiss, while the dialog is still attached.
         */
        void onMoveToCategoryDone(DiaryInfo diaryInfo, DiaryCategoryInfo diaryCategoryInfo);
    }

}
