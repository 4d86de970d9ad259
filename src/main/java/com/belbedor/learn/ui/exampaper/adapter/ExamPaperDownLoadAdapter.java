/*
 * Binds exam paper entries into download rows that show only a title, picked by fallback: the
 * bean's name, else the last part of its download URL, else an empty string.
 */
package com.belbedor.learn.ui.exampaper.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperBean;

import java.util.List;

/**
 * 试卷下载Adapter
 */
public class ExamPaperDownLoadAdapter extends BaseQuickAdapter<ExamPaperBean, BaseViewHolder> {

    private Context mContext;
    private List<ExamPaperBean> mList;

    public ExamPaperDownLoadAdapter(Context context, List<ExamPaperBean> exams) {
        super(R.layout.exam_paper_download_item, exams);
        this.mContext = context;
        this.mList = exams;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperBean item) {
        // Every ".pdf" occurrence is removed, so "Unit 1.pdf" shows as "Unit 1". The empty-text
        // branch also resets a recycled row that still held an older title.
        if (!StringUtil.isNullOrEmpty(item.getName())) {
            helper.setText(R.id.exam_paper_download_item_title, item.getName().replace(".pdf", ""));
        } else {
            if (!StringUtil.isNullOrEmpty(item.getDownload_url())) {
                helper.setText(R.id.exam_paper_download_item_title, StringUtil.getUrlLastPart(item.getDownload_url()).replace(".pdf", ""));
            } else {
                helper.setText(R.id.exam_paper_download_item_title, "");
            }
        }
    }

}
