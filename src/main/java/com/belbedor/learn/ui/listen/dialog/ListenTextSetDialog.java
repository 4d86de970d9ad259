/*
 * A bottom sheet that edits three listening settings stored in MMKV under the keys listenAutoNext,
 * listenShowVideo and listenModelStyle. onCreate loads the saved values into fields and draws the
 * icons from them. Clicks change only those fields and the icons; nothing is saved until confirm
 * writes all three values back and calls onListenTextSet. mDialogClose records whether confirm (1)
 * or the close button (0) was used, and onDismiss passes that value to onListenTextSetClose on
 * every dismissal.
 */
package com.belbedor.learn.ui.listen.dialog;

import android.content.Context;
import android.view.View;

import com.belbedor.learn.R;
import com.belbedor.learn.databinding.ListenTextSetDialogBinding;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ListenTextSetDialog extends BottomPopupView {

    private ListenTextSetDialogBinding mBinding;
    private int mListenAutoNext;
    private int mListenShowVideo;
    private int mListenModeStyle;
    /**
     * Starts at 0, so any dismissal that does not go through confirm is reported as 0.
     */
    private int mDialogClose = 0;

    public ListenTextSetDialog(Context context){
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = ListenTextSetDialogBinding.bind(getPopupImplView());

        // The values are read again each time the popup is created, so changes discarded with the
        // close button are gone the next time it opens.
        mListenAutoNext = MMKVUtils.INSTANCE.getInt("listenAutoNext");
        mListenShowVideo = MMKVUtils.INSTANCE.getInt("listenShowVideo");
        mListenModeStyle = MMKVUtils.INSTANCE.getInt("listenModelStyle");

        // For both toggles a value of 1 shows the nol icon and any other value shows the sel icon.
        mBinding.listenSetNextBtn.setImageResource(mListenAutoNext == 1 ? R.drawable.app_portrait_nol_icon : R.drawable.app_portrait_sel_icon);
        mBinding.listenSetShowVideoBtn.setImageResource(mListenShowVideo == 1 ? R.drawable.app_portrait_nol_icon : R.drawable.app_portrait_sel_icon);
        // Style 0 shows the input button selected and the voice button unselected; style 1 shows
        // the reverse.
        mBinding.listenSetInputBtn.setImageResource(mListenModeStyle == 1 ? R.drawable.app_portrait_nol_icon : R.drawable.app_portrait_sel_icon);
        mBinding.listenSetVoiceBtn.setImageResource(mListenModeStyle != 0 ? R.drawable.app_portrait_sel_icon : R.drawable.app_portrait_nol_icon);

        mBinding.listenSetNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips 1 to 0 and anything else to 1; for example, a stored 2 becomes 1 on the
                // first tap.
                mListenAutoNext = mListenAutoNext == 1 ? 0 : 1;
                mBinding.listenSetNextBtn.setImageResource(mListenAutoNext == 1 ? R.drawable.app_portrait_nol_icon : R.drawable.app_portrait_sel_icon);
            }
        });

        mBinding.listenSetShowVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListenShowVideo = mListenShowVideo == 1 ? 0 : 1;
                mBinding.listenSetShowVideoBtn.setImageResource(mListenShowVideo == 1 ? R.drawable.app_portrait_nol_icon : R.drawable.app_portrait_sel_icon);
            }
        });

        mBinding.listenSetInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input and voice act as a pair, so each click sets the style and redraws both
                // buttons.
                mListenModeStyle = 0;
                mBinding.listenSetInputBtn.setImageResource(R.drawable.app_portrait_sel_icon);
                mBinding.listenSetVoiceBtn.setImageResource(R.drawable.app_portrait_nol_icon);
            }
        });

        mBinding.listenSetVoiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListenModeStyle = 1;
                mBinding.listenSetInputBtn.setImageResource(R.drawable.app_portrait_nol_icon);
                mBinding.listenSetVoiceBtn.setImageResource(R.drawable.app_portrait_sel_icon);
            }
        });

        mBinding.listenSetCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset to 0 so that onDismiss reports a cancel.
                mDialogClose = 0;
                ListenTextSetDialog.this.dismiss();
            }
        });

        mBinding.listenSetConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before dismiss because onDismiss reads this value when it reports to the
                // listener.
                mDialogClose = 1;

                // All three settings are saved together, and only here.
                MMKVUtils.INSTANCE.put("listenAutoNext",mListenAutoNext);
                MMKVUtils.INSTANCE.put("listenShowVideo",mListenShowVideo);
                MMKVUtils.INSTANCE.put("listenModelStyle",mListenModeStyle);

                // onListenTextSet fires first; dismiss then triggers onDismiss, which calls
                // onListenTextSetClose with 1.
                if (popClickListener != null){
                    popClickListener.onListenTextSet();
                }

                ListenTextSetDialog.this.dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.listen_text_set_dialog;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs for every dismissal, including the button paths above, and reports whatever
        // mDialogClose holds at that moment.
        if (popClickListener != null){
            popClickListener.onListenTextSetClose(mDialogClose);
        }
    }

    private ListenTextSetClickListener popClickListener;
    public void setListenTextSetClickListener(ListenTextSetClickListener listenTextSetClickListener){
        this.popClickListener = listenTextSetClickListener;
    }

    public interface ListenTextSetClickListener{
        void onListenTextSetClose(int mDialogClose);

        void onListenTextSet();
    }
}
