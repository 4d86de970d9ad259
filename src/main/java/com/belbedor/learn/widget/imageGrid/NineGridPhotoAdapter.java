/*
 * Binds image items into square grid cells. Unless it is in image-only mode, it appends one extra
 * add cell while the list holds fewer than the maximum. Each holder rebinds itself in onBind,
 * choosing which of the image, delete and add views to show by mode and position. The same call
 * wires click listeners that report adapter positions to the three registered listeners. A long
 * click in edit mode sets the drag state and starts a drag through the attached ItemTouchHelper;
 * the touch callback later clears that state and calls setRefreshDataList. The list is held by
 * reference, so the owner's edits and the swaps made during a drag act on the same list.
 */
package com.belbedor.learn.widget.imageGrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbedor.learn.R;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.widget.imageGrid.bean.ImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 非图片模式下最后有一个“添加”item,用boolean mIsImageMode来区分
 */
public class NineGridPhotoAdapter extends RecyclerView.Adapter<NineGridPhotoAdapter.ViewHolder> implements Serializable {

    private Context mContext;
    /**
     * Total width in pixels, divided evenly across the columns.
     */
    private int displayWidth;
    private List<ImageBean> mList;
    /**
     * Column count; it divides displayWidth, so it must not be zero.
     */
    private int size;
    private int maxNum;
    /**
     * Set on attach; before that, setDragging only stores the flag.
     */
    private RecyclerView mRecyclerView;
    private ItemTouchHelper helper;
    /**
     * While true, the add cell is hidden.
     */
    private boolean isDragging;
    private boolean mIsImageMode;
    private boolean mIsEditMode;


    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener) {
        this.mOnRecyclerViewItemListener = listener;
    }

    public void setOnRecyclerViewItemAddListener(OnRecyclerViewItemAddListener mOnRecyclerViewItemAddListener) {
        this.mOnRecyclerViewItemAddListener = mOnRecyclerViewItemAddListener;
    }

    public void setOnRecyclerViewItemDeleteListener(OnRecyclerViewItemDeleteListener mOnRecyclerViewItemDeleteListener) {
        this.mOnRecyclerViewItemDeleteListener = mOnRecyclerViewItemDeleteListener;
    }

    private NineGridPhotoAdapter.OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    private NineGridPhotoAdapter.OnRecyclerViewItemAddListener mOnRecyclerViewItemAddListener;
    private OnRecyclerViewItemDeleteListener mOnRecyclerViewItemDeleteListener;


    public NineGridPhotoAdapter(Context context, List<ImageBean> lists, int displayWidth, int size, int maxNum, boolean mIsImageMode) {
        mContext = context;
        this.displayWidth = displayWidth;
        mList = lists;
        this.size = size;
        this.maxNum = maxNum;
        this.mIsImageMode = mIsImageMode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(this, view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mGridItemView.getLayoutParams();
        // With a width of 1077 and 3 columns each cell is 359 pixels square, and integer division
        // drops any remainder. The cast requires the card's parent in image_item to be a
        // LinearLayout.
        int width = displayWidth / size;
        layoutParams.width = width;
        layoutParams.height = width;
        holder.mGridItemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            return;
        }
        // The index i is not used; the holder reads getAdapterPosition itself.
        viewHolder.onBind();
    }

    public void setItemTouchHelper(ItemTouchHelper helper) {
        this.helper = helper;
    }

    public ItemTouchHelper getItemTouchHelper() {
        return helper;
    }

    public boolean isDragging() {
        return isDragging;
    }

    public void setDragging(boolean dragging) {
        isDragging = dragging;
        if (mRecyclerView == null) {
            return;
        }
        // Only holders currently laid out are found; for other positions
        // findViewHolderForLayoutPosition returns null and they are skipped, then bound normally
        // later.
        for (int i = 0; i < getItemCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(i);
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).onBind();
            }
        }
    }

    /**
     * 刷新数据
     */
    public void setRefreshDataList() {
        // Reuses the add listener, passing -1 instead of a cell index.
        if (mOnRecyclerViewItemAddListener != null) {
            mOnRecyclerViewItemAddListener.onItemAddClickListener(-1);
        }
    }

    public List<ImageBean> getData() {
        return mList;
    }


    @Override
    public int getItemCount() {
        // With maxNum 9, four images give five cells, the last being the add cell, while nine
        // images give nine cells and no add cell.
        if (mIsImageMode) {
            return mList.size();
        } else {
            if (mList.size() < maxNum) {
                //未满
                return mList.size() + 1;
            } else {
                return mList.size();
            }
        }
    }

    public void setImageCanDrag(boolean mIsEditMode) {
        this.mIsEditMode = mIsEditMode;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * 判断该位置是否是最后的“添加”Item
     */
    public boolean isAddItem(int position) {
        // The last condition fails in image mode, where the count equals the list size. Example:
        // four images, max 9, not image mode gives a count of 5, so position 4 is the add cell.
        return position == getItemCount() - 1 && mList.size() < maxNum && mList.size() < getItemCount();
    }

    private void load(Context context, String uri, ImageView imageView, int placeHolderErrorResId) {
        // The same drawable serves as placeholder and error image; RESOURCE caches the decoded
        // result on disk.
        RequestOptions options = new RequestOptions().placeholder(placeHolderErrorResId).error(placeHolderErrorResId).
                diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        GlideApp.with(context).load(uri).apply(options).into(imageView);
    }

    /**
     * An inner class, so it reads the adapter's fields and listeners directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private NineGridPhotoAdapter mAdapter;
        private CardView mGridItemView;
        private ImageView mGridItemIcon;
        private RelativeLayout mGridItemAdd;
        private RelativeLayout mGridItemDelete;

        public ViewHolder(NineGridPhotoAdapter adapter, View itemView) {
            super(itemView);
            mAdapter = adapter;
            mGridItemIcon = itemView.findViewById(R.id.iv_image);
            mGridItemAdd = itemView.findViewById(R.id.iv_image_add);
            mGridItemDelete = itemView.findViewById(R.id.iv_del);
            mGridItemView = itemView.findViewById(R.id.flaImage);
        }

        public NineGridPhotoAdapter getAdapter() {
            return mAdapter;
        }

        public void onBind() {
            if (mIsImageMode) {
                // Resets the scale, because a long click enlarges the icon and a recycled holder
                // would otherwise keep the larger size.
                mGridItemIcon.setScaleX(1f);
                mGridItemIcon.setScaleY(1f);
                ImageBean imageBean = mList.get(getAdapterPosition());
                load(mContext, imageBean.getPath(), mGridItemIcon, R.drawable.image_error_ic);
                mGridItemIcon.setVisibility(View.VISIBLE);
                mGridItemDelete.setVisibility(View.GONE);
                mGridItemAdd.setVisibility(View.GONE);
                mGridItemView.setVisibility(View.VISIBLE);
            } else {
                if (isAddItem(getAdapterPosition())) {
                    //数据没达到上限,显示最后一个为添加按钮
                    mGridItemIcon.setVisibility(View.GONE);
                    mGridItemDelete.setVisibility(View.GONE);
                    mGridItemAdd.setVisibility(View.VISIBLE);
                    // Hides the whole add cell during a drag; setDragging(false) rebinds it to
                    // show again.
                    mGridItemView.setVisibility(isDragging ? View.GONE : View.VISIBLE);
                } else {
                    //有数据时
                    mGridItemIcon.setScaleX(1f);
                    mGridItemIcon.setScaleY(1f);
                    //显示图片和删除按钮
                    ImageBean imageBean = mList.get(getAdapterPosition());
                    load(mContext, imageBean.getPath(), mGridItemIcon, R.drawable.image_error_ic);
                    mGridItemIcon.setVisibility(View.VISIBLE);
                    mGridItemDelete.setVisibility(View.VISIBLE);
                    mGridItemAdd.setVisibility(View.GONE);
                    mGridItemView.setVisibility(View.VISIBLE);
                }
            }
            // Listeners are set again on every bind and read getAdapterPosition when clicked, so
            // positions stay correct after moves.
            mGridItemAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecyclerViewItemAddListener != null) {
                        mOnRecyclerViewItemAddListener.onItemAddClickListener(getAdapterPosition());
                    }
                }
            });
            mGridItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecyclerViewItemDeleteListener != null) {
                        mOnRecyclerViewItemDeleteListener.onItemDeleteClickListener(v, getAdapterPosition());
                    }
                }
            });
            mGridItemIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returns true even outside edit mode, which consumes the long press so no
                    // ordinary click follows it.
                    if (!mIsEditMode) {
                        return true;
                    }
                    if (helper != null) {
                        // The drag state is set before startDrag so the add cell is hidden first;
                        // the 1.1 scale marks the lifted image until its next bind.
                        setDragging(true);
                        helper.startDrag(ViewHolder.this);
                        mGridItemIcon.setScaleX(1.1f);
                        mGridItemIcon.setScaleY(1.1f);
                    }
                    return true;
                }
            });
            mGridItemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRecyclerViewItemListener != null) {
                        mOnRecyclerViewItemListener.onItemClickListener(v, getAdapterPosition());
                    }
                }
            });

        }

    }

    /**
     * 实现点击事件回调
     */
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * 添加图片点击事件回调
     */
    public interface OnRecyclerViewItemAddListener {
        /**
         * Receives the add cell's position on a click, and -1 from setRefreshDataList when a drag
         * ends.
         */
        void onItemAddClickListener(int position);
    }


    /**
     * 删除图片点击事件回调
     */
    public interface OnRecyclerViewItemDeleteListener {
        void onItemDeleteClickListener(View view, int position);
    }

}
