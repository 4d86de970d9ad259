/*
 * Binds chapter catalog entries to rows of a list layout, with two display modes chosen once by
 * the constructor's type value. When type is 1, each row shows practice minutes and sentence
 * counts and hides the percentage badge and learner count. Any other type shows a colored
 * learned-percentage badge and a learner count instead. A try-learn marker appears only when the
 * entry's is_study value equals 1.
 */
package com.belbedor.learn.ui.book.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.CatalogApi;

import java.util.List;

public class BookChapterListAdapter extends BaseQuickAdapter<CatalogApi.Entity, BaseViewHolder> {
    private List<CatalogApi.Entity> mList;
    private Context mContext;
    private int mType;


    public BookChapterListAdapter(Context context, List<CatalogApi.Entity> mData, int type) {
        super(R.layout.course_catalog_item, mData);
        this.mContext = context;
        mList = mData;
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder holder, CatalogApi.Entity item) {
        ShapeTextView proportion = holder.getView(R.id.proportion);
        ShapeTextView practiceTime = holder.getView(R.id.chapter_practice_time);
        ShapeTextView practiceProgress = holder.getView(R.id.chapter_practice_progress);
        holder.setText(R.id.catalog_title, item.getChapter_name());

        // setGone hides the marker for every value other than 1, so 0, 2 and negative values all
        // hide it.
        holder.setGone(R.id.try_learn, item.is_study() != 1);

        // Both branches set the visibility of all four views because rows are reused by the list;
        // a row that last showed the other mode would otherwise keep its views.
        if (mType == 1) {
            practiceTime.setText("练习时长:" + item.getMinutes() + "分钟");
            practiceProgress.setText("全部：" + item.getSentence_num() + "句     已学：" + item.getStudy_sentence_num() + "句    未学：" + item.getNot_study_sentence_num() + "句子");
            practiceTime.setVisibility(View.VISIBLE);
            practiceProgress.setVisibility(View.VISIBLE);
            proportion.setVisibility(View.GONE);
            holder.setGone(R.id.time_count, true);
        } else {
            holder.setText(R.id.time_count, item.getStudy_count() + "人学习");
            // Progress above zero gives a pink badge, capped so that 130 shows 已学100%. Zero or
            // negative progress gives a grey 未学 badge.
            if (item.getStudy_progress() > 0) {
                proportion.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FEEBED")).intoBackground();
                proportion.getTextColorBuilder().setTextColor(Color.parseColor("#E87F9C")).intoTextColor();
                proportion.setText("已学" + Math.min(item.getStudy_progress(), 100) + "%");
            } else {
                proportion.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EDECEC")).intoBackground();
                proportion.getTextColorBuilder().setTextColor(Color.parseColor("#666666")).intoTextColor();
                proportion.setText("未学");
            }
            proportion.setVisibility(View.VISIBLE);
            // The learner count line is hidden when the count is zero or negative.
            holder.setGone(R.id.time_count, item.getStudy_count() <= 0);
            practiceTime.setVisibility(View.GONE);
            practiceProgress.setVisibility(View.GONE);
        }

    }
}
