/*
 * Fetches the user's uploaded image list and reports the outcome to NetworkImageActivity.
 * getImageList puts the user id into the inherited params map, sends encryptParams() to
 * SystemApi's getImageList, and unwraps the response with RxHelper.handleResult. It then routes
 * the list to loadImageSuccess or the error message to loadImageError.
 */
package com.teltevan.diary.ui.setting.imgcloud.presenter;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.ImageInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.setting.imgcloud.NetworkImageActivity;

import java.util.List;

/**
 * 图床：获取用户已上传的图片
 */
public class NetworkImagePresenter extends BasePresenter {
    private NetworkImageActivity activity;

    public NetworkImagePresenter(NetworkImageActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void getImageList(long userId) {
        // Sent as a string. The map must be filled before encryptParams reads it on the next line.
        params.put("userId", userId + "");
        SystemApi.provideService().getImageList(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<List<ImageInfo>>(context, false) {
                    @Override
                    protected void _onNext(List<ImageInfo> list) {
                        activity.loadImageSuccess(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        activity.loadImageError(message);
                    }
                });
    }
}
