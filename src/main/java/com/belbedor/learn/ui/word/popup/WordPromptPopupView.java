/*
 * Positioned popup that shows a word and its phonetic text, then closes itself three seconds after
 * being created. The constructor only stores the two strings; onCreate fills the two text views
 * and starts the timer.
 */
package com.belbedor.learn.ui.word.popup;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.belbedor.learn.R;
import com.lxj.xpopup.core.PositionPopupView;

public class WordPromptPopupView extends PositionPopupView {

    private String mWordName;
    private String mPhonetic;

    public WordPromptPopupView(Context context, String wordName, String phonetic) {
        super(context);
        this.mWordName = wordName;
        this.mPhonetic = phonetic;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView wordName = findViewById(R.id.word_prompt_popup_name);
        TextView wordIpa = findViewById(R.id.word_prompt_popup_ipa);
        wordName.setText(mWordName);
        wordIpa.setText(mPhonetic);
        setHandlerDismiss();
    }

    private void setHandlerDismiss() {
        // The Handler binds to the looper of the thread running onCreate and posts dismiss after
        // 3000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dismiss();
            }
        }, 3000);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.word_prompt_popup_view;
    }
}
