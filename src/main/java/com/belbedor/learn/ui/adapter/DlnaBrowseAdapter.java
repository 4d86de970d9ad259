/*
 * Binds discovered Lelink cast devices into a list, one row per LelinkServiceInfo, using the
 * device item layout given to the base adapter.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.belbedor.learn.R;

import java.util.List;

public class DlnaBrowseAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {

    private Context mContext;
    private List<LelinkServiceInfo> mList;

    public DlnaBrowseAdapter(Context context, List<LelinkServiceInfo> list) {
        super(R.layout.video_dlna_device_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, LelinkServiceInfo entity) {

        holder.setText(R.id.listview_item_line_one, entity.getName());
        // The second line joins the name and the port with a space, so a device named Room on port
        // 8080 shows as Room 8080.
        holder.setText(R.id.listview_item_line_two, entity.getName() + " " + entity.getPort());
    }
}
