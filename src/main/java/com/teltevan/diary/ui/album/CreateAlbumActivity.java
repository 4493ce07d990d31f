/*
 * Shows a form for an album's name and optional password. The form is prefilled when an AlbumInfo
 * arrives in the ALBUM_INFO extra and is blank otherwise. On Done it validates the input, builds
 * an album map and sends it as JSON through saveOrUpdateAlbum. The AlbumInfo the server returns
 * goes back to the caller under ALBUM_INFO with RESULT_OK. Whether the request creates or edits
 * depends only on albumInfo being null, which also sets albumId to 0 and coverUrl to null in the
 * request.
 */
package com.teltevan.diary.ui.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.databinding.ActivityCreateAlbumBinding;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.ui.base.BaseActivity;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.DoubleClickUtils;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建或修改相册，完成后返回ALBUM_INFO
 */
public class CreateAlbumActivity extends BaseActivity {

    private ActivityCreateAlbumBinding binding;
    private AlbumInfo albumInfo;//修改时的原相册，新建时为null

    public static void start(Activity activity, AlbumInfo albumInfo) {
        Intent intent = new Intent(activity, CreateAlbumActivity.class);
        intent.putExtra("ALBUM_INFO", albumInfo);
        // The caller must match request code 1004 in onActivityResult; passing null for albumInfo
        // opens the form in create mode.
        activity.startActivityForResult(intent, 1004);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_album);
        // Read before initViews, since initViews and the Done handler both branch on whether it is
        // null.
        albumInfo = getIntent().getParcelableExtra("ALBUM_INFO");
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        if (albumInfo != null) {
            binding.tvTitle.setText("修改相册");
            binding.etAlbumName.setText(albumInfo.getAlbumName());
            binding.switchEncryption.setChecked(albumInfo.isEncryption());
            binding.etPassword.setText(albumInfo.getPassword());
            // The password box is shown only for encrypted albums, and the switch listener set in
            // initEvents keeps it in step afterwards.
            binding.etPassword.setVisibility(albumInfo.isEncryption() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initEvents() {
        binding.layoutActionBack.setOnClickListener(v -> finish());
        binding.switchEncryption.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.etPassword.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        binding.tvDone.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            // The name is trimmed, so a name of only spaces is rejected below, while the password
            // keeps any spaces it has.
            String albumName = binding.etAlbumName.getText().toString().trim();
            String password = binding.etPassword.getText().toString();
            boolean isEncryption = binding.switchEncryption.isChecked();
            if (TextUtils.isEmpty(albumName)) {
                IToast.show(context, "请输入相册名称");
                return;
            }
            if (isEncryption && TextUtils.isEmpty(password)) {
                IToast.show(context, "请输入相册密码");
                return;
            }
            Map<String, Object> album = new HashMap<>();
            album.put("albumId", albumInfo == null ? 0 : albumInfo.getAlbumId());
            album.put("albumName", albumName);
            album.put("coverUrl", albumInfo == null ? null : albumInfo.getCoverUrl());
            album.put("isEncryption", isEncryption);
            // With encryption off the password is sent as null even if the box still holds text,
            // so switching an encrypted album off while editing sends isEncryption false and no
            // password.
            album.put("password", isEncryption ? password : null);
            // A one-off BasePresenter subclass is created and save() is called at once, so the
            // request is built from params and encryptParams() the same way the presenters build
            // theirs.
            new BasePresenter(this) {
                void save() {
                    params.put("userId", "" + userInfo.getUserId());
                    params.put("albumInfo", JsonResolverUtil.toJson(album));
                    SystemApi.provideService()
                            .saveOrUpdateAlbum(encryptParams())
                            .compose(RxHelper.handleResult())
                            .subscribe(new RxSubscribe<AlbumInfo>(context, R.string.dialog_save) {
                                @Override
                                protected void _onNext(AlbumInfo data) {
                                    Intent intent = new Intent();
                                    intent.putExtra("ALBUM_INFO", data);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                protected void _onError(String message) {
                                    // On failure the screen stays open with the input intact, so
                                    // Done can be pressed again.
                                    IToast.show(context, message);
                                }
                            });
                }
            }.save();
        });
    }
}
