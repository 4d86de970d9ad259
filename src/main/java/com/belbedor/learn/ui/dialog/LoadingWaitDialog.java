/*
 * Centered popup that only inflates the same wait_dialog layout LoadingDataDialog uses and adds no
 * behaviour.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;

import com.belbedor.learn.R;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingWaitDialog extends CenterPopupView {
    public LoadingWaitDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.wait_dialog;
    }
}
