/*
 * Shows one word card whose word, phonetic symbol, translation and image come from fragment
 * arguments. newInstance packs these values into a Bundle, and onAttach copies them into fields.
 * initView then sizes the card and image from the screen width, fills the views, and wires the
 * play button. Pressing play posts a WordCardPlayEvent carrying only the item id on the default
 * EventBus. Because the values live in the arguments, a recreated fragment gets them back in
 * onAttach.
 */
package com.belbedor.learn.ui.word.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordDetailsCardFragmentBinding;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.word.activity.WordDetailsCardActivity;
import com.belbedor.learn.ui.word.bean.WordCardPlayEvent;
import com.belbedor.learn.utils.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class WordDetailsCardFragment extends
        BaseViewBindFragment<WordDetailsCardActivity, WordDetailsCardFragmentBinding> {

    private WordDetailsCardFragmentBinding mBinding;

    private int mItemId;
    private String mWordName;
    private String mWordSymbol;
    private String mWordBookTranslate;
    private String mWordImage;

    /**
     * These keys must match the ones read back in onAttach.
     */
    public static WordDetailsCardFragment newInstance(int itemId,String words, String wordSymbol, String wordBookTranslate, String wordImage) {
        WordDetailsCardFragment fragment = new WordDetailsCardFragment();
        Bundle args = new Bundle();
        args.putInt("itemId", itemId);
        args.putString("words", words);
        args.putString("wordSymbol", wordSymbol);
        args.putString("wordBookTranslate", wordBookTranslate);
        args.putString("wordImage", wordImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments the fields stay 0 and null, and setDetailsData then shows empty text.
        if (getArguments() != null) {
            mItemId = getArguments().getInt("itemId");
            mWordName = getArguments().getString("words");
            mWordSymbol = getArguments().getString("wordSymbol");
            mWordBookTranslate = getArguments().getString("wordBookTranslate");
            mWordImage = getArguments().getString("wordImage");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The card width is the screen width minus a dp_35 margin on each side, and its height is
        // 1.4 times that width. For example, if the screen is 1080 px and dp_35 resolves to 100
        // px, the card is 880 px wide and 1232 px tall.
        double mWidth = ScreenUtil.getScreenWidth(requireContext()) - (requireContext().getResources().getDimension(R.dimen.dp_35) * 2);
        int mHeight = ((int) (mWidth * 1.4));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mHeight);
        mBinding.wordCardView.setLayoutParams(layoutParams);

        // The image is a square whose side also removes dp_19 on each side. With the same numbers
        // and dp_19 at 50 px, it is 780 by 780 px, truncated to whole pixels.
        double imgWidth = ScreenUtil.getScreenWidth(requireContext()) - (requireContext().getResources().getDimension(R.dimen.dp_35) * 2) - (requireContext().getResources().getDimension(R.dimen.dp_19) * 2);
        int imgHeight = ((int) (imgWidth));
        LinearLayout.LayoutParams ImgLayoutParams = new LinearLayout.LayoutParams(imgHeight, imgHeight);
        mBinding.wordCardIcon.setLayoutParams(ImgLayoutParams);

        // Runs after mBinding is assigned above, since it writes straight into the bound views.
        setDetailsData();

        mBinding.wordCardIpaPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new WordCardPlayEvent(mItemId));
            }
        });
    }


    private void setDetailsData() {
        // Null or empty values display as empty text, and the symbol goes through
        // StringUtil.getSymbolLabels before display.
        mBinding.wordCardWordTitle.setText((!StringUtil.isNullOrEmpty(mWordName) ? mWordName : ""));
        mBinding.wordCardIpaTitle.setText((!StringUtil.isNullOrEmpty(mWordSymbol) ? StringUtil.getSymbolLabels(mWordSymbol) : ""));
        mBinding.wordCardDefinitionTitle.setText((!StringUtil.isNullOrEmpty(mWordBookTranslate) ? mWordBookTranslate : ""));

        // image_error serves both as the placeholder while loading and as the image shown when the
        // load fails.
        GlideApp.with(mBinding.wordCardIcon)
                .load(StringUtil.getHttpImage(mWordImage))
                .error(R.drawable.image_error)
                .placeholder(R.drawable.image_error)
                .into(mBinding.wordCardIcon);
    }

    /**
     * Nothing is loaded here; all the card data arrives through the arguments.
     */
    @Override
    protected void initData() {

    }
}
