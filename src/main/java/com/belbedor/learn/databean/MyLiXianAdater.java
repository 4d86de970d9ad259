/*
 * Shows a list of file path strings as rows, each with a name and a rounded thumbnail. A row's
 * name is its path with the download folder prefix removed, and its thumbnail is whichever file in
 * the image folder shares that name without its extension, loaded through Glide. Tapping a row
 * passes its full path to the listener set by setOnItemClickListener.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.idst.nui.FileUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.belbedor.learn.R;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLiXianAdater extends RecyclerView.Adapter<MyLiXianAdater.ViewHolder> {
    /**
     * Starts empty so the list shows no rows before setDatas is called.
     */
    private List<String> list ;

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public MyLiXianAdater(Context context) {
        this.mContext = context;
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        return new ViewHolder(mInflater.inflate(R.layout.lixian_item, parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String data = list.get(position);

        // For example, with FILE_PATH "/x/dl", "/x/dl/song.mp3" shows as "song.mp3"; strings
        // without that prefix are shown unchanged.
        String name = data.replace(DownloadUtil.FILE_PATH+"/","");
        holder.tv_name.setText(name);
        // The thumbnail is matched by base name, so "song.mp3" looks in IMAGE_PATH for a file
        // named "song".
        String localPath = FileUtils.findSameNameFiles(FileUtil.getFileNameWithoutExtension(name), DownloadUtil.IMAGE_PATH);

        GlideApp.with(holder.itemView)
                .load(localPath)
                .transform(new CenterCrop(),new RoundedCorners((int)mContext.getResources().getDimension(R.dimen.dp_5)))
                .into(holder.iv_image);
        // The listener field is read at tap time, so one set after binding still applies; with
        // none set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick( data);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    public void setDatas(List<String>  list) {

        this.list=list;
        notifyDataSetChanged();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private TextView tv_name;
        private View view_line;
        public ViewHolder(View view) {
            super(view);
            tv_name= view.findViewById(R.id.tv_name);
            iv_image = view.findViewById(R.id.iv_image);
            view_line = view.findViewById(R.id.view_line);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //这里自定义item的点击事件的监听器
    public interface OnItemClickListener {
        void onItemClick(String data);
    }
}
