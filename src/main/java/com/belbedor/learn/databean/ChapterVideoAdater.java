/*
 * Lists CatalogApi chapters in a RecyclerView, showing each title, study progress, learner count
 * and a trial badge. The purchase flag and the current chapter id are fixed at construction and
 * decide how every row is drawn. The matching chapter gets a highlight color, and when the course
 * is not bought, trial-enabled chapters show the badge. Row taps go to an optional
 * OnItemClickListener with the tapped entity.
 */
package com.belbedor.learn.databean;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.CatalogApi;

import java.util.ArrayList;
import java.util.List;

public class ChapterVideoAdater extends RecyclerView.Adapter<ChapterVideoAdater.ViewHolder> {
    private List<CatalogApi.Entity> mDatas = new ArrayList<>();
    private int isbuy = 0;
    /**
     * Compared with each entity's id to pick the highlighted row; there is no setter, so a new
     * current chapter needs a new adapter.
     */
    private int mChapterId;

    public ChapterVideoAdater(int is_buy,int chapter_id) {
        this.isbuy = is_buy;
        this.mChapterId = chapter_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_catalog_video_item, parent, false);
        // 提供给当前的行创建一个ViewHolder对象
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 给position位置的行绑定数据
        CatalogApi.Entity bean = mDatas.get(position);
        holder.catalog_title.setText(bean.getChapter_name());
        holder.catalog_title.setTextColor(Color.parseColor(mChapterId == bean.getId()?"#ff4501":"#333333"));
        // Progress above zero shows a percentage capped at 100, so 130 displays 已学100%; zero or
        // less shows 未学 on a grey background.
        if (bean.getStudy_progress() > 0) {
            holder.proportion.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FEEBED")).intoBackground();
            holder.proportion.getTextColorBuilder().setTextColor(Color.parseColor("#E87F9C")).intoTextColor();
            holder.proportion.setText("已学" + (bean.getStudy_progress() <= 100 ? bean.getStudy_progress() : 100) + "%");
        } else {
            holder.proportion.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EDECEC")).intoBackground();
            holder.proportion.setTextColor(Color.parseColor("#666666"));
            holder.proportion.setText("未学");
        }
        holder.time_count.setText(bean.getStudy_count() + "人学习");
        // The listener is read at tap time, so setting it after binding still works; taps are
        // ignored while it is null.
        holder.cl_catalgo_item.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean);
            }
        });

        // 未购买且该章节可试学时显示试学标签
        if (isbuy == 0 && bean.is_study() ==1) {
            holder.try_learn.setVisibility(View.VISIBLE);
        } else {
            holder.try_learn.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<CatalogApi.Entity> getDatas() {
        return mDatas;
    }
    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setDatas(List<CatalogApi.Entity> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    // 1.自定义ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView catalog_title,time_count;
        private ShapeTextView proportion;
        private ConstraintLayout cl_catalgo_item;
        private ShapeTextView try_learn;
        private View view_line;
        private TextView tv_yongjin_num;
        /**
         * Child views are found once per inflated row and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            catalog_title = itemView.findViewById(R.id.catalog_title);
            proportion = itemView.findViewById(R.id.proportion);
            time_count = itemView.findViewById(R.id.time_count);
            cl_catalgo_item = itemView.findViewById(R.id.cl_catalgo_item);
            try_learn = itemView.findViewById(R.id.try_learn);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;
    // 2.自定义ItemClick接口及其set方法

    public interface OnItemClickListener {
        /**
         * Receives the entity of the tapped row.
         */
        void onItemClick(CatalogApi.Entity entity);
    }

}
