/*
 * Sends diary changes for the stored user to the server and reacts to the replies: recategorising
 * one diary, moving diaries to state "2", and fetching a short share link. Each request fills the
 * inherited params map, sends encryptParams() through a SystemApi service call, and unwraps the
 * reply with RxHelper.handleResult(). Ids the server echoes back are passed one by one to
 * DiaryInfo.updateDiaryNormal.
 */
package com.teltevan.diary.ui.dairy.presenter;

import android.content.Context;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.common.store.UserStore;
import com.teltevan.diary.model.UserInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;

import java.util.ArrayList;
import java.util.List;

public class ReadingDiaryPresenter extends BasePresenter {
    /**
     * Read once in the constructor and not re-read per request; every request takes userId and
     * optId from it, so a null user makes those calls throw NullPointerException.
     */
    private UserInfo userInfo;

    public ReadingDiaryPresenter(Context ctx) {
        super(ctx);
        userInfo = UserStore.getInstance(ctx).getUser();
    }

    /**
     * 服务端更新日记分类
     */
    public void updateDiaryCategory(long diaryId, long categoryId) {
        // Numbers become decimal strings by concatenation, e.g. diaryId 42 is sent as "42".
        params.put("userId", userInfo.getUserId() + "");
        params.put("optId", userInfo.getOptId() + "");
        params.put("diaryId", diaryId + "");
        params.put("categoryId", categoryId + "");
        SystemApi.provideService().updateDiaryCategory(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<Long>(context) {
                    @Override
                    protected void _onNext(Long updatedDiaryId) {
                        // Only the id returned by the server is used; a failed call leaves local
                        // data untouched because _onError does nothing.
                        DiaryInfo.updateDiaryNormal(updatedDiaryId);
                    }
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    public void deleteDiary(long diaryId) {
        // Wraps the single id in a one-element list so it goes through the batch request, e.g. 7
        // becomes a list holding only 7.
        List<Long> diaryIds = new ArrayList<>();
        diaryIds.add(diaryId);
        deleteDiaryItems(diaryIds);
    }


    public void deleteDiaryItems(List<Long> ids) {
        params.put("diaryIdList", JsonResolverUtil.toJson(ids));
        params.put("userId", userInfo.getUserId() + "");
        params.put("optId", userInfo.getOptId() + "");
        // This is the recycle-bin state code documented in RecoveryPresenter.
        params.put("stateType", "2");
        SystemApi.provideService().updateDiaryStateByUserId(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<List<Long>>(context) {
                    @Override
                    protected void _onNext(List<Long> list) {
                        for (int i = 0; i < list.size(); i++) {
                            DiaryInfo.updateDiaryNormal(list.get(i));
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    public void getShareUrl(final OnShareUrlListener listener){
        SystemApi.provideService()
                .getShortShareUrl("")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<String>(context,"正在生成分享链接...") {
                    @Override
                    protected void _onNext(String s) {
                        // The listener is called without a null check, so callers must pass one.
                        listener.onDone(s);
                    }
                    @Override
                    protected void _onError(String message) {
                        IToast.show(context,"获取动态链接失败");
                    }
                });
    }


    public interface OnShareUrlListener {
        void onDone(String shareUrl);
    }
}
