/*
 * Loads the user's albums for SelectAlbumActivity and hands the list to its showLoadData, or on
 * failure shows a toast and its error view.
 */
package com.teltevan.diary.ui.album.presenter;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.ui.album.SelectAlbumActivity;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.IToast;

import java.util.ArrayList;
import java.util.List;

public class SelectAlbumPresenter extends BasePresenter {

    /**
     * Typed as SelectAlbumActivity so the callbacks can reach showLoadData and showLoadErrorView
     * directly.
     */
    private SelectAlbumActivity activity;

    public SelectAlbumPresenter(SelectAlbumActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 获取相册列表
     *
     * @param userId
     * @param isSelect 选择相册时只返回可以直接存入照片的相册（不含加密相册）
     */
    public void getAlbumList(long userId, boolean isSelect) {
        params.put("userId", "" + userId);
        SystemApi.provideService()
                .getAlbumList(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<List<AlbumInfo>>(context, false) {
                    @Override
                    protected void _onNext(List<AlbumInfo> data) {
                        List<AlbumInfo> list = new ArrayList<>();
                        for (AlbumInfo albumInfo : data) {
                            // The filter runs on the client and keeps the server's order: from
                            // three albums of which one is encrypted, two reach showLoadData when
                            // isSelect is true, and all three when it is false.
                            if (!isSelect || !albumInfo.isEncryption()) {
                                list.add(albumInfo);
                            }
                        }
                        activity.showLoadData(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                        activity.showLoadErrorView();
                    }
                });
    }
}
