/*
 * Shows a list of NoteListBean notes in a RecyclerView, one inflated row per entry, with text
 * fields and a formatted date. Each row's share, delete and edit buttons pass that row's note to a
 * single OnItemChildClickListener set by the caller. Until a listener is set, those taps do
 * nothing. setDatas swaps in a whole new list and redraws every row.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.belbedor.learn.R;

import java.util.ArrayList;
import java.util.List;

public class BIjiListAdater extends RecyclerView.Adapter<BIjiListAdater.ViewHolder> {
    private Context mContext;
    private List<NoteListBean> dataList = new ArrayList<>();

    public BIjiListAdater(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public BIjiListAdater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bijilist_item,parent,false);

        return new BIjiListAdater.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BIjiListAdater.ViewHolder holder, int position) {
        // The click lambdas below capture this note, and each bind sets fresh listeners, so a
        // recycled row reports only the note it currently shows.
        NoteListBean entity_read = dataList.get(position);
        holder.tv_note_content.setText(entity_read.getContent());
        holder.tv_content.setText(entity_read.getVttBody());
        holder.tv_book_name.setText(entity_read.getBookName());
        holder.tv_chapter_name.setText(entity_read.getChapterName());
        // The stored creation time is treated as seconds and multiplied by 1000 to get the
        // milliseconds TimeUtils expects, then printed as year.month.day.
        holder.tv_time.setText(TimeUtils.millis2String(entity_read.getCreatetime().intValue() *1000l, "yyyy.MM.dd"));
        holder.tv_share_text.setOnClickListener(v->{
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onShareClick(entity_read);
            }
        });
        holder.tv_delete.setOnClickListener(v->{
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onDelClick(entity_read);
            }
        });
        holder.tv_bianji.setOnClickListener(v->{
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onEditClick(entity_read);
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it show on screen only
     * after a notify call.
     */
    public List<NoteListBean> getDatas() {
        return dataList;
    }
    /**
     * Keeps the given list by reference rather than copying it, and refreshes all rows because no
     * per-item change is known.
     */
    public void setDatas(List<NoteListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only sets text and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_note_content,tv_content,tv_book_name,tv_time,tv_chapter_name;
        private TextView tv_bianji,tv_delete,tv_share_text;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_note_content = itemView.findViewById(R.id.tv_note_content);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_book_name = itemView.findViewById(R.id.tv_book_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_chapter_name = itemView.findViewById(R.id.tv_chapter_name);
            tv_bianji = itemView.findViewById(R.id.tv_bianji);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_share_text = itemView.findViewById(R.id.tv_share_text);
        }
    }

    /**
     * Each method receives the note of the row whose button was tapped.
     */
    public interface OnItemChildClickListener {
        void onShareClick(NoteListBean entity);
        void onDelClick(NoteListBean entity);
        void onEditClick(NoteListBean entity);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }
    private BIjiListAdater.OnItemChildClickListener mOnItemChildClickListener;
}
