/*
 * Binds each category entity to one text row of the words_list_popup_item layout, showing its
 * video category name. The row whose id equals the id given at construction is drawn in a
 * highlight color, and every other row in a dark gray, so the current choice stands out.
 */
package com.belbedor.learn.ui.mine.creation.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.UserBookCateApi;

import java.util.List;

public class CreationBookClassifyAdapter extends BaseQuickAdapter<UserBookCateApi.Entity, BaseViewHolder> {
    private Context mContext;
    private List<UserBookCateApi.Entity> mList;
    private int mItemId;

    public CreationBookClassifyAdapter(Context context, List<UserBookCateApi.Entity> list, int classId) {
        super(R.layout.words_list_popup_item, list);
        this.mContext = context;
        this.mList = list;
        this.mItemId = classId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserBookCateApi.Entity self) {
        holder.setText(R.id.words_list_popup_tv, self.getVideo_cat_name());
        // The compared id is fixed at construction, so moving the highlight to another row needs a
        // new adapter.
        holder.setTextColor(R.id.words_list_popup_tv,Color.parseColor(mItemId == self.getId() ? "#FF2900" : "#333333"));
    }
}
