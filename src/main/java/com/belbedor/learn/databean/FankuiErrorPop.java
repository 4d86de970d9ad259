/*
 * Bottom popup with a text field and cancel and confirm buttons that hands the entered feedback
 * text to a registered listener. onCreate wires both buttons after the layout from getImplLayoutId
 * is inflated, and the listener is set from outside through setOnItemClickListener. Confirm only
 * reports non-empty text.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeEditText;
import com.belbedor.learn.R;
import com.lxj.xpopup.core.BottomPopupView;

public class FankuiErrorPop extends BottomPopupView {
    private String[] popdatalist_s;
    private PopListSettingPopAdapter adapter;
    private String content;
    public Context context;
    private int position;

    public FankuiErrorPop(@NonNull Context context) {
        super(context);
        this.position = position;
        this.context = context;
        this.content = content;
        this.popdatalist_s = popdatalist_s;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ShapeEditText mshape = findViewById(R.id.set_fankui_error);


        // Cancel only dismisses, and the listener is never called.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
        // With a listener set, non-empty text goes to onItemClick and the popup closes, while
        // empty text shows a prompt toast and the return keeps the popup open. With no listener
        // set, confirm simply dismisses.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                String error_str = mshape.getText().toString();
                if (!error_str.isEmpty() && error_str!=null) {
                    mOnItemClickListener.onItemClick(error_str);
                } else {
                    Toast.makeText(getContext(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.fankuierror_pop;
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Returning true marks the back press as handled by this popup, and the only visible effect
     * here is the toast.
     */
    @Override
    protected boolean onBackPressed() {
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        return true;
    }




    public interface OnItemClickListener {
        void onItemClick(String content);
    }

    /**
     * Stays null until setOnItemClickListener is called, and confirm checks for that before
     * reading the text.
     */
    private FankuiErrorPop.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(FankuiErrorPop.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
