/*
 * Binds DLNA devices found for casting. Each row shows the device's friendly name from its details
 * on the first line and its display string on the second.
 */
package com.belbedor.learn.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnemex.dlnasender.api.bean.DeviceInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;

import java.util.List;

public class VideoDlnaDeviceAdapter extends BaseQuickAdapter<DeviceInfo,BaseViewHolder> {
    private Context mContext;
    private List<DeviceInfo> mList;
    private int mRVPadding;
    private boolean mAppPortrait;

    public VideoDlnaDeviceAdapter(@NonNull Context context, @Nullable List<DeviceInfo> list) {
        super(R.layout.video_dlna_device_item,list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceInfo info) {
        // Reads `getDevice().getDetails().getFriendlyName()` directly with no null checks, so each
        // `DeviceInfo` must carry a device with details.
        holder.setText(R.id.listview_item_line_one, info.getDevice().getDetails().getFriendlyName());
        holder.setText(R.id.listview_item_line_two, info.getDevice().getDisplayString());
    }
}
