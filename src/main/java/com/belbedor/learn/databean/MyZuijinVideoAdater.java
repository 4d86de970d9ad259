/*
 * Shows a list of GetLookLogBean rows. The adapter may start with null, which is replaced by an
 * empty list, and can later get a new list through setDatas, which redraws every row. Each row
 * takes its cover from the chapter, falling back to the book, and turns the stored seconds into a
 * local date and time. A click passes only the current adapter position, so the caller looks the
 * row up in its own list.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databinding.ZuijinvideoItemBinding;
import com.belbedor.learn.http.glide.GlideApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The recently watched chapters (book/getLookLog): cover, chapter name, the user's study count, the
 * trial tag and the time last watched. A tap hands the row's position to the listener.
 */
public class MyZuijinVideoAdater extends RecyclerView.Adapter<MyZuijinVideoAdater.ViewHolder> {
    private final Context mContext;
    private List<GetLookLogBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public MyZuijinVideoAdater(Context context, List<GetLookLogBean> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount never meets null before setDatas is
        // called.
        this.mList = list != null ? list : new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ZuijinvideoItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetLookLogBean bean = mList.get(position);
        String image = bean.getChapterRes() != null ? bean.getChapterRes().getBannerImage() : null;
        // The book's banner is used when the chapter is missing or its image is empty; if both are
        // missing, image stays null, getHttpImage turns it into "", and the error drawable is left
        // as the fallback.
        if (StringUtil.isNullOrEmpty(image) && bean.getBookRes() != null) {
            image = bean.getBookRes().getBanner_image();
        }
        GlideApp.with(holder.itemView).load(StringUtil.getHttpImage(image)).error(R.drawable.tingdu_logo).into(holder.binding.sivAvatar);
        holder.binding.tvName.setText(bean.getChapterName());
        holder.binding.stvStudyCount.setText("学习" + bean.getStudyCount() + "次");
        // The trial tag shows only when getIsStudy() is exactly 1; any other value hides it.
        holder.binding.tvShiting.setVisibility(bean.getIsStudy() == 1 ? View.VISIBLE : View.GONE);
        // updatetime is in seconds, so it is multiplied by the long 1000L before it becomes a
        // Date, e.g. 90 becomes 90000 ms; the text follows the device locale and time zone.
        holder.binding.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(bean.getUpdatetime() * 1000L)));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setDatas(List<GetLookLogBean> list) {
        // The new list is taken as it is, with no null check; it must not be null, because
        // getItemCount reads its size directly.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ZuijinvideoItemBinding binding;

        public ViewHolder(ZuijinvideoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
