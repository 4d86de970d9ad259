/*
 * Shows CreateCenterListBean records in a list, one inflated row per DataBean, with a cover image,
 * order time, name, amount and user ID. The caller supplies the list through setDatas, which
 * refreshes every row. The adapter keeps that list by reference, so changes made through getDatas
 * appear the next time the rows are refreshed.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.belbedor.learn.R;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCenterItemAdater extends RecyclerView.Adapter<CreateCenterItemAdater.ViewHolder> {
    private ViewHolder holder;
    private List<CreateCenterListBean.ListBean.DataBean> mDatas = new ArrayList<>();
    private Context context;

    public CreateCenterItemAdater(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.createcenter_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This field is overwritten on each bind, so it only ever refers to the most recently
        // bound row.
        this.holder=holder;
        CreateCenterListBean.ListBean.DataBean dataBean = mDatas.get(position);
        String httpImage = StringUtil.getHttpImage(dataBean.getBookImage());
        // Glide is only started when the resolved image string is not blank; otherwise the image
        // view is left unchanged.
        if (!StringUtils.isTrimEmpty(httpImage))
        {
            GlideApp.with(context).load(httpImage).into(holder.siv_avatar);
        }
        // getCreatetime() is unboxed with intValue(), so every DataBean must have a non-null
        // creation time.
        holder.tv_time.setText("下单时间： "+VoiceTimeUtils.getTimeLongTostr(mDatas.get(position).getCreatetime().intValue()));
        holder.tv_name.setText(dataBean.getBookName());
        // The same user amount fills both the unit price field and the total price field.
        holder.tv_jiage_num.setText("¥"+dataBean.getBookUserAmount());
        holder.tv_price_all.setText("¥"+dataBean.getBookUserAmount());
        holder.tv_beizu.setText("ID:"+dataBean.getUserId());
    //动态设置时间长度
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The width is the screen width from ScreenUtil minus 60, so a screen width of 1080 gives
        // the time text a width of 1020. It is recalculated on every bind.
        ConstraintLayout.LayoutParams layoutParams =(ConstraintLayout.LayoutParams) holder.tv_time.getLayoutParams();
        layoutParams.width=screenWidth-60;
        holder.tv_time.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<CreateCenterListBean.ListBean.DataBean> getDatas() {
        return mDatas;
    }

    /**
     * datas must not be null, because getItemCount calls size() on it. notifyDataSetChanged
     * rebinds every row instead of animating individual changes.
     */
    public void setDatas(List<CreateCenterListBean.ListBean.DataBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }



    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_x_num;
        private TextView tv_price_all;
        private TextView tv_jiage_num;
        private TextView tv_beizu;
        private ImageView siv_avatar;
        private TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            siv_avatar=itemView.findViewById(R.id.siv_avatar);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_jiage_num=itemView.findViewById(R.id.tv_jiage_num);
            tv_beizu=itemView.findViewById(R.id.tv_beizu);
            tv_x_num=itemView.findViewById(R.id.tv_x_num);
            tv_price_all=itemView.findViewById(R.id.tv_price_all);



        }
    }

}
