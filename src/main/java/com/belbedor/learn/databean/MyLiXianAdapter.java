/*
 * Binds a caller-owned list of OfflineMediaBean rows to a RecyclerView; the adapter keeps the same
 * list reference, so the caller's adds and removes show once it calls a notify method. The checked
 * state lives on each bean, and both setEditMode and the row click change it, so the caller reads
 * the selection straight from its list with isCheck(). Row names come from MMKV, not from the
 * bean.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.belbedor.learn.R;
import com.belbedor.learn.databinding.LixianItemBinding;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.utils.MMKVUtils;

import java.util.List;

/**
 * The downloaded chapters: cover and name (stored under "<chapterId>Name" when downloaded). In edit
 * mode a tap checks or unchecks a row instead of opening it.
 */
public class MyLiXianAdapter extends RecyclerView.Adapter<MyLiXianAdapter.ViewHolder> {
    private final Context mContext;
    private final List<OfflineMediaBean> mList;
    private boolean mEditMode;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public MyLiXianAdapter(Context context, List<OfflineMediaBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LixianItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineMediaBean bean = mList.get(position);
        // The key is the item id followed by "Name": item 57 reads "57Name"; a chapter with no
        // stored name shows whatever MMKVUtils returns for a missing key.
        holder.binding.tvName.setText(MMKVUtils.INSTANCE.getString(bean.getItemId() + "Name"));
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap;
        // the radius is the dp_5 dimension converted to pixels.
        GlideApp.with(holder.itemView)
                .load(bean.getImagePath())
                .transform(new CenterCrop(), new RoundedCorners((int) mContext.getResources().getDimension(R.dimen.dp_5)))
                .into(holder.binding.ivImage);
        // Outside edit mode the icon is hidden, but its image is still set from isCheck(), so it
        // is already correct when edit mode turns on.
        holder.binding.offlineItemEditIcon.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        holder.binding.offlineItemEditIcon.setImageResource(bean.isCheck() ? R.drawable.xuanzhong_ic : R.drawable.weixuanzhong_ic);
        holder.itemView.setOnClickListener(v -> {
            if (mEditMode) {
                // The bean is toggled in place and the row is rebound at its current adapter
                // position, because the position captured at bind time may be stale after rows
                // move.
                bean.setCheck(!bean.isCheck());
                notifyItemChanged(holder.getBindingAdapterPosition());
            }
            // The listener is called in both modes, after the toggle, so in edit mode it already
            // sees the new check state.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Without a listener the long press returns false, so it is not consumed and counts as
            // unhandled.
            if (mOnItemLongClickListener == null) {
                return false;
            }
            mOnItemLongClickListener.onItemLongClick(holder.getBindingAdapterPosition(), bean);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** Edit mode shows the check marks; leaving it unchecks every row. */
    public void setEditMode(boolean editMode) {
        // Nothing is notified here: the caller has to refresh the list afterwards, or visible rows
        // keep their old icons until they are rebound.
        mEditMode = editMode;
        if (!editMode) {
            // Clearing on exit means the next edit session starts with nothing selected.
            for (OfflineMediaBean bean : mList) {
                bean.setCheck(false);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(OfflineMediaBean mediaBean);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int pos, OfflineMediaBean mediaBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LixianItemBinding binding;

        public ViewHolder(LixianItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
