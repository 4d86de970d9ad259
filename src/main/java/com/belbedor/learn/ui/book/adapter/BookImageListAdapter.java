/*
 * Loads each image address in the list into an image row with Glide, after passing it through
 * StringUtil.getHttpImage.
 */
package com.belbedor.learn.ui.book.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.utils.ScreenUtil;

import java.util.List;

public class BookImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> mList;
    private Context mContext;


    public BookImageListAdapter(Context context, List<String> mData) {
        super(R.layout.course_detail_img, mData);
        this.mContext = context;
        mList = mData;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView image = holder.getView(R.id.course_detail_iv);
        // The size limit is the screen width by three screen heights, so fitCenter scales a tall
        // image to fit that box. Math.max keeps both values at least 1, because Glide's override
        // rejects zero or negative sizes.
        final int tWidth = Math.max(ScreenUtil.getScreenWidth(mContext), 1);
        final int tHeight = Math.max(ScreenUtil.getScreenHeight(mContext) * 3, 1);
        GlideApp.with(mContext).load(StringUtil.getHttpImage(item)).fitCenter().override(tWidth, tHeight).into(image);

    }

}
