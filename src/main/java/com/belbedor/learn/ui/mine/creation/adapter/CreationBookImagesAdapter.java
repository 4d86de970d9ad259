/*
 * Shows a list of image paths, one image per row. Each path is turned into a full image address by
 * StringUtil.getHttpImage and loaded by Glide into the row's ImageView. The load is tied to the
 * context given to the constructor.
 */
package com.belbedor.learn.ui.mine.creation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class CreationBookImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> mList;
    private Context mContext;

    public CreationBookImagesAdapter(Context context, List<String> list) {
        super(R.layout.course_detail_img, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView view = holder.getView(R.id.course_detail_iv);
        // 加载指定的图片
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(item))
                .into(view);
    }
}
