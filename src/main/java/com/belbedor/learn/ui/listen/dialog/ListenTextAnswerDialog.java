/*
 * Shows a word, its phonetic symbols when present and one more text line in a positioned popup,
 * then closes itself three seconds after creation. onCreate binds the layout returned by
 * getImplLayoutId, fills the views from the constructor arguments and starts the timer. onDismiss
 * then tells the registered close listener, whether the timer or something else closed the popup.
 */
package com.belbedor.learn.ui.listen.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordPromptPopupViewBinding;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.PositionPopupView;

public class ListenTextAnswerDialog extends PositionPopupView {

    private Context mContext;
    private String mWordName;
    private String mSymbol;
    private String mPhonetic;

    private WordPromptPopupViewBinding mBinding;

    public ListenTextAnswerDialog(Context context){
        super(context);
        this.mContext = context;
    }

    public ListenTextAnswerDialog(Context context,String mWordName,String mPhonetic,String mSymbol){
        super(context);
        this.mContext = context;
        this.mWordName = mWordName;
        this.mPhonetic = mPhonetic;
        this.mSymbol = mSymbol;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = WordPromptPopupViewBinding.bind(getPopupImplView());
        // The dp_15 dimension comes back in pixels as a float and is truncated to an int for the
        // left and right padding.
        int dp15 = (int) (mContext.getResources().getDimension(R.dimen.dp_15));
        mBinding.wordPromptPopupName.setPadding(dp15,0,dp15,0);
        // The phonetic row is hidden when mSymbol is null or empty, so no blank line is left in
        // the popup.
        mBinding.wordPromptPopupIpa.setVisibility(StringUtil.isNullOrEmpty(mSymbol) ? View.GONE : View.VISIBLE);
        mBinding.wordPromptPopupIpa.setText(StringUtil.getSymbolLabels(mSymbol));
        mBinding.wordPromptPopupChinese.setVisibility(View.VISIBLE);
        mBinding.wordPromptPopupName.setText(mWordName);
        // The value passed in as mPhonetic fills wordPromptPopupChinese, whose visibility was
        // forced on just above.
        mBinding.wordPromptPopupChinese.setText(mPhonetic);
        setHandlerDismiss();
    }

    private void setHandlerDismiss() {
        // A Handler built with no arguments posts to the looper of the thread that calls onCreate,
        // so dismiss runs on that same thread 3000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ListenTextAnswerDialog.this.dismiss();
            }
        },3000);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The listener is optional; without one the popup just closes.
        if (popClickListener != null){
            popClickListener.onAnswerDialogClose();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.word_prompt_popup_view;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at the screen width minus the dp_30 dimension, which leaves a margin at
        // the sides.
        return (int) (ScreenUtil.getScreenWidth(mContext) - mContext.getResources().getDimension(R.dimen.dp_30));
    }

    private ListenTextAnswerDialog.ListenTextAnswerCloseListener popClickListener;
    public void setListenTextAnswerCloseListener(ListenTextAnswerDialog.ListenTextAnswerCloseListener listener){
        this.popClickListener = listener;
    }

    public interface ListenTextAnswerCloseListener{
        void onAnswerDialogClose();
    }
}
