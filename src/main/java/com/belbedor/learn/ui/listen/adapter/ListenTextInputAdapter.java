/*
 * Lays out a sentence as word cells for a fill-in exercise. Each cell shows the typed answer over
 * a hint of the original word, while punctuation is shown as-is with no underline. The cell at
 * mInputIndex is highlighted as the current input target. Once setInputOver(true) has been called,
 * each non-punctuation cell is graded when bound: the result is written back into the bean, and
 * wrong cells get a different underline color and an error icon. setInputAllRight(true) removes
 * the highlight. Neither flag setter notifies the adapter.
 */
package com.belbedor.learn.ui.listen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.listen.bean.ListenTextInputWordBean;

import java.util.List;

/**
 * @Describe 输入释义
 */
public class ListenTextInputAdapter extends BaseQuickAdapter<ListenTextInputWordBean, BaseViewHolder> {
    /**
     * Non-punctuation text cycles through these colors by layout position. Position 0 uses the
     * first color, and position 4 uses the second because 4 % 3 = 1.
     */
    private final int[] COLORS = new int[]{Color.parseColor("#46D394"), Color.parseColor("#FF9300"), Color.parseColor("#2983F9")};
    private Context mContext;
    private List<ListenTextInputWordBean> mList;
    /**
     * Layout position of the highlighted cell; starts at the first cell.
     */
    private int mInputIndex = 0;
    private boolean isInputOver = false, mAllRight = false;

    public ListenTextInputAdapter(Context context, List<ListenTextInputWordBean> list) {
        super(R.layout.listen_practice_input_word_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, ListenTextInputWordBean itemBean) {
        ShapeLinearLayout mItemView = holder.getView(R.id.listen_practice_input_item_view);
        TextView mItemTv = holder.getView(R.id.listen_practice_input_item_tv);

        int colorIndex = holder.getLayoutPosition() % COLORS.length;

        holder.setVisible(R.id.listen_practice_input_item_line, !itemBean.isPunctuation());

        // Binding writes the submit state into each bean it shows, so beans that are not bound
        // keep their earlier state.
        itemBean.setSubmit(isInputOver);
        // The error icon is hidden first and only shown again by the grading branch below, so a
        // recycled holder never carries a stale icon.
        holder.setGone(R.id.listen_practice_input_item_error_icon, true);

        // The original word is always the hint, so an empty answer shows the expected word in hint
        // style. Punctuation sets real text instead, which covers the hint.
        mItemTv.setHint(itemBean.getOriginalWord());
        mItemTv.setText(itemBean.isPunctuation() ? itemBean.getOriginalWord() :
                (StringUtil.isNullOrEmpty(itemBean.getInputWord()) ? "" : itemBean.getInputWord()));

        // The highlight applies only while not all answers are right. When all are right, every
        // cell gets the plain background and its position color.
        if (!mAllRight) {
            if (mInputIndex == holder.getLayoutPosition()) {
                mItemView.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#4DD8D8D8"))
                        .setStrokeColor(Color.parseColor("#979797"))
                        .intoBackground();
                // After submission, the highlighted cell's text switches from the neutral color to
                // its position color.
                if (isInputOver) {
                    mItemTv.setTextColor(COLORS[colorIndex]);
                } else {
                    mItemTv.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                mItemView.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#FFFFFF"))
                        .setStrokeColor(Color.parseColor("#FFFFFF"))
                        .intoBackground();
                mItemTv.setTextColor(itemBean.isPunctuation() ? Color.parseColor("#333333") : COLORS[colorIndex]);
            }
        } else {
            mItemView.getShapeDrawableBuilder()
                    .setSolidColor(Color.parseColor("#FFFFFF"))
                    .setStrokeColor(Color.parseColor("#FFFFFF"))
                    .intoBackground();
            mItemTv.setTextColor(itemBean.isPunctuation() ? Color.parseColor("#333333") : COLORS[colorIndex]);
        }

        //是否作答后赋值显示
        if (isInputOver) {
            if (!itemBean.isPunctuation()) {
                // An answer is correct when, after all whitespace is removed, it equals the
                // original word ignoring case. For example, "Hel lo" matches "hello", while a null
                // or empty answer is wrong.
                boolean correct = !StringUtil.isNullOrEmpty(itemBean.getInputWord()) && itemBean.getInputWord().replaceAll("\\s+", "").equalsIgnoreCase(itemBean.getOriginalWord());
                itemBean.setCorrect(correct);
                //设置下划线
                holder.setBackgroundColor(R.id.listen_practice_input_item_line,
                        correct ?
                                Color.parseColor("#333333") : Color.parseColor("#F74748"));
                //错误感叹号
                holder.setVisible(R.id.listen_practice_input_item_error_icon, !correct);
            }
        } else {
            // Before submission, every underline is reset to the default color, including on
            // recycled holders.
            holder.setBackgroundColor(R.id.listen_practice_input_item_line, Color.parseColor("#333333"));
        }
    }

    /**
     * Both the old and the new position are refreshed so the old highlight is cleared. If they are
     * the same, that row is notified twice.
     */
    public void setCheckPosition(int checkPosition) {
        int position = this.mInputIndex;
        this.mInputIndex = checkPosition;
        notifyItemChanged(position);
        notifyItemChanged(mInputIndex);
    }

    /**
     * Only stores the flag; it takes effect on the next bind.
     */
    public void setInputAllRight(boolean isRight) {
        this.mAllRight = isRight;
    }

    public void setInputOver(boolean isOver) {
        this.isInputOver = isOver;
    }
}
