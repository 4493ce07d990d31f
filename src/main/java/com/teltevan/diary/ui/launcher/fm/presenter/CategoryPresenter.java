/*
 * Saves the category order after a drag and deletes a category, working on both the local LitePal
 * tables and the server. updateCategorySort writes each new position locally first, then sends one
 * server save per changed category and ignores the answer. deleteCategory waits for the server to
 * succeed. Only then does it remove the local category row, move that category's diaries to
 * categoryId 0, and notify the fragment.
 */
package com.teltevan.diary.ui.launcher.fm.presenter;

import android.content.ContentValues;

import com.teltevan.diary.api.RxHelper;
import com.teltevan.diary.api.RxSubscribe;
import com.teltevan.diary.api.SystemApi;
import com.teltevan.diary.model.diary.DiaryCategoryInfo;
import com.teltevan.diary.model.diary.DiaryInfo;
import com.teltevan.diary.ui.base.BasePresenter;
import com.teltevan.diary.ui.launcher.fm.CategoryFm;
import com.teltevan.diary.utils.IToast;
import com.teltevan.diary.utils.JsonResolverUtil;

import org.litepal.LitePal;

import java.util.List;

public class CategoryPresenter extends BasePresenter {

    private CategoryFm fm;

    public CategoryPresenter(CategoryFm fm) {
        super(fm.getActivity());
        this.fm = fm;
    }

    /**
     * 保存拖动后的顺序：顺序变化的日记本先改本地，再逐个提交服务端
     */
    public void updateCategorySort(List<DiaryCategoryInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            DiaryCategoryInfo categoryInfo = list.get(i);
            // Only categories whose stored sort differs from their new index are touched. For
            // example, if sorts matched indices before, dragging index 3 to index 1 changes
            // positions 1 to 3 and skips 0 and everything after 3.
            if (categoryInfo.getSort() == i)
                continue;
            categoryInfo.setSort(i);
            ContentValues values = new ContentValues();
            values.put("sort", i);
            LitePal.updateAll(DiaryCategoryInfo.class, values, "categoryId=? and userId=?",
                    categoryInfo.getCategoryId() + "", categoryInfo.getUserId() + "");
            params.put("categoryInfo", JsonResolverUtil.toJson(categoryInfo));
            // The whole object, with its new sort, is sent. Its result and errors are both
            // dropped, so a failed request leaves only the local order changed.
            SystemApi.provideService().saveOrUpdateCategory(encryptParams())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscribe<DiaryCategoryInfo>(context, false) {
                        @Override
                        protected void _onNext(DiaryCategoryInfo info) {
                        }

                        @Override
                        protected void _onError(String message) {
                        }
                    });
        }
    }

    /**
     * 删除日记本，其中的日记回到“全部”
     */
    public void deleteCategory(long userId, long categoryId) {
        params.put("userId", userId + "");
        params.put("categoryId", categoryId + "");
        SystemApi.provideService().deleteCategory(encryptParams())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscribe<Long>(context, "正在删除...") {
                    @Override
                    protected void _onNext(Long id) {
                        LitePal.deleteAll(DiaryCategoryInfo.class, "categoryId=? and userId=?", categoryId + "", userId + "");
                        ContentValues values = new ContentValues();
                        // Diaries of the removed category fall back to categoryId 0, the "all"
                        // bucket, so none point at a deleted category.
                        values.put("categoryId", 0);
                        LitePal.updateAll(DiaryInfo.class, values, "categoryId=? and userId=?", categoryId + "", userId + "");
                        fm.deleteCategorySuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        IToast.show(context, message);
                    }
                });
    }
}
