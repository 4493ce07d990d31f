/*
 * Lists diary categories in a RecyclerView with an extra "all" entry of category id 0 at the top,
 * and reports the tapped category to OnSelectCategoryListener before dismissing. The dialog acts
 * as the adapter's item click listener, so taps arrive in onItemClick. isSelect only switches the
 * title between two wordings. The category list and the flag come in through newInstance fields
 * and are saved as a Parcelable list and a boolean so onCreateView can restore them after
 * recreation, while the listener is recovered from the host activity instead.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.teltevan.diary.R;
import com.teltevan.diary.common.MyLinearLayoutManager;
import com.teltevan.diary.common.OnItemClickListener;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.databinding.DialogSelectCategoryBinding;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.launcher.fm.adapter.DialogCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryDialog extends DialogFragment implements OnItemClickListener {

    private DialogSelectCategoryBinding binding;

    private OnSelectCategoryListener onSelectCategoryListener;

    private List<DiaryCategoryInfo> categoryList;

    /**
     * Affects only the title text chosen in onCreateView. It is restored together with the list.
     */
    private boolean isSelect;

    public interface OnSelectCategoryListener {
        void onSelectCategory(DiaryCategoryInfo categoryInfo);

    }

    public static void showSelectCategoryDialog(AppCompatActivity activity,
                                                boolean isSelect,
                                                List<DiaryCategoryInfo> categoryList,
                                                OnSelectCategoryListener onSelectCategoryListener) {
        if (!activity.isFinishing()) {
            DialogFragment dialogFragment = SelectCategoryDialog.newInstance(isSelect, categoryList, onSelectCategoryListener);
            activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "SelectCategoryDialog").commitAllowingStateLoss();
        }
    }

    /**
     * The list is kept by reference. onCreateView shows a copy of it, so the caller's list is
     * left as it was.
     */
    public static SelectCategoryDialog newInstance(boolean isSelect,
                                                   List<DiaryCategoryInfo> categoryList,
                                                   OnSelectCategoryListener onSelectCategoryListener) {
        SelectCategoryDialog fragment = new SelectCategoryDialog();
        fragment.isSelect = isSelect;
        fragment.categoryList = categoryList;
        fragment.onSelectCategoryListener = onSelectCategoryListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoTitleDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is wider than the other action dialogs. For example, 1080 px / 1.2 gives 900
        // px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels / 1.2);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_select_category, container, false);

        if (onSelectCategoryListener == null) {
            try {
                // A failed cast is caught and leaves the listener null, which onItemClick allows
                // for.
                onSelectCategoryListener = (OnSelectCategoryListener) getActivity();
            } catch (Exception e) {

            }

        }

        // The restore runs only when the list is missing. When newInstance supplied a list, the
        // field's isSelect is kept and the saved flag is ignored.
        if (categoryList == null && savedInstanceState != null) {
            categoryList = savedInstanceState.getParcelableArrayList("DIARY_CATEGORY_LIST");
            isSelect = savedInstanceState.getBoolean("IS_SELECT");
        }

        if (isSelect) {
            binding.tvTitle.setText("写入到...");
        } else {
            binding.tvTitle.setText("切换至...");
        }

        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        // This entry is built fresh each time the view is created. It uses category id 0, and its
        // count comes from getCategoryDiaryCount called with category 0 and the current user's id.
        DiaryCategoryInfo categoryInfo = new DiaryCategoryInfo();
        categoryInfo.setCategoryId(0L);
        categoryInfo.setDiaryCount(DiaryInfo.getCategoryDiaryCount(0L, UserStore.getInstance(getContext()).getUser().getUserId()));
        categoryInfo.setCategoryName("全部-不含加密记录");
        categoryInfo.setCategoryColor(ContextCompat.getColor(getContext(), R.color.color_black_10));
        // This runs every time the view is created. The "all" entry goes into a copy only, so the
        // saved list never holds it. If categoryList is still null here, this line throws.
        List<DiaryCategoryInfo> displayList = new ArrayList<>(categoryList);
        displayList.add(0, categoryInfo);
        // Because of the prepended entry, adapter position 0 is the "all" item and position n maps
        // to categoryList index n - 1.
        DialogCategoryAdapter dialogCategoryAdapter = new DialogCategoryAdapter(getContext(), displayList, this);
        binding.recyclerView.setAdapter(dialogCategoryAdapter);

        return binding.getRoot();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The listener may be null if the host activity does not implement the interface, since
        // the cast fallback fails silently; the tap then only dismisses the dialog.
        if (onSelectCategoryListener != null) {
            onSelectCategoryListener.onSelectCategory((DiaryCategoryInfo) o);
        }
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            if (categoryList != null) {
                // The cast requires the stored list to be an ArrayList of Parcelable items. Any
                // exception in this method is caught.
                outState.putParcelableArrayList("DIARY_CATEGORY_LIST", (ArrayList<? extends Parcelable>) categoryList);
            }
            outState.putBoolean("IS_SELECT", isSelect);
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

}
