/*
 * Registers each activity with ActivityCollector on create, and unregisters it on destroy after
 * dropping pending HandlerAction callbacks. Because initLayout() runs before initView() and
 * initData(), subclass views already exist when initView() looks them up. initSoftKeyboard() runs
 * only after the content view is set.
 */
package com.belbedor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belbedor.base.action.HandlerAction;
import com.belbedor.base.action.KeyboardAction;

/**
 * Activity 基类: sets the content view (a bound view from initDataBind() or the layout of
 * getLayoutId()), then runs initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity
        implements HandlerAction, KeyboardAction, View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.getInstance().addActivity(this);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    protected void initLayout() {
        View view = initDataBind();
        // A bound view takes priority over the layout id; with a null view and an id of 0 or less,
        // no content view is set.
        if (view != null) {
            setContentView(view);
        } else if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        initSoftKeyboard();
    }

    /**
     * A touch on the free area of the content hides the keyboard.
     */
    protected void initSoftKeyboard() {
        ViewGroup content = findViewById(android.R.id.content);
        // With no content view the content frame has no child, so the keyboard hook is skipped.
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        // Only clicks that no child view consumes reach this root listener, which is how taps on
        // the free area are told apart.
        content.getChildAt(0).setOnClickListener(v -> hideKeyboard(getCurrentFocus()));
    }

    /**
     * The content view made from a view binding; null when the layout id is used instead.
     */
    protected View initDataBind() {
        return null;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Sets this activity as the click listener of every view given; null views are skipped.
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

    @Override
    public void finish() {
        // The keyboard is hidden while the focused view still exists, before the window goes away.
        hideKeyboard(getCurrentFocus());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are dropped so none runs against a destroyed activity.
        removeCallbacks();
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
