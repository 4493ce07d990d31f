/*
 * Drives the recycle-bin screen: it changes diary states on the server for the stored user and
 * reports results back to RecoveryActivity. State codes go in the stateType parameter ("1"
 * restore, "3" permanent delete, or a caller-supplied value), and single ids are wrapped into
 * lists first. The two permanent-delete paths chain a flatMap that removes local content through
 * DiaryManager only after the server call succeeds, then deliver on the main thread while a
 * ProgressDialog from showDialog stays up from subscription until dismissDialog on success or
 * error. Restore-all uses RxSubscribe with its own progress text instead of that dialog.
 */
package com.teltevan.diary.ui.dairy.presenter;

import android.app.ProgressDialog;

import com.teltevan.diary.R;
import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.dairy.DiaryManager;
import com.teltevan.diary.ui.dairy.RecoveryActivity;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RecoveryPresenter extends BasePresenter {
    private UserInfo userInfo;
    /**
     * Kept as the concrete activity type so deleteItemSuccess, recoverySuccess and deleteSuccess
     * can be called and isFinishing checked.
     */
    private RecoveryActivity activity;
    /**
     * Replaced on each showDialog call; dismissDialog closes only the latest one.
     */
    ProgressDialog dialog;

    public RecoveryPresenter(RecoveryActivity activity) {
        super(activity);
        this.activity = activity;
        userInfo = UserStore.getInstance(context).getUser();
    }

    public void updateDiaryStateByUserId(long id, final String stateType) {
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        // e.g. id 5 with stateType "2" sends a one-element list holding 5.
        updateDiaryStateByUserId(ids, stateType);
    }

    /**
     * 删除/恢复
     * 1（有效）2（回收站 unDelete） 3（真实删除）
     *
     * @param ids
     * @param stateType
     */
    public void updateDiaryStateByUserId(List<Long> ids, final String stateType) {
        params.put("diaryIdList", JsonResolverUtil.toJson(ids));
        params.put("userId", userInfo.getUserId() + "");
        params.put("optId", userInfo.getOptId() + "");
        params.put("stateType", stateType);
        SystemApi.provideService().updateDiaryStateByUserId(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<List<Long>>(context) {
                    @Override
                    protected void _onNext(List<Long> list) {
                        // Each id the server returns goes to DiaryInfo.updateDiaryNormal; ids the
                        // server omits are not touched locally.
                        for (int i = 0; i < list.size(); i++) {
                            DiaryInfo.updateDiaryNormal(list.get(i));
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 彻底删除
     */
    public void deleteDiaryStateByUserId(final DiaryInfo diaryInfo, final int position) {
        // The id list sent is built from the DiaryInfo itself; only the server's success decides
        // whether local content is removed.
        List list = new ArrayList<>();
        list.add(diaryInfo.getDiaryId());
        params.put("diaryIdList", JsonResolverUtil.toJson(list));
        params.put("userId", userInfo.getUserId() + "");
        params.put("optId", userInfo.getOptId() + "");
        params.put("stateType", "3");
        SystemApi.provideService().updateDiaryStateByUserId(encryptParams())
                .compose(RxHelper.handleResult())
                .flatMap(new Function<List<Long>, ObservableSource<DiaryInfo>>() {
                    @Override
                    public ObservableSource<DiaryInfo> apply(List<Long> list) {
                        //删除真实内容
                        DiaryManager.deleteContent(activity,diaryInfo);
                        //返回被删除数据
                        return Observable.just(diaryInfo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DiaryInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe is called before the work is scheduled, so the dialog
                        // appears as the request starts.
                        showDialog();
                    }

                    @Override
                    public void onNext(DiaryInfo diaryInfo) {
                        dismissDialog();
                        // position is passed through unchanged from the caller and is not checked
                        // here.
                        activity.deleteItemSuccess(diaryInfo,position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissDialog();
                        // Shows the exception's message as the toast text.
                        IToast.show(context, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 恢复全部
     */
    public void recoveryAllDiaryStateByUserId() {
        params.put("userId", userInfo.getUserId() + "");
        params.put("optId", userInfo.getOptId() + "");
        // No diaryIdList is added here; updateAllDiaryStateByUserId is sent only user and state
        // values.
        params.put("stateType", "1");
        SystemApi.provideService().updateAllDiaryStateByUserId(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context, "正在恢复...") {
                    @Override
                    protected void _onNext(String str) {
                        activity.recoverySuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }

    /**
     * 清空删除
     */
    public void deleteAllDiaryStateByUserId(final List<DiaryInfo> diaryInfoList) {
        params.put("userId", userInfo.getUserId() + "");
        params.put("optId", userInfo.getOptId() + "");
        params.put("stateType", "3");
        SystemApi.provideService().updateAllDiaryStateByUserId(encryptParams())
                .compose(RxHelper.handleResult())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final String str) throws Exception {
                        //删除真实内容
                        if (diaryInfoList != null){
                            for (int i = 0; i < diaryInfoList.size(); i++) {
                                DiaryManager.deleteContent(activity,diaryInfoList.get(i));
                            }
                        }
                        // Passes the server's string through unchanged; onNext ignores its value.
                        return Observable.just(str);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDialog();
                    }

                    @Override
                    public void onNext(String str) {
                        dismissDialog();
                        activity.deleteSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        IToast.show(context, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public void showDialog() {
        // Any exception while building or showing the dialog is swallowed, so the request goes
        // ahead without a dialog.
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.dialog_delete));
            dialog.setIndeterminate(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
        }
    }

    public void dismissDialog() {
        try {
            // Skips dismissal once the activity is finishing; exceptions from dismiss are
            // swallowed as well.
            if (dialog != null && !activity.isFinishing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
}
