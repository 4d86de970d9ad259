// Stand-in for com.lxj.xpopup.impl.ConfirmPopupView (XPopup): a centred title, message and cancel/confirm
// buttons, optionally with a text field; built in code, or taken from a layout with the ids tv_title,
// tv_content, tv_cancel, tv_confirm (and et_input).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class ConfirmPopupView extends CenterPopupView {
    private final int mBindLayoutId;
    private CharSequence mTitle, mContent, mHint, mCancelText = "取消", mConfirmText = "确定";
    private boolean mHideCancel;
    private OnConfirmListener mConfirmListener;
    private OnCancelListener mCancelListener;
    private OnInputConfirmListener mInputListener;
    private TextView mTitleView, mContentView, mCancelView, mConfirmView;
    private EditText mInputView;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        mBindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        mTitle = title;
        mContent = content;
        mHint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) mCancelText = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) mConfirmText = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        return this;
    }

    /** Shows a text field; confirming hands its text to the listener. */
    public ConfirmPopupView setInputListener(OnInputConfirmListener listener) {
        mInputListener = listener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean hideCancel) {
        mHideCancel = hideCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return mBindLayoutId;
    }

    @Override
    protected View createImplView() {
        if (mBindLayoutId != 0) {
            View view = super.createImplView();
            mTitleView = find(view, "tv_title");
            mContentView = find(view, "tv_content");
            mCancelView = find(view, "tv_cancel");
            mConfirmView = find(view, "tv_confirm");
            mInputView = find(view, "et_input");
            return view;
        }
        Context context = getContext();
        int pad = XPopupUtils.dp2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(XPopupUtils.dp2px(context, 10));
        box.setBackground(bg);
        mTitleView = text(box, 18, 0xFF222222);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mContentView = text(box, 15, 0xFF555555);
        if (mInputListener != null) {
            mInputView = new EditText(context);
            box.addView(mInputView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        box.addView(buttons);
        mCancelView = text(buttons, 15, 0xFF666666);
        mConfirmView = text(buttons, 15, 0xFF1E88E5);
        return box;
    }

    private TextView text(LinearLayout parent, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(sp);
        view.setTextColor(color);
        int pad = XPopupUtils.dp2px(getContext(), 10);
        view.setPadding(pad, pad, pad, pad);
        parent.addView(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(View root, String name) {
        // Ids are resolved by name in the app's package at run time, where XPopup's class uses its
        // library's compiled ids; a name the app doesn't define gives null here.
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (V) root.findViewById(id);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (mTitleView != null) {
            mTitleView.setText(mTitle);
            mTitleView.setVisibility(TextUtils.isEmpty(mTitle) ? GONE : VISIBLE);
        }
        if (mContentView != null) {
            mContentView.setText(mContent);
            mContentView.setVisibility(TextUtils.isEmpty(mContent) ? GONE : VISIBLE);
        }
        if (mInputView != null) {
            mInputView.setVisibility(mInputListener != null ? VISIBLE : GONE);
            if (mHint != null) mInputView.setHint(mHint);
        }
        mCancelView.setText(mCancelText);
        mCancelView.setVisibility(mHideCancel ? GONE : VISIBLE);
        mConfirmView.setText(mConfirmText);
        // Both buttons close the popup after calling their listener; XPopup does so only when
        // autoDismiss is on, its default, and keeps the text-field variant in a separate
        // InputConfirmPopupView.
        mCancelView.setOnClickListener(v -> {
            if (mCancelListener != null) mCancelListener.onCancel();
            dismiss();
        });
        mConfirmView.setOnClickListener(v -> {
            if (mInputListener != null) mInputListener.onConfirm(mInputView.getText().toString());
            else if (mConfirmListener != null) mConfirmListener.onConfirm();
            dismiss();
        });
    }
}
