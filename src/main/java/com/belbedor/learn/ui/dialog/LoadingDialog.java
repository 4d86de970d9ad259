/*
 * Shows a centred popup that displays the wait_dialog layout and adds no behaviour of its own.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;

import com.belbedor.learn.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingDialog extends CenterPopupView {

    public LoadingDialog(Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.wait_dialog;
    }

}
