/*
 * Binds each purchased book entry to a grid card. It loads the banner through Glide, fills in the
 * title, play count, vocabulary and description text, sizes the cover card from a width given at
 * construction, and hands a tag list to a TipsView. BaseQuickAdapter calls convert each time a row
 * is bound, so all per-item state is recomputed on every bind.
 */
package com.belbedor.learn.ui.purchased.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.widget.TipsView;

import java.util.ArrayList;
import java.util.List;

public class PurchasedBookGridAdapter extends BaseQuickAdapter<UserBookListApi.Entity, BaseViewHolder> {

    private Context mContext;
    private List<UserBookListApi.Entity> mList;
    /**
     * Width in pixels, used only to derive the cover card height in convert.
     */
    private int mScreenWidth;

    public PurchasedBookGridAdapter(Context context, List<UserBookListApi.Entity> list, int screenWidth) {
        super(R.layout.purchased_book_grid_item, list);
        this.mContext = context;
        this.mList = list;
        this.mScreenWidth = screenWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBookListApi.Entity item) {
        CardView imageView = helper.getView(R.id.recommend_item_image_view);
        TipsView recommendItemTips = helper.getView(R.id.recommend_item_tips);
        AppCompatImageView img = helper.getView(R.id.recommend_item_image);
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(item.getBanner_image()))
                .into(img);
        helper.setText(R.id.recommend_item_title, item.getBook_name());
        helper.setText(R.id.recommend_item_play_count, "🔥" + item.getPlay_num() + "播放");
        helper.setText(R.id.recommend_item_ch_count, "词汇量：" + item.getWord_stock());

        //词汇量等于0时，不显示
        helper.setGone(R.id.recommend_item_ch_count, item.getWord_stock() <= 0);
        helper.setText(R.id.recommend_item_content, item.getContent());
        // Card height is 1.4 times the given width, so 500 px gives 700 px, while the card width
        // stays MATCH_PARENT.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * 1.4));
        imageView.setLayoutParams(layoutParams);
        // The tag list always starts with the chapter total and then appends only non-empty
        // suitability labels; for example, 12 chapters and ["A", "", "B"] yield ["共12篇", "A",
        // "B"].
        List<String> dataList = new ArrayList<>();
        dataList.add(0, "共" + item.getBook_chapter_num() + "篇");
        // A null or empty suitability list adds no labels, leaving just the chapter count as the
        // only tag.
        if (StringUtil.isListNotEmpty(item.getSuitable_arr())) {
            for (int i = 0; i < item.getSuitable_arr().size(); i++) {
                if (!StringUtil.isNullOrEmpty(item.getSuitable_arr().get(i))) {
                    dataList.add(item.getSuitable_arr().get(i));
                }
            }
        }
        recommendItemTips.setTips(dataList);

    }

}
