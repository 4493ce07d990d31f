/*
 * Creates a new diary notebook, or edits the one passed in, with name, description, colour and an
 * optional password. initViews copies any existing values into the form and builds one swatch per
 * palette colour. The encryption row either clears the password or opens a dialog that reports
 * back through onEncryption. On save, the notebook is sent encrypted to the server. Only the
 * server's returned copy replaces the local row, and then RESULT_OK is returned. A null password
 * is the single marker of an unencrypted notebook throughout.
 */
package com.teltevan.diary.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.databinding.ActivityCreateCategoryBinding;
import com.teltevan.diary.dialog.EncryptionCategoryDialog;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.ScreenUtils;
import com.teltevan.diary.utils.aes.AESOperator;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建或编辑日记本：名称、简介、颜色、加密；先保存到服务端，再按服务端返回的日记本保存到本地
 */
public class CreateCategoryActivity extends BaseActivity implements EncryptionCategoryDialog.OnEncryptionActionListener {
    /**
     * Callers match this code in onActivityResult; only a successful server save sets RESULT_OK.
     */
    public static final int REQUEST_CODE = 1023;
    /**
     * Swatches are added in this order, so child i of layoutColor shows COLORS[i], which
     * showSelectedColor relies on.
     */
    private static final int[] COLORS = {0xFFF44336, 0xFFFF9800, 0xFFFFC107, 0xFF4CAF50, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0};

    private ActivityCreateCategoryBinding binding;
    private DiaryCategoryInfo categoryInfo;
    /**
     * New notebooks start with the first palette entry. An edited notebook may hold a colour
     * outside the palette, and then no swatch appears selected.
     */
    private int categoryColor = COLORS[0];
    /**
     * Both the switch state and the encryption flag sent to the server are derived from whether
     * this is null.
     */
    private String password;

    /**
     * @param categoryInfo null 为新建
     */
    public static void start(Fragment fragment, DiaryCategoryInfo categoryInfo) {
        Intent intent = new Intent(fragment.getContext(), CreateCategoryActivity.class);
        // A null categoryInfo is read back as null in onCreate, which selects create mode.
        intent.putExtra("DIARY_CATEGORY_INFO", categoryInfo);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_category);
        categoryInfo = getIntent().getParcelableExtra("DIARY_CATEGORY_INFO");
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        if (categoryInfo != null) {
            binding.tvTitle.setText("编辑日记本");
            binding.etCategoryName.setText(categoryInfo.getCategoryName());
            binding.etCategoryDesc.setText(categoryInfo.getCategoryDesc());
            categoryColor = categoryInfo.getCategoryColor();
            // The stored password is kept only when the notebook is flagged encrypted, so a
            // leftover password on an unencrypted notebook leaves the switch off.
            password = categoryInfo.isEncryption() ? categoryInfo.getPassword() : null;
        }
        binding.swEncryption.setChecked(password != null);
        // Each swatch is 28dp square with a quarter of its size as the margin on each side.
        int size = ScreenUtils.dip2px(context, 28);
        for (int color : COLORS) {
            View colorView = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            colorView.setLayoutParams(params);
            colorView.setBackgroundColor(color);
            // Each lambda captures its own loop colour, so a tap selects exactly that swatch's
            // value.
            colorView.setOnClickListener(v -> {
                categoryColor = color;
                showSelectedColor();
            });
            binding.layoutColor.addView(colorView);
        }
        showSelectedColor();
    }

    //选中的颜色完全不透明，其余半透明
    private void showSelectedColor() {
        for (int i = 0; i < COLORS.length; i++) {
            binding.layoutColor.getChildAt(i).setAlpha(COLORS[i] == categoryColor ? 1f : 0.3f);
        }
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.layoutEncryption.setOnClickListener(v -> {
            // A tap with a password set turns encryption off at once. Turning it on goes through
            // the dialog, and the switch flips only when onEncryption is called.
            if (password != null) {
                password = null;
                binding.swEncryption.setChecked(false);
            } else {
                EncryptionCategoryDialog.showEncryptionCategoryDialog(this, this);
            }
        });
        binding.tvSave.setOnClickListener(v -> {
            // Returns early when the tap counts as a fast double click, so one tap sends one save.
            if (DoubleClickUtils.isFastDoubleClick()) return;
            String name = binding.etCategoryName.getText().toString().trim();
            if (name.isEmpty()) {
                IToast.show(context, "请输入日记本名称");
                return;
            }
            saveCategory(name, binding.etCategoryDesc.getText().toString().trim());
        });
    }

    @Override
    public void onEncryption(String password) {
        this.password = password;
        binding.swEncryption.setChecked(true);
    }

    private void saveCategory(String name, String desc) {
        // Editing mutates the passed-in object. A new notebook gets its owner, creation time and a
        // sort value equal to the user's current local notebook count; with 3 notebooks it gets
        // sort 3.
        DiaryCategoryInfo info = categoryInfo != null ? categoryInfo : new DiaryCategoryInfo();
        if (categoryInfo == null) {
            info.setUserId(userInfo.getUserId());
            info.setCreateTime(System.currentTimeMillis());
            info.setSort(LitePal.where("userId=?", userInfo.getUserId() + "").count(DiaryCategoryInfo.class));
        }
        info.setCategoryName(name);
        info.setCategoryDesc(desc);
        info.setCategoryColor(categoryColor);
        info.setEncryption(password != null);
        info.setPassword(password);
        Map<String, String> params = new HashMap<>();
        // The notebook is serialized to JSON and nested as a string inside the outer map, and the
        // whole map is then encrypted.
        params.put("categoryInfo", JsonResolverUtil.toJson(info));
        String data = null;
        try {
            data = AESOperator.encrypt(JsonResolverUtil.toJson(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SystemApi.provideService().saveOrUpdateCategory(data)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<DiaryCategoryInfo>(context, "正在保存...") {
                    @Override
                    protected void _onNext(DiaryCategoryInfo serverInfo) {
                        // Removes any local row with this category and user before saving the
                        // server's copy, so an edit replaces the old row instead of adding a
                        // second one, and the server's values win over the form.
                        LitePal.deleteAll(DiaryCategoryInfo.class, "categoryId=? and userId=?",
                                serverInfo.getCategoryId() + "", serverInfo.getUserId() + "");
                        serverInfo.save();
                        setResult(RESULT_OK);
                        finish();
                    }

                    // On failure the activity stays open with the form intact, so the user can try
                    // again.
                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }
}
