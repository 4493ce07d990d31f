/*
 * Shows one page of the image browser. An image whose height is more than four times its width
 * goes to a WebView through ImageUtil.readLargePicture. Any other image loads into the photo view
 * through Glide: uploaded images use the normal loader and the rest use the local loader. The
 * image info comes from getInstance, is saved in the state bundle under IMAGE_INFO, and is read
 * back on recreation when the field is empty. Tapping the photo view finishes the hosting
 * activity.
 */
package com.teltevan.diary.ui.photobrowser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teltevan.diary.R;
import com.teltevan.diary.databinding.FmPicBinding;
import com.teltevan.diary.model.diary.v6.BlockImageInfo;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.utils.GlideUtil;
import com.teltevan.diary.utils.ImageUtil;

/**
 * 图片浏览的单页：普通图片可缩放，超长图（高度超过宽度4倍）用WebView显示
 */
public class PicFm extends BaseFragment {
    private FmPicBinding binding;
    private BlockImageInfo imageInfo;

    /**
     * The field is set directly rather than through fragment arguments, so onSaveInstanceState is
     * what carries the image across recreation.
     */
    public static PicFm getInstance(BlockImageInfo imageInfo) {
        PicFm fm = new PicFm();
        fm.imageInfo = imageInfo;
        return fm;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && imageInfo == null) {
            imageInfo = savedInstanceState.getParcelable("IMAGE_INFO");
        }
        // The view is inflated once and reused, so initViews runs only on this first inflation.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fm_pic, container, false);
            rootView = binding.getRoot();
            initViews();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        // The test is strictly greater than. Example: 1000x4001 takes the WebView path, while
        // 1000x4000 stays in the photo view.
        if (imageInfo.getHeight() > imageInfo.getWidth() * 4) {
            binding.photoView.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            ImageUtil.readLargePicture(binding.webView, imageInfo.getPath(), true);
        } else if (imageInfo.isUpload()) {
            GlideUtil.loadNormalImg(context, binding.photoView, imageInfo.getPath());
        } else {
            GlideUtil.loadLocalImg(context, binding.photoView, imageInfo.getPath());
        }
        binding.photoView.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("IMAGE_INFO", imageInfo);
    }
}
