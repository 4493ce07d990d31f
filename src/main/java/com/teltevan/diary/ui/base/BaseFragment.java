/*
 * Gives fragments a context from onAttach, a presenter hook in onCreate, and a visibility callback
 * driven by onResume and onPause. Under the resume-only-current pager behaviour,
 * onFragmentVisibleChange(true) fires each time a page becomes current. mHasLoadData is the flag a
 * subclass can check there to load once until it is reset through setmHasLoadData.
 */
package com.teltevan.diary.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment基类（懒加载）：ViewPager使用BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT，
 * 只有当前页会走到onResume，所以可见性由onResume/onPause通知，每次显示都会回调。
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Context context;
    // 是否已经加载过数据，置为false后下次可见时重新加载
    protected boolean mHasLoadData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored in onAttach, so it is already set when onCreate runs initPresenter.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentVisibleChange(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentVisibleChange(false);
    }

    public void setmHasLoadData(boolean mHasLoadData) {
        this.mHasLoadData = mHasLoadData;
    }

    /**
     * 可见状态改变
     *
     * @param isVisible true 可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void initPresenter() {
    }

    protected void initViews() {
    }

    protected void initEvents() {
    }
}
