/*
 * Shows circle-cropped avatars of users who recorded a follow-read. The item in the last position
 * has its margins set to zero.
 */
package com.belbedor.learn.ui.sentence.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.ui.sentence.bean.DaySentenceAlbumBean;

import java.util.List;

public class DaySentenceReadUserAdapter extends BaseQuickAdapter<DaySentenceAlbumBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Kept so the bound position can be compared with the last index.
     */
    private List<DaySentenceAlbumBean> mList;

    public DaySentenceReadUserAdapter(Context context, List<DaySentenceAlbumBean> list) {
        super(R.layout.day_sentence_read_user_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DaySentenceAlbumBean data) {
        ShapeRelativeLayout layout = helper.getView(R.id.day_sentence_read_user_view);
        ImageView icon = helper.getView(R.id.day_sentence_read_user_icon);
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(data.getUser_avatar()))
                .circleCrop()
                .into(icon);
        // The last item has no margins
        if (helper.getLayoutPosition() == mList.size() - 1) {
            // Margins are changed only when the row's params support margins, and requestLayout
            // applies the new values.
            if (layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layout.getLayoutParams()).setMargins(0, 0, 0, 0);
                layout.requestLayout();
            }
        }
    }
}
