/*
 * Shows a list of image path strings, one image per row, loaded asynchronously with Glide.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

/**
 * 试卷图片Adapter
 */
public class ExamPaperImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private List<String> mList;

    public ExamPaperImageAdapter(Context context, List<String> exams) {
        super(R.layout.exam_paper_image_item, exams);
        this.mContext = context;
        this.mList = exams;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.exam_paper_image);
        // Each string first goes through StringUtil.getHttpImage, and Glide loads the result into
        // the row's ImageView. The request is tied to mContext, so it follows that context's
        // lifecycle and replaces whatever a recycled row showed.
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(item))
                .into(imageView);
    }

}
