/*
 * Binds daily sentence rows: a cover image sized from the screen, the English and Chinese text,
 * the book name and the follow-read count. The cover width is computed once in the constructor and
 * reused, so every cover in the list has the same height.
 */
package com.belbedor.learn.ui.sentence.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.DaySentenceBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.utils.ScreenUtil;

import java.util.List;

public class DaySentenceListAdapter extends BaseQuickAdapter<DaySentenceBean, BaseViewHolder> {
    private Context mContext;
    private List<DaySentenceBean> mList;
    private int mScreenWidth;

    public DaySentenceListAdapter(Context context, List<DaySentenceBean> list) {
        super(R.layout.day_sentence_item, list);
        this.mContext = context;
        this.mList = list;
        // Base width is the screen width minus the dp_30 dimension.
        mScreenWidth = (int) (ScreenUtil.getScreenWidth(context) - context.getResources().getDimension(R.dimen.dp_30));
        int mScreenHeight = ScreenUtil.getScreenHeight(context);
        //当宽度大于高度时，按高度算出封面
        if (mScreenWidth > mScreenHeight) {
            mScreenWidth = (int) (mScreenHeight - context.getResources().getDimension(R.dimen.dp_30));
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DaySentenceBean data) {
        ImageView dayImage = helper.getView(R.id.sentence_day_day_image);
        // Height is 1.32 times the stored width; a width of 1050 px gives 1386 px. This replaces
        // any layout params the image had in the XML layout.
        dayImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 1.32)));
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(data.getImage()))
                .into(dayImage);
        // Empty fields are shown as blank text rather than left over from a recycled row.
        helper.setText(R.id.sentence_day_en_title, !StringUtil.isNullOrEmpty(data.getEn_sentence()) ? data.getEn_sentence() : "");
        helper.setText(R.id.sentence_day_ch_title, !StringUtil.isNullOrEmpty(data.getZh()) ? data.getZh() : "");
        helper.setText(R.id.sentence_day_book_title, !StringUtil.isNullOrEmpty(data.getBook_name()) ? data.getBook_name() : "");
        // An empty read_user_num is shown as 0 inside the fixed label text.
        helper.setText(R.id.sentence_day_record_num, "跟读·" + (!StringUtil.isNullOrEmpty(data.getRead_user_num()) ? data.getRead_user_num() : "0") + "人");
    }
}
