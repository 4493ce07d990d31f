/*
 * Supports MineFm by refreshing membership info and changing the user's background image.
 * getMember stores the returned VipInfo in VipStore and then updates the shown level.
 * updateBgImgUrl first uploads the picked file with QiNiuUploadUtil, and only then sends the
 * resulting URL to the user-info endpoint. The fragment therefore changes its background only
 * after both steps succeed.
 */
package com.teltevan.diary.ui.launcher.fm.presenter;

import android.app.ProgressDialog;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.VipStore;
import com.teltevan.diary.model.QnPathData;
import com.teltevan.diary.model.VipInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.launcher.fm.MineFm;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.QiNiuUploadUtil;

import java.util.List;

public class MinePresenter extends BasePresenter {

    private MineFm fm;

    public MinePresenter(MineFm fm) {
        super(fm.getActivity());
        this.fm = fm;
    }

    /**
     * 获取会员信息，保存后刷新等级显示
     */
    public void getMember(long userId) {
        params.put("userId", userId + "");
        SystemApi.provideService().getMember(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<VipInfo>(context, false) {
                    @Override
                    protected void _onNext(VipInfo vipInfo) {
                        // The info is stored before the view update, so other readers of VipStore
                        // see the same level the page shows.
                        VipStore.getInstance(context).setVipInfo(vipInfo);
                        fm.setUserLevel(vipInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 上传背景图，再修改用户信息
     */
    public void updateBgImgUrl(long userId, String filePath) {
        QiNiuUploadUtil.getInstance(context)
                .start(filePath, new QiNiuUploadUtil.OnUploadListener() {
                    @Override
                    public void OnGetTokenError(String error) {
                        IToast.show(context, error);
                    }

                    @Override
                    public void done(ProgressDialog dialog, List<QnPathData> dataList) {
                        // A null or empty result means the upload gave no URL. The dialog handed
                        // in by the uploader is closed, and the flow stops before user info is
                        // touched.
                        if (dataList == null || dataList.size() == 0) {
                            // Any exception from dismissing the dialog or showing the toast is
                            // ignored, so this callback does not throw.
                            try {
                                dialog.dismiss();
                                IToast.show(context, "背景图上传失败");
                            } catch (Exception e) {
                            }
                            return;
                        }
                        // Only the first uploaded item's URL is used.
                        String bgImgUrl = dataList.get(0).getUrl();
                        // The params are filled after the upload so the request carries the new
                        // URL. The dialog stays open until the server answers.
                        params.put("userId", "" + userId);
                        params.put("bgImgUrl", bgImgUrl);
                        SystemApi.provideService()
                                .updateUserInfo(encryptParams())
                                .compose(RxHelper.handleResult())
                                .subscribe(new RxSubscribe<String>(context, false) {
                                    @Override
                                    protected void _onNext(String data) {
                                        try {
                                            dialog.dismiss();
                                            // The page gets the URL captured before the request,
                                            // not the server's reply string.
                                            fm.updateBgImgUrl(bgImgUrl);
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        try {
                                            dialog.dismiss();
                                            IToast.show(context, message);
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                    }
                });
    }
}
