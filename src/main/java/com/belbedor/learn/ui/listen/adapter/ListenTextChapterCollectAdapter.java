/*
 * Shows a collected English and Chinese sentence pair in a swipe menu row and can mask either
 * language. Two taps are forwarded to a listener: the delete button, which also closes the swipe
 * menu, and the row body. The masking mode comes from setCoverAdapter and the listener from
 * setOnItemCollectClickListener. Both are read only at bind or click time, so setting them does
 * not redraw anything.
 */
package com.belbedor.learn.ui.listen.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.listen.bean.ListenChapterCollectBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

//章节收藏
public class ListenTextChapterCollectAdapter extends BaseQuickAdapter<ListenChapterCollectBean, BaseViewHolder> {
    private Context mContext;
    private List<ListenChapterCollectBean> mList;
    /**
     * Any other value, including the default 0, shows both lines.
     */
    private int mCoverType;//1为隐藏英文封面、2为隐藏中文封面

    public ListenTextChapterCollectAdapter(Context context, List<ListenChapterCollectBean> chapterBeans) {
        super(R.layout.listen_text_chapter_collect_item, chapterBeans);
        this.mContext = context;
        this.mList = chapterBeans;
    }

    /**
     * The item root is cast to SwipeMenuLayout, so the item layout's root must be that view or
     * binding throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder holder, ListenChapterCollectBean itemBean) {
        ((SwipeMenuLayout) holder.itemView).setIos(false);//这个属性是阻塞菜单，不会阻塞
        ((SwipeMenuLayout) holder.itemView).setSwipeEnable(true);
        holder.setText(R.id.listen_text_chapter_collect_item_title, itemBean.getEn_sentence());
        holder.setText(R.id.listen_text_chapter_collect_item_chinese, itemBean.getZh_sentence());

        // A line is masked by painting its text in the same color as its background, so the text
        // keeps its space in the row but cannot be seen.
        holder.setBackgroundColor(R.id.listen_text_chapter_collect_item_title, mCoverType == 1 ? Color.parseColor("#FBFBFB") : Color.parseColor("#FFFFFF"));
        holder.setTextColor(R.id.listen_text_chapter_collect_item_title, mCoverType == 1 ? Color.parseColor("#FBFBFB") : Color.parseColor("#555555"));
        holder.setBackgroundColor(R.id.listen_text_chapter_collect_item_chinese, mCoverType == 2 ? Color.parseColor("#FBFBFB") : Color.parseColor("#FFFFFF"));
        holder.setTextColor(R.id.listen_text_chapter_collect_item_chinese, mCoverType == 2 ? Color.parseColor("#FBFBFB") : Color.parseColor("#999999"));

        // Listeners are attached again on every bind. The position is read at click time through
        // getLayoutPosition, so it reflects where the row is now, not where it was when bound.
        holder.getView(R.id.listen_text_chapter_collect_item_del_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemCollectClickListener != null) {
                    // The menu is closed after the callback, so the listener gets the position
                    // before the menu animates shut.
                    mOnItemCollectClickListener.onItemCollectClick(holder.getLayoutPosition());
                }
                ((SwipeMenuLayout) holder.itemView).smoothClose();
            }
        });

        holder.getView(R.id.listen_text_chapter_collect_item_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemCollectClickListener != null) {
                    mOnItemCollectClickListener.onItemViewClick(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Only stores the mode; visible rows change after they are rebound.
     */
    public void setCoverAdapter(int coverType) {
        this.mCoverType = coverType;
    }

    private OnItemCollectClickListener mOnItemCollectClickListener;

    public void setOnItemCollectClickListener(OnItemCollectClickListener onItemCollectClickListener) {
        this.mOnItemCollectClickListener = onItemCollectClickListener;
    }

    /**
     * onItemCollectClick is fired by the delete button and onItemViewClick by the row body. Both
     * receive the layout position.
     */
    public interface OnItemCollectClickListener {
        void onItemCollectClick(int position);

        void onItemViewClick(int position);
    }
}
