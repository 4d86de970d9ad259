/*
 * Binds collected vocabulary words into swipeable list rows and reports clicks back through a
 * listener. For each row, convert fills in the explanation, the word and a phonetic line. It then
 * shows at most one of two cover views, chosen by the cover type, and wires a delete button and an
 * item button. The cover type and the listener are fields set from outside and read at each bind
 * or click, so they should be set before rows are bound. A later cover change shows only on rows
 * that are bound again.
 */
package com.belbedor.learn.ui.listen.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

/**
 * 听力词汇列表适配器
 **/
public class ListenTextWordCollectAdapter extends BaseQuickAdapter<WordsBean, BaseViewHolder> {
    private Context mContext;
    private List<WordsBean> mList;
    /**
     * Cover mode: 1 shows the left cover, 2 shows the right cover, and any other value, including
     * the default 0, hides both.
     */
    private int mCoverType;
    /**
     * Null until setOnItemCollectClickListener is called. Both click handlers check for null, so a
     * click before then does nothing, except that the delete button still closes the swipe menu.
     */
    private OnItemCollectClickListener mOnItemCollectClickListener;

    public ListenTextWordCollectAdapter(Context context, List<WordsBean> data) {
        super(R.layout.listen_text_word_collect_item,data);
        mContext = context;
        mList = data;
    }

    /**
     * Called for each row as it is bound. The row's root view must be a SwipeMenuLayout, since
     * itemView is cast to it here and again in the delete handler.
     */
    @Override
    protected void convert(final BaseViewHolder holder, WordsBean wordsBean) {
        ((SwipeMenuLayout) holder.itemView).setIos(false);//这个属性是控制是否开启IOS阻塞式交互的
        ((SwipeMenuLayout) holder.itemView).setSwipeEnable(true);//这个属性是控制是否侧滑的。
        if (!StringUtil.isNullOrEmpty(wordsBean.getAll_wordBookTranslate())) {
            // Each " | " in the explanation becomes a line break, e.g. "n. apple | v. eat" becomes
            // two lines. A bar without a space on both sides is left as it is.
            String explain = (wordsBean.getAll_wordBookTranslate().contains("|") ? wordsBean.getAll_wordBookTranslate().replace(" | ", "\n") : wordsBean.getAll_wordBookTranslate());
            holder.setText(R.id.listen_text_word_collect_item_explain, explain);
        }else{
            // Set to empty rather than skipped, so a recycled row does not keep the previous
            // word's explanation.
            holder.setText(R.id.listen_text_word_collect_item_explain, "");
        }
        holder.setText(R.id.listen_text_word_collect_item_name, wordsBean.getWords());
        if (!StringUtil.isNullOrEmpty(wordsBean.getWordSymbolEn())) {
            holder.setText(R.id.listen_text_word_collect_item_phonetic, StringUtil.getSymbolLabels(wordsBean.getWordSymbolEn()));
        } else {
            // With no English symbol, the phonetic is each split item's letter symbol joined in
            // list order.
            if(!StringUtil.isListNotEmpty(wordsBean.getEn_syllable_letterSplitDataList())){
                StringBuilder isb = new StringBuilder();
                for (int i = 0; i < wordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                    isb.append(wordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol());
                }
                // The joined letter symbols go through the same StringUtil.getSymbolLabels call as
                // the English symbol branch.
                holder.setText(R.id.listen_text_word_collect_item_phonetic, StringUtil.getSymbolLabels(isb.toString()));
            }else{
                // Cleared so that a recycled row does not show another word's phonetic.
                holder.setText(R.id.listen_text_word_collect_item_phonetic, "");
            }
        }
        // Example: with mCoverType 1 the left cover is shown and the next block hides the right
        // one. With 3, both covers are hidden.
        if (mCoverType == 1) {
            holder.setGone(R.id.listen_text_word_collect_item_left_cover,false);
        } else {
            holder.setGone(R.id.listen_text_word_collect_item_left_cover,true);
        }
        if (mCoverType == 2) {
            holder.setGone(R.id.listen_text_word_collect_item_right_cover,false);
        } else {
            holder.setGone(R.id.listen_text_word_collect_item_right_cover,true);
        }
        holder.getView(R.id.listen_text_word_collect_item_del_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemCollectClickListener != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it follows the row's current place after items above it are added or
                    // removed.
                    mOnItemCollectClickListener.onItemCollectClick(holder.getLayoutPosition());
                }
                ((SwipeMenuLayout)holder.itemView).smoothClose();
            }
        });
        holder.getView(R.id.listen_text_word_collect_item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemCollectClickListener != null) {
                    mOnItemCollectClickListener.onItemViewClick(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Only stores the value and does not refresh the adapter, so the caller must trigger a rebind
     * before visible rows change.
     */
    public void setCoverAdapter(int coverType){
        mCoverType = coverType;
    }

    public void setOnItemCollectClickListener(OnItemCollectClickListener onItemCollectClickListener) {
        mOnItemCollectClickListener = onItemCollectClickListener;
    }
    /**
     * onItemCollectClick fires from the delete button in the swipe menu and onItemViewClick fires
     * from the row button. Both receive the holder's layout position at click time.
     */
    public interface OnItemCollectClickListener{
        void onItemCollectClick(int pos);
        void onItemViewClick(int pos);
    }

}
