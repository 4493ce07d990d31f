/*
 * Works through two chained callbacks. QiNiuUploadUtil sends the files at their compressed paths
 * and calls done with a progress dialog and the resulting URLs, and only then is addPhotoRecord
 * posted with the record and those URLs. The dialog stays open across the second request and is
 * dismissed on every outcome of done. On success the usage count is saved, and UploadPhotoActivity
 * finishes with the photo count.
 */
package com.teltevan.diary.ui.album.presenter;

import android.app.Activity;
import android.content.Intent;
import android.app.ProgressDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.QnPathData;
import com.teltevan.diary.model.UsageInfo;
import com.teltevan.diary.model.photo.PhotoRecordInfo;
import com.teltevan.diary.ui.album.UploadPhotoActivity;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;
import com.teltevan.diary.utils.QiNiuUploadUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoPresenter extends BasePresenter {

    private UploadPhotoActivity activity;

    public UploadPhotoPresenter(UploadPhotoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 先上传照片到七牛云，再保存照片记录，并记录今日已上传的照片数
     *
     * @param photoRecordInfo
     * @param photoList       照片（路径在compressPath中）
     */
    public void addPhotoRecord(PhotoRecordInfo photoRecordInfo, List<LocalMedia> photoList) {
        QiNiuUploadUtil.getInstance(context)
                .start(photoList, QiNiuUploadUtil.PathType.COMPRESS_PATH, new QiNiuUploadUtil.OnUploadListener() {
                    @Override
                    public void OnGetTokenError(String error) {
                        IToast.show(context, error);
                    }

                    @Override
                    public void done(ProgressDialog dialog, List<QnPathData> dataList) {
                        // With nothing uploaded no record is saved, and the dialog is closed here
                        // because nothing later will close it.
                        if (dataList == null || dataList.size() == 0) {
                            dialog.dismiss();
                            IToast.show(context, "照片上传失败");
                            return;
                        }
                        // Only URLs that came back in dataList are saved, so if fewer files
                        // uploaded than were picked, the record and the count hold the smaller
                        // number.
                        List<String> urls = new ArrayList<>();
                        for (QnPathData pathData : dataList) {
                            urls.add(pathData.getUrl());
                        }
                        params.put("photoRecordInfo", JsonResolverUtil.toJson(photoRecordInfo));
                        params.put("photoUrls", JsonResolverUtil.toJson(urls));
                        SystemApi.provideService()
                                .addPhotoRecord(encryptParams())
                                .compose(RxHelper.handleResult())
                                .subscribe(new RxSubscribe<Long>(context) {
                                    @Override
                                    protected void _onNext(Long data) {
                                        dialog.dismiss();
                                        // The timestamp is SERVER_TIME from iShared, falling back
                                        // to the device clock when it is absent; the last argument
                                        // is the number of URLs saved, e.g. 5 for five uploaded
                                        // photos.
                                        UsageInfo.saveUsageInfo(iShared.getLong("SERVER_TIME", System.currentTimeMillis()), 1, urls.size());
                                        IToast.show(context, "上传成功");
                                        // PHOTO_COUNT carries the same count back to the caller.
                                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("PHOTO_COUNT", urls.size()));
                                        activity.finish();
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        dialog.dismiss();
                                        // The activity stays open after a failed save.
                                        IToast.show(context, message);
                                    }
                                });
                    }
                });
    }
}
