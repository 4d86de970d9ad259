/*
 * Binds each catalog chapter into a course_catalog_item row showing the title, the study count, a
 * try-learn badge, a progress chip and a download or play icon. The chip's text and both of its
 * colors depend on whether study progress is above zero. The icon state comes from files checked
 * under the SD card directory on each bind, so a row changes only when the adapter rebinds it.
 */
package com.belbedor.learn.ui.essay.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.utils.FileUtils;

import java.util.List;

public class EssayChapterListAdapter extends BaseQuickAdapter<CatalogApi.Entity, BaseViewHolder> {

    private Context mContext;
    private List<CatalogApi.Entity> mList;
    private int mStudy;
    private int mBuy;

    public EssayChapterListAdapter(Context context, List<CatalogApi.Entity> list, int isBuy) {
        super(R.layout.course_catalog_item, list);
        mContext = context;
        mList = list;
        mBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder holder, CatalogApi.Entity item) {
        ShapeTextView proportion = holder.getView(R.id.proportion);

        holder.setText(R.id.catalog_title, item.getChapter_name())
                .setText(R.id.time_count, item.getStudy_count() + "人学习");

        // With purchase flag 0 the try-learn badge shows only on chapters whose is_study is 1; any
        // other flag hides it on every row.
        if(mBuy == 0){

            holder.setGone(R.id.try_learn, item.is_study() == 1 ? false : true);
        }else{
            holder.setGone(R.id.try_learn, true);
        }

        proportion
                .getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor(item.getStudy_progress()>0 ? "#FEEBED" : "#EDECEC"))
                .intoBackground();

        proportion
                .getTextColorBuilder()
                .setTextColor(Color.parseColor(item.getStudy_progress()>0 ? "#E87F9C" : "#666666"))
                .intoTextColor();

        // A progress of 150 shows 已学100%, 40 shows 已学40%, and 0 or below shows 未学.
        proportion.setText(item.getStudy_progress()>0 ? "已学" + (item.getStudy_progress() <= 100 ? item.getStudy_progress() : 100) + "%" : "未学");



        // Both paths are keyed by book id and chapter id; book 7, chapter 12 gives images/7-12.jpg
        // and files/7-12, to which .mp3 or .mp4 is appended.
        String imagePath = FileUtils.getSdCardDir(getContext()) + "images/" + item.getBook_id() + "-" + item.getId() + ".jpg";
        String path = FileUtils.getSdCardDir(getContext()) + "files/" + item.getBook_id() + "-" + item.getId();
        // The play icon needs the image plus one of the two media files; a media file on its own
        // falls through to the download branch.
        if (FileUtils.checkFilePathExists(imagePath) && ( FileUtils.checkFilePathExists(path + ".mp3") || FileUtils.checkFilePathExists(path + ".mp4"))) {
            holder.setImageResource(R.id.iv_download,R.drawable.ic_greee_play);
            holder.setGone(R.id.iv_download,false);
            holder.setVisible(R.id.tv_download_tip, false);
        } else {
            // When isDown is set, the progress tip replaces the icon; otherwise the download icon
            // comes back and the tip is made invisible but keeps its space.
            if(item.isDown()){
                //正在下载
                holder.setGone(R.id.iv_download,true);
                //弹出提示
                holder.setText(R.id.tv_download_tip, "正在下载\n"+item.getDownloadProgress()+"%");
                holder.setGone(R.id.tv_download_tip, false);
            }else{
                holder.setImageResource(R.id.iv_download,R.drawable.xiazai_item_icon);
                holder.setGone(R.id.iv_download,false);
                holder.setVisible(R.id.tv_download_tip, false);
            }
        }

    }

}
