/*
 * Lists VideoFollowLog items, each with a name, a cover image, a time string and a visibility
 * label. An edit mode, switched with setEditView, shows a check icon on each row. Selection is
 * stored as a flag on the items themselves, and getDatas returns that same list so callers can
 * read which items are checked. Binding while edit mode is off clears the bound item's flag, so
 * selections are lost once rows rebind outside edit mode. Row taps pass the item object to an
 * optional listener.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class MyGenduAdater extends RecyclerView.Adapter<MyGenduAdater.ViewHolder> {
    private Context mContext;
    private List<VideoFollowLog> mList=new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private boolean isEdit =false;

    public MyGenduAdater(Context context){
        this.mContext = context;
        this.mList=new ArrayList<>();
    }
    @Override
    public MyGenduAdater.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = View.inflate(viewGroup.getContext(), R.layout.mygendu_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyGenduAdater.ViewHolder holder, final int position) {
        VideoFollowLog videoFollowLog = mList.get(position);
        // The name falls back from chapter name to book name to an empty string. The empty case is
        // needed because a recycled row would otherwise keep the previous item's name.
        if (videoFollowLog.getBookChapterRes() != null) {
            holder.tv_name.setText(videoFollowLog.getBookChapterRes().getChapterName());
        }else if (videoFollowLog.getBookRes() != null) {
            holder.tv_name.setText(videoFollowLog.getBookRes().getBookName());
        }else {
            holder.tv_name.setText("");
        }
        // A failed image load shows the logo. Items with no book load the logo directly, which
        // also replaces any image left on a recycled row.
        if (videoFollowLog.getBookRes() != null) {
            GlideApp.with(mContext)
                    .load(StringUtil.getHttpImage(videoFollowLog.getBookRes().getBannerImage()))
                    .error(R.drawable.tingdu_logo)
                    .into(holder.siv_avatar);
        } else {
            GlideApp.with(mContext).load(R.drawable.tingdu_logo).into(holder.siv_avatar);
        }
        // getCreatetime must not return null here, since intValue is called on it.
        holder.tv_time.setText(VoiceTimeUtils.getTimeLongTostr(videoFollowLog.getCreatetime().intValue()));
        // getType must not be null because equals is called on it. Only "0" gets the only-me
        // label; every other value gets the visible-to-everyone label and colour.
        if (videoFollowLog.getType().equals("0")) {
            holder.tv_set_kejian.setText("仅自己可见");
            holder.tv_set_kejian.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#FF4502")).intoBackground();
            holder.tv_set_kejian.setTextColor(Color.parseColor("#FF4502"));
        }else {
            holder.tv_set_kejian.setText("所有人可见");
            holder.tv_set_kejian.getShapeDrawableBuilder().setStrokeColor(Color.parseColor("#00c255")).intoBackground();
            holder.tv_set_kejian.setTextColor(Color.parseColor("#00c255"));
        }
        // In edit mode the icon follows the stored flag; for example, an item with isCheck true
        // shows edit_sel_icon.
        if (isEdit) {
            holder.mEditIcon.setImageResource(mList.get(position).isCheck() ?
                    R.drawable.edit_sel_icon : R.drawable.edit_nol_icon);
            holder.mEditIcon.setVisibility(View.VISIBLE);
        } else {
            // 非编辑状态自动重置选择状态
            mList.get(position).setCheck(false);
            holder.mEditIcon.setVisibility(View.GONE);
        }
        // Outside edit mode the icon is GONE and cannot be tapped, so check flags change only
        // while editing.
        holder.mEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 取反当前position的选择状态
                mList.get(position).setCheck(!mList.get(position).isCheck());
                notifyItemChanged(position); // 刷新当前item
            }
        });
        // The row click is wired only if a listener exists at bind time; a listener set later
        // reaches only rows bound after that.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(videoFollowLog);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so callers read and change the same items,
     * including their check flags.
     */
    public List<VideoFollowLog> getDatas(){
        return mList;
    }
    /**
     * Only stores the flag. Rows show the new mode only once they are rebound, for example after a
     * notify call or setDatas.
     */
    public void setEditView(boolean b){
        isEdit = b;
    }
    public void setDatas(List<VideoFollowLog> list){
        // Keeps the caller's list by reference and rebinds all rows, so edit-mode state is applied
        // again to every item.
        this.mList = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(VideoFollowLog itemBean);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mEditIcon;
        private ImageView siv_avatar;
        private TextView tv_name,tv_time;
        private ShapeTextView tv_set_kejian;
        private View view_line;
        public ViewHolder(View itemView) {
            super(itemView);
            mEditIcon = itemView.findViewById(R.id.follow_along_item_edit_icon);
            siv_avatar = itemView.findViewById(R.id.siv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            // The view is a ShapeTextView so binding can recolour its stroke through
            // getShapeDrawableBuilder and intoBackground.
            tv_set_kejian = itemView.findViewById(R.id.tv_set_kejian);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
