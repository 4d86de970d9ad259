/*
 * RecyclerView adapter listing invite detail entries. Each row shows an avatar, a nickname, a memo
 * and a money amount prefixed with ¥. It starts with an empty list, so getItemCount is 0 until
 * setDatas swaps in the caller's list and rebinds every row. getDatas exposes the same list the
 * adapter reads.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.http.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class InviteItemAdater extends RecyclerView.Adapter<InviteItemAdater.ViewHolder> {
   private Context mContext;
   private List<InviteDetailBean.Detail> mDatas;

    public InviteItemAdater(Context context){
        mContext = context;
        mDatas =  new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.yaoqing_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InviteDetailBean.Detail detail = mDatas.get(position);
        // The avatar value is passed through StringUtil.getHttpImage before any check, so that
        // result is what decides whether a load happens.
        String path = StringUtil.getHttpImage(detail.getOrderUserAvatar());
        // isTrimEmpty treats null, empty and whitespace-only paths alike, and in those cases the
        // Glide load is skipped.
        if (!StringUtils.isTrimEmpty(path)){
            GlideApp.with(holder.itemView).load(path).into(holder.siv_avatar);
        }
        holder.tv_name.setText(detail.getOrderUserNickname());
        holder.tv_yongjin_type.setText(detail.getMemo());
        // Built by string concatenation, so the amount appears as its string form after ¥, with no
        // rounding or padding here; for example, 12.5 shows as ¥12.5.
        holder.tv_yongjin_num.setText("¥"+detail.getMoney());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns the live list, not a copy; edits made through it only show after a notify call.
     */
    public List<InviteDetailBean.Detail> getDatas() {
        return mDatas;
    }

    /**
     * Stores the caller's reference and triggers a full rebind.
     */
    public void setDatas(List<InviteDetailBean.Detail> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView siv_avatar;
        private TextView tv_name;
        private TextView tv_yongjin_type;
        private TextView tv_yongjin_num;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            siv_avatar    = itemView.findViewById(R.id.siv_avatar);
            tv_name       = itemView.findViewById(R.id.tv_name);
            tv_yongjin_type       = itemView.findViewById(R.id.tv_yongjin_type);
            tv_yongjin_num       = itemView.findViewById(R.id.tv_yongjin_num);
        }
    }
}
