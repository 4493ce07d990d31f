/*
 * Loads a user's albums from the server and deletes an album, reporting the results to AlbumFm.
 * Each request puts its arguments into the inherited params map, sends encryptParams(), and passes
 * the reply through RxHelper.handleResult. A successful delete calls getAlbumList again, so the
 * fragment gets a fresh list without the removed album.
 */
package com.teltevan.diary.ui.launcher.fm.presenter;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.photo.AlbumInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.launcher.fm.AlbumFm;
import com.teltevan.diary.utils.IToast;

import java.util.List;

public class AlbumPresenter extends BasePresenter {

    private AlbumFm fm;

    public AlbumPresenter(AlbumFm fm) {
        super(fm.getActivity());
        this.fm = fm;
    }

    /**
     * 相册列表
     */
    public void getAlbumList(long userId) {
        // Ids are sent as strings built with + "", as with every params value in these presenters.
        params.put("userId", userId + "");
        SystemApi.provideService().getAlbumList(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<List<AlbumInfo>>(context, false) {
                    @Override
                    protected void _onNext(List<AlbumInfo> list) {
                        fm.showAlbumList(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        fm.showLoadError(message);
                    }
                });
    }

    /**
     * 删除相册及其照片
     */
    public void deleteAlbum(long userId, long albumId) {
        params.put("userId", userId + "");
        params.put("albumId", albumId + "");
        SystemApi.provideService().deleteAlbum(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<Long>(context, "正在删除...") {
                    @Override
                    protected void _onNext(Long id) {
                        IToast.show(context, "删除成功");
                        // The list is reloaded with the same userId. A failed delete only shows a
                        // toast and leaves the shown list as it was.
                        getAlbumList(userId);
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }
}
