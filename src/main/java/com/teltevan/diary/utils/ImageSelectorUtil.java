/*
 * Builds and launches preset PictureSelector gallery pickers for images. The picker methods differ
 * in selection mode, camera button, cropping, compression threshold and the request code they pass
 * back to the calling Activity's onActivityResult. Every picker gets the same Glide image engine,
 * white theme and window animation, created fresh on each call. startCrop is a separate path: it
 * sends an already chosen file path straight to UCrop and refuses paths that isGif matches.
 * Results are not handled here, so the caller tells the pickers apart by request code (9990 to
 * 9994).
 */
package com.teltevan.diary.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.teltevan.diary.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

/**
 * Holds no state; every method is static and takes the Activity that will receive the result.
 */
public class ImageSelectorUtil {

    /**
     * 用户头像
     *
     * @param mActivity
     */
    public static void selectHeadImage(Activity mActivity) {
        // ofImage limits the gallery to images, so no video or audio is listed; whether GIFs
        // appear is set per method by isGif.
        int chooseMode = PictureMimeType.ofImage();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        // ofAllAnimation sets the enter and exit transitions of the picker window from one pair of
        // animation resources.
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Single selection with no camera button, cropped as a circle: circleDimmedLayer is on and
        // the crop frame and grid are hidden. The crop targets 300x300, and images under 50 KB
        // skip compression. GIFs are hidden because the result is always cropped. The request code
        // 9990 is also used by both multi-select pickers, so the caller has to know which picker
        // it opened.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isPageStrategy(true)//是否开启分页策略
                .setPictureWindowAnimationStyle(animationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isMaxSelectEnabledMask(false)//选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//Orientation 选择屏幕方向
                .isOriginalImageControl(false)//是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(true)//是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(90)//图片压缩质量
                .compressFocusAlpha(true)//压缩时是否开启透明通道
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(true)//是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)//是否开启点击声音
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .cropImageWideHigh(300, 300)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)//裁剪是否可放大缩小图片
                .forResult(9990);//回调onActivityResult code
    }

