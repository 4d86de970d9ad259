/*
 * View setup is deferred to the first onResume of each created view. onCreateView clears mLoading,
 * and onResume runs initFragment() once, then reports every resume through onFragmentResume.
 * onDestroyView clears the flag so a recreated view is set up again. The host is kept only when it
 * is a BaseActivity, and detaching drops pending handler callbacks before forgetting it.
 */
package com.belbedor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belbedor.base.action.HandlerAction;
import com.belbedor.base.action.KeyboardAction;

/**
 * Fragment 基类: the view comes from getContentView(); initView() and initData() run on the
 * first resume, so a page in a pager loads when it is first resumed.
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements HandlerAction, KeyboardAction, View.OnClickListener {

    private A mActivity;

    /** Whether initView()/initData() have run for the current view. */
    private boolean mLoading;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            // Any other host leaves mActivity null, so getAttachActivity() returns null there.
            mActivity = (A) context;
        }
    }

    @Override
    public void onDetach() {
        // Callbacks are removed while still attached, so none runs without an activity.
        removeCallbacks();
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh view has not been set up, so the next resume must run initView() and initData()
        // again.
        mLoading = false;
        // A fragment added without a container still gets a parent to inflate against.
        return getContentView(inflater, container != null ? container : new FrameLayout(inflater.getContext()));
    }

    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // A layout id of 0 or less yields no view; subclasses building views in code override
        // this.
        return getLayoutId() > 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // E.g. a view created and resumed gives first=true with setup; pause and resume gives
        // first=false; a view destroyed and recreated gives first=true again.
        if (!mLoading) {
            mLoading = true;
            initFragment();
            onFragmentResume(true);
        } else {
            onFragmentResume(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so isLoading() is false while no view exists.
        mLoading = false;
    }

    protected void initFragment() {
        initView();
        initData();
    }

    /**
     * Called on every resume after the fragment is set up; first is true the first time.
     */
    protected void onFragmentResume(boolean first) {}

    public boolean isLoading() {
        return mLoading;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public <V extends View> V findViewById(int id) {
        View view = getView();
        // Null before onCreateView and after the view is destroyed.
        return view == null ? null : view.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * Sets this fragment as the click listener of every view given; null views are skipped.
     */
    public void setOnClickListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {}
}
