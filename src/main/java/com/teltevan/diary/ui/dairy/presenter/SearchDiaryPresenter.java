/*
 * Lets the search screen recategorise a diary or move diaries to state "2" on the server, using
 * the same request-and-reply flow as ReadingDiaryPresenter. Unlike that class it reads no stored
 * user: userId and optId come from each caller, and the activity reference is kept but not used in
 * the shown methods. Returned ids are passed to DiaryInfo.updateDiaryNormal.
 */
package com.teltevan.diary.ui.dairy.presenter;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.dairy.SearchDiaryActivity;
import com.teltevan.diary.utils.JsonResolverUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchDiaryPresenter extends BasePresenter {
    private SearchDiaryActivity activity;

    public SearchDiaryPresenter(SearchDiaryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 服务端更新日记分类
     */
    public void updateDiaryCategory(long userId,long diaryId, long categoryId,int optId) {
        // Caller-supplied values are sent as decimal strings, e.g. optId 3 becomes "3"; nothing
        // here checks them against a stored user.
        params.put("userId", userId + "");
        params.put("diaryId", diaryId + "");
        params.put("categoryId", categoryId + "");
        params.put("optId", optId+"");
        SystemApi.provideService().updateDiaryCategory(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<Long>(context) {
                    @Override
                    protected void _onNext(Long updatedDiaryId) {
                        DiaryInfo.updateDiaryNormal(updatedDiaryId);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    public void deleteDiary(long userId, long diaryId ,int optId) {
        // Wraps one id in a list so deletion goes through the batch request.
        List<Long> diaryIds = new ArrayList<>();
        diaryIds.add(diaryId);
        deleteDiaryItems(userId, diaryIds,optId);
    }


    public void deleteDiaryItems(long userId, List<Long> ids,int optId) {
        params.put("diaryIdList", JsonResolverUtil.toJson(ids));
        params.put("userId", userId + "");
        params.put("stateType", "2");
        params.put("optId", optId+"");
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
}
