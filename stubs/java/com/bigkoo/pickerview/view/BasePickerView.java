// Stand-in for com.bigkoo.pickerview.view.BasePickerView (Android-PickerView): a dialog at the bottom of
// the screen (centred with isDialog) with cancel, title and confirm above a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final LinearLayout mWheels;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        mWheels = new LinearLayout(options.context);
        mWheels.setGravity(Gravity.CENTER);
    }

    /** Adds a wheel; label is shown beside it when it isn't written on every value. */
    protected NumberPicker addWheel(String label) {
        Context context = mOptions.context;
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(mOptions.cyclic);
        // Before Android 10 (API 29) NumberPicker has no public text colour or size setter, so
        // textColorCenter and textSizeContent are dropped here on older devices, while the real
        // picker draws its own wheels and applies both on every version.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty() && mOptions.isCenterLabel) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(mOptions.textColorCenter);
            mWheels.addView(text);
        }
        return wheel;
    }

    public void show() {
        Context context = mOptions.context;
        if (mDialog == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = barText(bar, "取消", 0);
            TextView title = barText(bar, mOptions.textContentTitle, 1);
            title.setGravity(Gravity.CENTER);
            TextView confirm = barText(bar, "确定", 0);
            root.addView(bar);
            root.addView(mWheels);
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(root);
            mDialog.setCanceledOnTouchOutside(mOptions.cancelable);
            cancel.setOnClickListener(v -> mDialog.dismiss());
            confirm.setOnClickListener(v -> {
                onConfirm(v);
                mDialog.dismiss();
            });
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A Dialog is used whether or not isDialog is set, and the option only picks its
                // gravity; without isDialog the real picker is laid over the activity's decor view
                // instead of opening a dialog.
                window.setGravity(mOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private TextView barText(LinearLayout bar, String text, float weight) {
        TextView view = new TextView(mOptions.context);
        view.setText(text);
        view.setTextSize(16);
        int pad = (int) (mOptions.context.getResources().getDisplayMetrics().density * 14);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /** The confirm button was pressed: report the picked values. */
    protected abstract void onConfirm(View v);
}
