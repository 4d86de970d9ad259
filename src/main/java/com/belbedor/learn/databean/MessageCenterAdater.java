/*
 * Shows message-center entries in a RecyclerView. Each row gets a creation time, a title, and the
 * same content string shown twice: once parsed as HTML in a TextView and once as a page in a
 * WebView. The list comes from the constructor or from setDatas and is held by reference. Tapping
 * a row passes its bound position to the click listener, if one was registered with
 * setOnItemClickListener.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterAdater extends RecyclerView.Adapter<MessageCenterAdater.ViewHolder> {

    private Context mcontext;
    /**
     * The constructor and setDatas replace this list with the caller's own list rather than a
     * copy, so later changes to that list show only after a notify call.
     */
    private List<MessageCenterBean.DataBean> mDatas=new ArrayList<>();
    private ViewHolder holder;
    private OnItemClickListener mOnItemClickListener;

    public MessageCenterAdater(Context context, List<MessageCenterBean.DataBean> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messagecenterlistitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        this.holder = holder;
        holder.tv_system_message_time.setText(mDatas.get(position).getCreateTime());
        holder.tv_system_message.setText(mDatas.get(position).getTitle());
        // Html.fromHtml with a flags argument needs API 24 or later; it turns the content into
        // styled text so tags do not show as raw markup.
        holder.tv_text_mssage.setText(Html.fromHtml(mDatas.get(position).getContent(), Html.FROM_HTML_MODE_LEGACY));
        holder.wv_text_mssage.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        holder.wv_text_mssage.setWebViewClient(new WebViewClient());
        String content = mDatas.get(position).getContent();
        // With a null base URL, relative links or images in the content have no base to resolve
        // against; the string is loaded as UTF-8 HTML.
        holder.wv_text_mssage.loadDataWithBaseURL (null, content, "text/html",  "UTF-8", null);
        //消息中心列表的点击事件
        holder.csl_system_message_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and the tap is dropped when no
                // listener has been set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //系统消息标题
        private TextView tv_system_message;
        //系统消息时间
        private TextView tv_system_message_time;
        //系统消息文本内容
        private TextView tv_text_mssage;
        //系统消息文本消息
        private WebView wv_text_mssage;
        //系统消息列表布局
        private ConstraintLayout csl_system_message_item;
        //系统消息图标
        private ImageView iv_system_icon;

        public ViewHolder(View view) {
            super(view);
            this.tv_system_message = view.findViewById(R.id.tv_system_message);
            this.tv_system_message_time = view.findViewById(R.id.tv_system_message_time);
            this.tv_text_mssage = view.findViewById(R.id.tv_text_mssage);
            this.wv_text_mssage = view.findViewById(R.id.wv_text_mssage);
            // The view id here is scl_system_message; the layout must contain it, or the
            // setOnClickListener call in onBindViewHolder throws on null.
            this.csl_system_message_item = view.findViewById(R.id.scl_system_message);
            this.iv_system_icon = view.findViewById(R.id.iv_system_icon);
        }
    }

    /**
     * 改变数据集合
     * @param mDatas
     */
    public void setDatas(List<MessageCenterBean.DataBean> mDatas) {
        // Replaces the whole list and rebinds every row, with no per-item change animations.
        this.mDatas=mDatas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * 消息中心列表的点击事件
         *
         */
        void onItemClick(int pos);
    }

    /**
     * 对外提供方法，用于设置item点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
