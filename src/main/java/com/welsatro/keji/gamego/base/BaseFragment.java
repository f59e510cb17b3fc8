/*
 * Gives each page one inflated root view and a fixed setup order. The layout from getLayoutId is
 * inflated and the host activity stored, then initView, initData and setViewData run before the
 * root is returned.
 */
package com.welsatro.keji.gamego.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the home pages: inflates getLayoutId(), then runs initView, initData and setViewData.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Activity mActivity;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mActivity = getActivity();
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();

    /** Finds a view in this page's layout. */
    protected View findView(int id) {
        // Works only after onCreateView has set mRootView; earlier calls throw
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }
}
