/*
 * Centered popup with a title, one text field and cancel/confirm buttons that hands non-empty
 * input to a listener. The constructor supplies the title and hint, and each falls back to empty
 * text when null or empty. Confirm with an empty field shows the hint as a toast and keeps the
 * dialog open. Otherwise the text goes to the listener, if one is set, and the dialog closes.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.View;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.AuthorityEditDialogBinding;
import com.lxj.xpopup.core.CenterPopupView;

public class AuthorityEditDialog extends CenterPopupView {

    private Context mContext;
    private final String mTitle;
    private final String mHint;
    private AuthorityEditDialogBinding mBinding;
    private OnAuthorityConfirmListen mOnAuthorityConfirmListen;
    private int jumpType;

    public AuthorityEditDialog(Context context, String title, String hint) {
        super(context);
        mContext = context;
        mTitle = title;
        mHint = hint;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.authority_edit_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = AuthorityEditDialogBinding.bind(getPopupImplView());
        mBinding.tvTitle.setText(!StringUtil.isNullOrEmpty(mTitle) ? mTitle : "");
        mBinding.etInput.setHint(!StringUtil.isNullOrEmpty(mHint) ? mHint : "");
        mBinding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNullOrEmpty(mBinding.etInput.getText().toString())) {
                    // The hint doubles as the error message, so with an empty hint the toast
                    // carries empty text.
                    ToastUtil.show(mContext, mBinding.etInput.getHint().toString());
                    return;
                }
                // Without a listener the typed text is dropped, but the dialog still closes.
                if (mOnAuthorityConfirmListen != null)
                    mOnAuthorityConfirmListen.setEditContent(mBinding.etInput.getText().toString());
                dismiss();
            }
        });
    }

    public void setOnAuthorityConfirmListen(OnAuthorityConfirmListen onAuthorityConfirmListen) {
        mOnAuthorityConfirmListen = onAuthorityConfirmListen;
    }

    public interface OnAuthorityConfirmListen {
        void setEditContent(String content);
    }
}
