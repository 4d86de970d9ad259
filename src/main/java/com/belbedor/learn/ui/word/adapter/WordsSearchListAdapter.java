/*
 * Binds each WordsBean to a list row showing the word, its translation, a phonetic line, a
 * study-count badge and a status label. When the word has syllable split data, the plain word text
 * is hidden and a nested flex-wrapped WordsListChildAdapter shows the pieces instead. The phonetic
 * line then joins each piece's letterSymbol. Otherwise the phonetic line falls back to the
 * whole-word English symbol. Taps on a split piece and on the content button both go to one
 * OnItemViewClickListener with the row's layout position. setStudyType controls the badge, and a
 * font-size offset read through MMKVUtils scales the phonetic text.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class WordsSearchListAdapter extends BaseQuickAdapter<WordsBean, BaseViewHolder> {

    /**
     * Receives the tapped view and the row's layout position. The position is read at click time,
     * not at bind time, so it reflects the row's current place.
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(View view, int position);
    }

    private OnItemViewClickListener mOnItemClickListener;


    private List<WordsBean> mList;
    private Context mContext;
    /**
     * Position of the row whose child adapter is put in split mode, compared with each row's
     * layout position. At -1 no row matches, so every child adapter gets false.
     */
    private int mCheckItem = -1;
    /**
     * When this is 1, convert hides the study-count badge on every row.
     */
    private int mStudyType = 0;

    public WordsSearchListAdapter(Context context, List<WordsBean> list) {
        super(R.layout.words_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, WordsBean item) {
        ((SwipeMenuLayout) helper.itemView).setSwipeEnable(false);

        // The name is shown by default here; the split branch further down hides it again.
        helper.setGone(R.id.words_list_item_name, false);
        helper.setText(R.id.words_list_item_name, item.getWords());
        // A zero new_words_id is filled from the item's own id. This changes the bean inside the
        // adapter's list during binding.
        if (item.getNew_words_id() == 0)
            item.setNew_words_id(item.getId());

        TextView explain = helper.getView(R.id.words_list_item_explain);
        if (item.getAll_wordBookTranslate() == null || item.getAll_wordBookTranslate().isEmpty()) {
            explain.setText("");
        } else {
            // Translations separated by '|' are shown one per line, so "a|b" becomes "a" and "b"
            // on two lines.
            if (item.getAll_wordBookTranslate().contains("|")) {
                explain.setText(item.getAll_wordBookTranslate().replace("|", "\n"));
            } else {
                explain.setText(item.getAll_wordBookTranslate());
            }
        }


        // The phonetic text size is 11sp plus the stored offset; an offset of 3 gives 14sp.
        int wordsSize = 11 + MMKVUtils.INSTANCE.getInt("wordFontSize");

        TextView phonetic = helper.getView(R.id.words_list_item_phonetic);
        phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, wordsSize);

        StringBuilder str = new StringBuilder();
        RecyclerView rv = helper.getView(R.id.words_list_item_rv);

        // The piece symbols are appended in list order. Pieces with symbols "kæ" and "t" give
        // "/kæt/".
        if (item.getEn_syllable_letterSplitDataList() != null && item.getEn_syllable_letterSplitDataList().size() > 0) {
            for (int i = 0; i < item.getEn_syllable_letterSplitDataList().size(); i++) {
                str.append(item.getEn_syllable_letterSplitDataList().get(i).getLetterSymbol());
            }
            phonetic.setText("/" + str + "/");
            // A new layout manager and child adapter are built on every bind, because this
            // RecyclerView is reused for different rows.
            rv.setLayoutManager(new FlexboxLayoutManager(mContext));
            WordsListChildAdapter letterAdapter = new WordsListChildAdapter(mContext, item.getEn_syllable_letterSplitDataList());
            rv.setAdapter(letterAdapter);
            letterAdapter.setSplitItem(mCheckItem == helper.getLayoutPosition());
            letterAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener != null) {
                        // Taps on a piece report the parent row's position, not the piece's index
                        // inside the child list.
                        mOnItemClickListener.onItemViewClick(view, helper.getLayoutPosition());
                    }
                }
            });
            rv.setVisibility(View.VISIBLE);
            // The pieces already spell the word, so the plain name is hidden.
            helper.setGone(R.id.words_list_item_name, true);
        } else {
            if (!StringUtil.isNullOrEmpty(item.getWordSymbolEn())) {
                phonetic.setText("/" + item.getWordSymbolEn() + "/");
            } else {
                phonetic.setText("");
            }
            // The text is set and the name shown again, because a recycled view may come from a
            // row where the split branch hid it.
            helper.setText(R.id.words_list_item_name, item.getWords());
            helper.setGone(R.id.words_list_item_name, false);
            rv.setVisibility(View.GONE);
        }
        // An empty or null count shows as "0".
        helper.setText(R.id.words_list_item_study_num, !StringUtil.isNullOrEmpty(item.getNum()) ? item.getNum() : "0");


        // Status 1 sets its label and a green badge. Status 2 changes only the badge colour and
        // leaves the label text as the view already has it. Any other value, including 0, takes
        // the default label and an orange badge.
        switch (item.getWords_study_log_status()) {
            default:
                helper.setText(R.id.words_list_item_three_btn, "已掌握");
                helper.setBackgroundColor(R.id.words_list_item_study_num, Color.parseColor("#FF9403"));
                break;
            case 1:
                helper.setText(R.id.words_list_item_three_btn, "未掌握");
                helper.setBackgroundColor(R.id.words_list_item_study_num, Color.parseColor("#00AC47"));
                break;
            case 2:
                helper.setBackgroundColor(R.id.words_list_item_study_num, Color.parseColor("#F40E0F"));
                break;
        }

        // The badge is hidden when the study type is 1 and shown for every other value.
        helper.setGone(R.id.words_list_item_study_num, mStudyType == 1);
        // A new listener is set on every bind, replacing the one from the row that last used this
        // view.
        helper.getView(R.id.words_list_item_content_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemViewClick(v, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setStudyType(int studyType) {
        mStudyType = studyType;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener itemViewClickListener) {
        mOnItemClickListener = itemViewClickListener;
    }

}
