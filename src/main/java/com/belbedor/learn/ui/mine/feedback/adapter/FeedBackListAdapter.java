/*
 * Binds each feedback record into a list row: a numbered heading, the content text, an optional
 * reply block and a grid of pictures that opens a full-screen viewer when tapped. convert runs for
 * every row that is bound, and rows are recycled. So each branch sets the visibility of the image
 * grid and the reply block explicitly, and a row never keeps state from the record it showed
 * before.
 */
package com.belbedor.learn.ui.mine.feedback.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.mine.feedback.bean.FeedBackBean;
import com.belbedor.learn.utils.PictureShowUtil;
import com.belbedor.learn.widget.imageGrid.NinePhotoChoiceView;
import com.belbedor.learn.widget.imageGrid.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {

    private List<FeedBackBean> mList;

    private Context mContext;

    public FeedBackListAdapter(Context context, List<FeedBackBean> list) {
        super(R.layout.feed_back_list_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedBackBean feedBackBean) {

        //选择图片的view
        NinePhotoChoiceView photoView = baseViewHolder.getView(R.id.feed_back_item_images);
        // Null or empty image entries are skipped. A record whose entries are all blank therefore
        // ends with an empty list and takes the GONE branch below. For example, ["a.jpg", "",
        // "b.jpg"] yields two grid items.
        if (StringUtil.isListNotEmpty(feedBackBean.getImage_arr())) {
            List<ImageBean> imageBeanList = new ArrayList<>();
            for (int i = 0; i < feedBackBean.getImage_arr().size(); i++) {
                if (!StringUtil.isNullOrEmpty(feedBackBean.getImage_arr().get(i))) {
                    ImageBean imageBean = new ImageBean();
                    // Each kept entry becomes an ImageBean with setLocation(false) and a path that
                    // StringUtil.getHttpImage builds from the raw entry.
                    imageBean.setLocation(false);
                    imageBean.setPath(StringUtil.getHttpImage(feedBackBean.getImage_arr().get(i)));
                    imageBeanList.add(imageBean);
                }
            }
            if (StringUtil.isListNotEmpty(imageBeanList)) {
                // Capping the grid at the image count limits it to exactly the pictures shown. The
                // delete and add callbacks below are left empty, so here the grid only displays
                // pictures.
                photoView.setMaxNum(imageBeanList.size());
                photoView.setDataList(imageBeanList);
                photoView.setVisibility(View.VISIBLE);
                photoView.setOnRecyclerViewClickListener(new NinePhotoChoiceView.OnRecyclerViewClickListener() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        // Rebuilds the URL list with the same filter as above, so the tapped
                        // position lines up with the viewer's list. With ["a.jpg", "", "b.jpg"], a
                        // tap on the second cell passes position 1, which is b.jpg.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < feedBackBean.getImage_arr().size(); i++) {
                            if (!StringUtil.isNullOrEmpty(feedBackBean.getImage_arr().get(i))) {
                                stringList.add(StringUtil.getHttpImage(feedBackBean.getImage_arr().get(i)));
                            }
                        }
                        PictureShowUtil.imageShow(mContext, position, stringList);
                    }

                    @Override
                    public void onItemDeleteClickListener(View view, int position) {

                    }

                    @Override
                    public void onItemAddClickListener(int maxNum) {

                    }
                });
            } else {
                photoView.setVisibility(View.GONE);
            }
        } else {
            photoView.setVisibility(View.GONE);
        }

        // The number comes from the layout position, so the first row reads 反馈1： and rows are
        // numbered in list order, not by any field of the record.
        baseViewHolder.setText(R.id.feed_back_item_num, "反馈" + (baseViewHolder.getLayoutPosition() + 1) + "：");

        baseViewHolder.setText(R.id.feed_back_item_title,
                !StringUtil.isNullOrEmpty(feedBackBean.getContent()) ? feedBackBean.getContent() : "");

        if (!StringUtil.isNullOrEmpty(feedBackBean.getReply_text())) {
            baseViewHolder.setText(R.id.feed_back_item_reply, feedBackBean.getReply_text());
            baseViewHolder.setGone(R.id.feed_back_item_reply_view, false);
        } else {
            baseViewHolder.setGone(R.id.feed_back_item_reply_view, true);
        }

    }
}
