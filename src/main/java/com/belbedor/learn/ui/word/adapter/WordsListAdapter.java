/*
 * Builds each row of a swipeable word list: the phonetic line and syllable pieces, or the plain
 * word when there are none, then the translation, study count, study status and swipe-menu
 * buttons. Text sizes are the stored wordFontSize setting plus fixed offsets. The checked
 * position, cover mode, edit mode and swipe permission live in fields set by the host and read on
 * every bind. Every tap reaches one OnItemViewClickListener, either as a view click with the row
 * position or as a status code with the position.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.word.bean.WordSplitBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class WordsListAdapter extends BaseQuickAdapter<WordsBean, BaseViewHolder> {

    private Context mContext;

    private List<WordsBean> mList;

    private OnItemViewClickListener mOnItemClickListener;

    /**
     * Row whose top and bottom views are shown and whose syllables may be coloured; -1 matches no
     * row.
     */
    private int mCheckItem = -1;

    /**
     * 1 shows the left cover, 2 the right cover, and any other value, including the default 0,
     * hides both.
     */
    private int mCoverType;

    private boolean mSwipeEnable = true;

    private boolean mEdit = false;

    public WordsListAdapter(Context context, List<WordsBean> list) {
        super(R.layout.words_list_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordsBean wordsBean) {
        ((SwipeMenuLayout) helper.itemView).setIos(false);//关闭仿iOS交互
        ((SwipeMenuLayout) helper.itemView).setSwipeEnable(mSwipeEnable);

        // A stored size of 4 gives 15sp for both phonetic and translation text.
        int textSize = MMKVUtils.INSTANCE.getInt("wordFontSize");
        //音标
        TextView phonetic = helper.getView(R.id.words_list_item_phonetic);
        //音标音节显示大小
        phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 11);
        //音节
        RecyclerView rv = helper.getView(R.id.words_list_item_rv);
        //英文音标
        String en_syllable_symbol = "";
        //音节列表
        List<WordSplitBean> en_syllable_letterSplitDataList = wordsBean.getEn_syllable_letterSplitDataList();
        if (en_syllable_letterSplitDataList != null) {
            if (wordsBean.getEn_syllable_letterSplitDataList().size() > 0) {
                // Joins every piece's letterSymbol, so pieces with symbols "ab" and "cd" show as
                // "/abcd/".
                for (int i = 0; i < wordsBean.getEn_syllable_letterSplitDataList().size(); i++) {
                    en_syllable_symbol = en_syllable_symbol + wordsBean.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol();
                }
                phonetic.setText("/" + en_syllable_symbol + "/");
                //设置布局管理器
                rv.setLayoutManager(new FlexboxLayoutManager(mContext));
                WordsListChildAdapter childAdapter = new WordsListChildAdapter(mContext, wordsBean.getEn_syllable_letterSplitDataList());
                rv.setAdapter(childAdapter);
                // Only the row at mCheckItem asks the child to colour syllables. The child ignores
                // this while the global wordSplit setting is on.
                childAdapter.setSplitItem(mCheckItem == helper.getLayoutPosition());
                // A tap on any syllable counts as a tap on the whole row; the position is read
                // when the tap happens.
                childAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemViewClick(helper.getLayoutPosition());
                        }
                    }
                });
                rv.setVisibility(View.VISIBLE);
                helper.setGone(R.id.words_list_item_name, true);
            } else {
                // A null list and an empty list both fall back to the plain word with the syllable
                // list hidden.
                phonetic.setText("");
                helper.setText(R.id.words_list_item_name, wordsBean.getWords());
                helper.setGone(R.id.words_list_item_name, false);
                rv.setVisibility(View.GONE);
            }
        } else {
            phonetic.setText("");
            helper.setText(R.id.words_list_item_name, wordsBean.getWords());
            helper.setGone(R.id.words_list_item_name, false);
            rv.setVisibility(View.GONE);
        }

        //解释
        TextView explain = helper.getView(R.id.words_list_item_explain);
        explain.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize + 11);
        // Each "|" becomes a line break, so "n. a|v. b" shows on two lines.
        explain.setText(wordsBean.getAll_wordBookTranslate().contains("|") ? wordsBean.getAll_wordBookTranslate().replace("|", "\n") : wordsBean.getAll_wordBookTranslate());

        //开关
        helper.setVisible(R.id.words_list_item_top_view, mCheckItem == helper.getLayoutPosition());
        //开关
        helper.setVisible(R.id.words_list_item_bottom_view, mCheckItem == helper.getLayoutPosition());
        // Collect status 1 picks the two-line label; any other value picks the single one,
        // matching the code the button sends.
        helper.setText(R.id.words_list_item_one_btn, wordsBean.getWords_collect_status() == 1 ? "取消\n收藏" : "收藏");
        //学习次数
        helper.setText(R.id.words_list_item_study_num, !StringUtil.isNullOrEmpty(wordsBean.getNum()) ? wordsBean.getNum() : "0");
        //学习状态
        switch (wordsBean.getWords_study_log_status()) {
            case 1:
                helper.setText(R.id.words_list_item_three_btn, "未掌握");
                helper.setBackgroundColor(R.id.words_list_item_study_num, Color.parseColor("#00AC47"));
                break;
            case 2:
                helper.setText(R.id.words_list_item_three_btn, "已掌握");
                helper.setBackgroundColor(R.id.words_list_item_study_num, Color.parseColor("#F40E0F"));
                break;
            default:
                helper.setText(R.id.words_list_item_three_btn, "已掌握");
                helper.setBackgroundColor(R.id.words_list_item_study_num, Color.parseColor("#FF9403"));
                break;
        }
        //遮挡
        helper.setGone(R.id.words_list_item_left_cover, mCoverType != 1);
        // setGone(true) hides, so each cover shows only for its own type.
        helper.setGone(R.id.words_list_item_right_cover, mCoverType != 2 ? true : false);
        //编辑
        helper.setGone(R.id.words_review_edit_btn, !mEdit);
        // The edit icon shows only in edit mode, and its image follows the bean's own edit flag.
        helper.setImageResource(R.id.words_review_edit_btn, wordsBean.isEdit() ? R.drawable.edit_sel_icon : R.drawable.edit_nol_icon);
        //收藏
        helper.getView(R.id.words_list_item_one_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the swipe menu closes after this check whether or not
                // one is set.
                if (mOnItemClickListener != null) {
                    // Sends 5 when the word is collected (status 1), otherwise 4.
                    mOnItemClickListener.onItemStatusClick(wordsBean.getWords_collect_status() == 1 ? 5 : 4, helper.getLayoutPosition());
                }
                ((SwipeMenuLayout) helper.itemView).smoothClose();
            }
        });
        //错误
        helper.getView(R.id.words_list_item_two_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemStatusClick(2, helper.getLayoutPosition());
                }
                ((SwipeMenuLayout) helper.itemView).smoothClose();
            }
        });
        //状态
        helper.getView(R.id.words_list_item_three_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Sends 0 when the study status is 1, otherwise 1, so words with status 0 or 2
                    // both get 1.
                    mOnItemClickListener.onItemStatusClick(wordsBean.getWords_study_log_status() == 1 ? 0 : 1, helper.getLayoutPosition());
                }
                ((SwipeMenuLayout) helper.itemView).smoothClose();
            }
        });
        //点击内容
        helper.getView(R.id.words_list_item_content_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemViewClick(helper.getLayoutPosition());
                }
            }
        });
    }


    /**
     * onItemViewClick gets the row position for content and syllable taps; onItemStatusClick gets
     * 4 or 5 from the collect button, 2 from the second button and 0 or 1 from the status button.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(int pos);

        void onItemStatusClick(int type, int pos);
    }

    public void setSwipeEnable(boolean b) {
        mSwipeEnable = b;
    }

    public void setItemEdit(boolean b) {
        mEdit = b;
    }

    public void setCheckItem(int pos) {
        mCheckItem = pos;
    }

    public void setCoverAdapter(int type) {
        mCoverType = type;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
