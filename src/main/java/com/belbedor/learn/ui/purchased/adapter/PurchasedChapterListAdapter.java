/*
 * Binds each catalog chapter to a card showing an optional cover image, a title, a learner count,
 * a trial badge and a study-progress pill. The constructor derives a content width from the screen
 * width once, and convert reuses it on every bind to size the cover area. ShapeTextView builders
 * recolour the pill according to the chapter's progress.
 */
package com.belbedor.learn.ui.purchased.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.utils.ScreenUtil;

import java.util.List;

public class PurchasedChapterListAdapter extends BaseQuickAdapter<CatalogApi.Entity, BaseViewHolder> {
    private int mItemWidth;
    private Context mContext;
    private List<CatalogApi.Entity> mList;

    public PurchasedChapterListAdapter(Context context, List<CatalogApi.Entity> list) {
        super(R.layout.purchased_chapter_list_item, list);
        this.mContext = context;
        this.mList = list;
        // Screen width minus the dp_128 dimension in pixels, computed once here, so later changes
        // in screen width are not picked up.
        this.mItemWidth = (int) (ScreenUtil.getScreenWidth(mContext) - mContext.getResources().getDimension(R.dimen.dp_128));

    }

    @Override
    protected void convert(BaseViewHolder helper, CatalogApi.Entity entity) {
        CardView purchasedChapterItemIconView = helper.getView(R.id.purchased_chapter_item_icon_view);
        // Cover height is 0.56 of that width; for example, a 1080 px screen with dp_128 at 384 px
        // gives 696, and so a card 389 px tall, plus a top margin of dp_12.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (mItemWidth * 0.56));
        int plr = (int) mContext.getResources().getDimension(R.dimen.dp_12);
        linearParams.setMargins(0, plr, 0, 0);
        purchasedChapterItemIconView.setLayoutParams(linearParams);
        // When there is no cover banner, the whole card is hidden instead of an image being
        // loaded; both branches set the visibility, so a recycled row never keeps the previous
        // chapter's setting.
        if (!StringUtil.isNullOrEmpty(entity.getCover_banner())) {
            ImageView purchasedChapterItemIcon = helper.getView(R.id.purchased_chapter_item_icon);
            GlideApp.with(mContext)
                    .load(StringUtil.getHttpImage(entity.getCover_banner()))
                    .into(purchasedChapterItemIcon);
            purchasedChapterItemIconView.setVisibility(View.VISIBLE);
        } else {
            purchasedChapterItemIconView.setVisibility(View.GONE);
        }
        ShapeTextView purchasedChapterItemStudy = helper.getView(R.id.purchased_chapter_item_study);
        // A null or empty chapter name is shown as an empty title.
        helper.setText(R.id.purchased_chapter_item_title, !StringUtil.isNullOrEmpty(entity.getChapter_name()) ? entity.getChapter_name() : "");
        helper.setText(R.id.purchased_chapter_item_user_count, entity.getStudy_count() + "人学习");
        // The trial badge is hidden when style is 0 and shown for any other value.
        helper.setGone(R.id.purchased_chapter_item_try, entity.getStyle() == 0 ? true : false);
        // Progress above 0 is capped at 100, so 130 reads "已学100%"; 0 or a negative value shows
        // "未学" with a different background and text colour.
        if (entity.getStudy_progress() > 0) {
            int progress;
            if (entity.getStudy_progress() <= 100) {
                progress = entity.getStudy_progress();
            } else {
                progress = 100;
            }
            purchasedChapterItemStudy.setText("已学" + progress + "%");
            purchasedChapterItemStudy.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FEEBED")).intoBackground();
            purchasedChapterItemStudy.getTextColorBuilder().setTextColor(Color.parseColor("#E87F9C")).intoTextColor();
        } else {
            purchasedChapterItemStudy.setText("未学");
            purchasedChapterItemStudy.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EDECEC")).intoBackground();
            purchasedChapterItemStudy.getTextColorBuilder().setTextColor(Color.parseColor("#666666")).intoTextColor();
        }
    }

}
