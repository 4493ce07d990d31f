/*
 * Sends category moves and recycle-bin moves for diaries from the list pages to the server. Each
 * request carries userId, optId and the target ids. On success, each id the server returns is
 * passed to DiaryInfo.updateDiaryNormal. Errors are swallowed and the local records stay as they
 * are.
 */
package com.teltevan.diary.ui.launcher.fm.presenter;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BaseFragment;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.utils.JsonResolverUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记列表页（默认列表、时间轴）的服务端操作：本地已修改，服务端成功后把本地标记为已同步；
 * 失败时本地仍为待同步(changeType 2)，由首页的checkAndSyncDiary补传
 */
public class DiaryListPresenter extends BasePresenter {

    public DiaryListPresenter(BaseFragment fm) {
        super(fm.getActivity());
    }

    /**
     * 服务端更新日记分类
     */
    public void updateDiaryCategory(long userId, long diaryId, long categoryId, int optId) {
        params.put("userId", userId + "");
        params.put("optId", optId + "");
        params.put("diaryId", diaryId + "");
        params.put("categoryId", categoryId + "");
        SystemApi.provideService().updateDiaryCategory(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<Long>(context, false) {
                    @Override
                    protected void _onNext(Long updatedDiaryId) {
                        DiaryInfo.updateDiaryNormal(updatedDiaryId);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * A single id is wrapped in a list, so single and multi-select deletions share one request.
     */
    public void deleteDiary(long userId, long diaryId, int optId) {
        List<Long> diaryIds = new ArrayList<>();
        diaryIds.add(diaryId);
        deleteDiaryItems(userId, diaryIds, optId);
    }

    /**
     * 移入回收站（stateType 2）
     */
    public void deleteDiaryItems(long userId, List<Long> diaryIds, int optId) {
        // The id list is sent as JSON text. stateType 2 marks these diaries as in the recycle bin,
        // whereas stateType 3 is used for permanent deletion.
        params.put("diaryIdList", JsonResolverUtil.toJson(diaryIds));
        params.put("userId", userId + "");
        params.put("optId", optId + "");
        params.put("stateType", "2");
        SystemApi.provideService().updateDiaryStateByUserId(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<List<Long>>(context, false) {
                    @Override
                    protected void _onNext(List<Long> list) {
                        // Only ids echoed back by the server are marked. An id missing from the
                        // response keeps its pending local state.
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