    /**
     * 写日记时选择多张图片
     *
     * @param mActivity
     * @param maxSelectNum
     */
    public static void selectUploadPhotos(Activity mActivity, final List<LocalMedia> selectedPhotos, int maxSelectNum) {
        // The local names built here are the same in every picker method; only the chained
        // settings below differ.
        int chooseMode = PictureMimeType.ofImage();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Multi-select up to maxSelectNum with the camera button shown and cropping off; GIFs are
        // listed and images under 200 KB skip compression. selectionData pre-marks the photos
        // already in selectedPhotos. With maxSelectNum 9 and 3 photos passed in, the user can add
        // 6 more. The request code is 9990.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isPageStrategy(true)//是否开启分页策略
                .setPictureWindowAnimationStyle(animationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isMaxSelectEnabledMask(false)//选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//Orientation 选择屏幕方向
                .isOriginalImageControl(false)//是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(false)//是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(90)//图片压缩质量
                .compressFocusAlpha(true)//压缩时是否开启透明通道
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(3, 2)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(true)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)//是否开启点击声音
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .cropImageWideHigh(1080, 720)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)//裁剪是否可放大缩小图片
                .selectionData(selectedPhotos)//已选择过的数据集合
                .forResult(9990);//回调onActivityResult code
    }

    /**
     * 多选图片
     *
     * @param mActivity
     * @param maxSelectNum
     */
    public static void selectMultipleImage(Activity mActivity, int maxSelectNum) {
        int chooseMode = PictureMimeType.ofImage();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Same settings as selectUploadPhotos but without selectionData, so each opening starts
        // with nothing selected. It returns with the same request code, 9990.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isPageStrategy(true)//是否开启分页策略
                .setPictureWindowAnimationStyle(animationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isMaxSelectEnabledMask(false)//选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//Orientation 选择屏幕方向
                .isOriginalImageControl(false)//是否显示原图控制按钮
                .selectionMode(PictureConfig.MULTIPLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(false)//是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(90)//图片压缩质量
                .compressFocusAlpha(true)//压缩时是否开启透明通道
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(3, 2)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(true)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)//是否开启点击声音
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .cropImageWideHigh(1080, 720)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)//裁剪是否可放大缩小图片
                .forResult(9990);//回调onActivityResult code
    }

    /**
     * 选择单张图片，不裁剪
     *
     * @param mActivity
     */
    public static void selectSingleImage(Activity mActivity) {
        int chooseMode = PictureMimeType.ofImage();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Single selection with the camera button shown and no cropping; GIFs are listed and
        // images under 200 KB skip compression. isSingleDirectReturn is false, so a tap selects
        // the image and the user must still confirm. The request code 9991 is shared with
        // selectSingleAndCorpImage.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isPageStrategy(true)//是否开启分页策略
                .setPictureWindowAnimationStyle(animationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isMaxSelectEnabledMask(false)//选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//Orientation 选择屏幕方向
                .isOriginalImageControl(false)//是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(false)//是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(90)//图片压缩质量
                .compressFocusAlpha(true)//压缩时是否开启透明通道
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(3, 2)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(true)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)//是否开启点击声音
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .cropImageWideHigh(1080, 720)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)//裁剪是否可放大缩小图片
                .forResult(9991);//回调onActivityResult code
    }

    /**
     * 选择单张图片并且裁剪
     *
     * @param mActivity
     */
    public static void selectSingleAndCorpImage(Activity mActivity, int x, int y) {
        int chooseMode = PictureMimeType.ofImage();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Single selection, no camera, cropped to the caller's ratio x:y: (1, 1) gives a square
        // and (16, 9) a wide frame. freeStyleCropEnabled is false, so the frame keeps that ratio.
        // Output targets at most 1920x1920, images under 400 KB skip compression, and GIFs are
        // hidden. The request code is 9991.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isPageStrategy(true)//是否开启分页策略
                .setPictureWindowAnimationStyle(animationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isMaxSelectEnabledMask(false)//选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//Orientation 选择屏幕方向
                .isOriginalImageControl(false)//是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(true)//是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(90)//图片压缩质量
                .compressFocusAlpha(true)//压缩时是否开启透明通道
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(x, y)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)//是否开启点击声音
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .cropImageWideHigh(1920, 1920)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)//裁剪是否可放大缩小图片
                .forResult(9991);//回调onActivityResult
    }

    /**
     * 选择并且裁剪背景
     *
     * @param mActivity
     */
    public static void selectUserBg(Activity mActivity) {
        int chooseMode = PictureMimeType.ofImage();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Same settings as selectSingleAndCorpImage with the crop ratio fixed at 3:2, for example
        // 1920x1280 inside the 1920x1920 bound. It returns with its own request code, 9993.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isPageStrategy(true)//是否开启分页策略
                .setPictureWindowAnimationStyle(animationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isMaxSelectEnabledMask(false)//选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//Orientation 选择屏幕方向
                .isOriginalImageControl(false)//是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(true)//是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(90)//图片压缩质量
                .compressFocusAlpha(true)//压缩时是否开启透明通道
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(3, 2)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)//是否开启点击声音
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .cropImageWideHigh(1920, 1920)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)//裁剪是否可放大缩小图片
                .forResult(9993);//回调onActivityResult
    }

    /**
     * 选择单张图片
     *
     * @param mActivity
     */
    public static void selectSingleImageWithORC(Activity mActivity) {
        int chooseMode = PictureMimeType.ofImage();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Single selection, no camera, cropped with a freely draggable frame and no fixed aspect
        // ratio. The crop page's bottom controls stay visible. Output targets 1080x720 and images
        // under 200 KB skip compression. The request code is 9992.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isPageStrategy(true)//是否开启分页策略
                .setPictureWindowAnimationStyle(animationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isMaxSelectEnabledMask(false)//选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//Orientation 选择屏幕方向
                .isOriginalImageControl(false)//是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(true)//是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(90)//图片压缩质量
                .compressFocusAlpha(true)//压缩时是否开启透明通道
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(false)//是否隐藏裁剪页底部控件
                .isGif(false)//是否显示gif图片
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)//是否开启点击声音
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .cropImageWideHigh(1080, 720)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)//裁剪是否可放大缩小图片
                .forResult(9992);//回调onActivityResult code
    }

    /**
     * 开启裁剪
     *
     * @param mActivity
     * @param path
     */
    public static void startCrop(AppCompatActivity mActivity, String path) {
        // GIF paths are turned away with a toast before any UCrop options are built, so the crop
        // activity never opens for them.
        if (isGif(path)) {
            IToast.show(mActivity, "gif格式图片不支持裁剪");
        } else {
            try {
                // These options mirror the picker crop settings: frame and grid shown, frame
                // draggable, scaling and rotation off, quality 90. The toolbar and status bar
                // colors come from app color resources.
                UCrop.Options options = new UCrop.Options();
                options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.colorImageSelectorToolbarBg));
                options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorImageSelectorToolbarBg));
                options.setToolbarWidgetColor(ContextCompat.getColor(mActivity, R.color.colorImageSelectorTextColor));
                options.setShowCropFrame(true);
                options.setShowCropGrid(true);
                options.setDragFrameEnabled(true);
                options.setScaleEnabled(false);
                options.setRotateEnabled(false);
                options.setCompressionQuality(90);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(true);
                // The output suffix is derived from the input's mime type, so a JPEG input yields
                // a JPEG-suffixed output file name.
                String mimeType = PictureMimeType.getImageMimeType(path);
                String lastImgSuffix = PictureMimeType.getLastImgSuffix(mimeType);
                // A non-empty path that is not a content Uri is treated as a local file path and
                // wrapped as a file Uri.
                Uri inputUri = !TextUtils.isEmpty(path) && !path.startsWith("content://") ? Uri.fromFile(new File(path)) :
                        SdkVersionUtils.isQ() ? Uri.parse(path) : Uri.fromFile(new File(path));

                // The output is written to the picker's disk cache directory under a new name made
                // of the current time in milliseconds plus the suffix, for example <millis>.jpg.
                // That way repeated crops do not overwrite each other. UCrop returns its result to
                // mActivity's onActivityResult.
                UCrop.of(inputUri, Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(mActivity), System.currentTimeMillis() + lastImgSuffix)))
                        .withOptions(options)
                        .start(mActivity);
            } catch (Exception e) {
                // Any exception while building the Uris or starting UCrop ends here with a toast,
                // and no crop activity opens.
                IToast.show(mActivity, "启动裁剪失败");
            }
        }
    }

    /**
     * 选择日记背景
     *
     * @param mActivity
     */
    public static void selectEditorBG(Activity mActivity) {
        int chooseMode = PictureMimeType.ofImage();
        PictureWindowAnimationStyle animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Single selection, no camera, cropping off and compression off (quality 100); GIFs are
        // listed. The aspect ratio and crop settings in this chain take no part because
        // isEnableCrop is false. The request code is 9994.
        PictureSelector.create(mActivity)
                .openGallery(chooseMode)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)//主题样式设置
                .isWeChatStyle(false)//是否开启微信图片选择风格
                .isUseCustomCamera(false)//是否使用自定义相机
                .isPageStrategy(true)//是否开启分页策略
                .setPictureWindowAnimationStyle(animationStyle)
                .setRecyclerAnimationMode(-1)//列表动画效果
                .isMaxSelectEnabledMask(false)//选择数到了最大阀值列表是否启用蒙层效果
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(-1)//Orientation 选择屏幕方向
                .isOriginalImageControl(false)//是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)//是否可预览图片
                .isCamera(false)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(false)//是否裁剪
                .isCompress(false)//是否压缩
                .compressQuality(100)//图片压缩质量
                .compressFocusAlpha(true)//压缩时是否开启透明通道
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(3, 2)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(true)//是否显示gif图片
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .circleDimmedLayer(false)//是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)//是否开启点击声音
                .isPreviewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(100)
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .cropImageWideHigh(1920, 1920)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)//裁剪是否可放大缩小图片
                .forResult(9994);//回调onActivityResult code
    }

    /**
     * 判断图片是否是GIF(动图)
     */
    public static boolean isGif(String path) {
        // The match is case-insensitive, so "IMG.GIF" counts. A null path returns false rather
        // than throwing. Only the extension is checked, never the file content.
        return path != null && path.toLowerCase().endsWith(".gif");
    }
}
