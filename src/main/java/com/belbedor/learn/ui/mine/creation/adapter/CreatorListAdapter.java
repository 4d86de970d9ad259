/*
 * Shows a list of cover images, center-cropped with rounded corners, and marks one row as checked
 * with a bordered background. setCheckItemIndex moves the check and getCheckIndex reads it.
 */
package com.belbedor.learn.ui.mine.creation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.OpenCreaterApi;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.List;

public class CreatorListAdapter extends BaseQuickAdapter<OpenCreaterApi.Entity, BaseViewHolder> {

    private List<OpenCreaterApi.Entity> mList;
    private Context mContext;
    /**
     * Adapter position of the checked row. It starts at 0, so the first row is checked before any
     * selection is made.
     */
    private int mCheckIndex = 0;

    public CreatorListAdapter(Context context, List<OpenCreaterApi.Entity> list) {
        super(R.layout.vip_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, OpenCreaterApi.Entity item) {
        ImageView view = holder.getView(R.id.vip_img);
        // 加载指定的图片
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(item.getImage()))
                .transform(new CenterCrop(), new RoundedCorners((int) mContext.getResources().getDimension(R.dimen.dp_4)))
                .into(view);
        // Setting the background to 0 for unchecked rows removes a border left over on a recycled
        // view.
        view.setBackgroundResource(mCheckIndex == holder.getLayoutPosition() ? R.drawable.ff4603_border : 0);
    }

    public void setCheckItemIndex(int index) {
        if (mCheckIndex == index) return;
        int prvIndex = mCheckIndex;
        mCheckIndex = index;
        // Rebinds only the old and the new row. Moving the check from 0 to 2 rebinds rows 0 and 2
        // and leaves the rest alone.
        notifyItemChanged(prvIndex);
        notifyItemChanged(mCheckIndex);
    }

    public int getCheckIndex() {
        return mCheckIndex;
    }
}
