/*
 * A RecyclerView that assembles the photo grid. It reads spacing, column count, edit mode,
 * image-only mode and the maximum count from XML attributes, then builds the layout manager,
 * adapter and drag helper from those values. The adapter receives the mode and maximum as values
 * at creation, so later changes go through setters that update both this view and the adapter. The
 * adapter shares this view's list, which setDataList refills in place. The adapter's three
 * callbacks are funneled into one OnRecyclerViewClickListener.
 */
package com.belbedor.learn.widget.imageGrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.widget.imageGrid.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择布局
 */
public class NinePhotoChoiceView extends RecyclerView {


    private NineGridPhotoAdapter mAdapter;
    private NineGridLayoutManager layoutManager;
    private OnRecyclerViewClickListener mOnRecyclerViewClickListener;

    //图片之间的空隙
    private int mSpaceSize = 3;

    //列数
    private int mColumnCount = 3;

    //列表
    private List<ImageBean> mList;

    //最多添加图片
    private int mMaxNum = 9;

    //是否可拖动
    private boolean mIsEditMode = true;

    //是否是图片Mode,不可编辑，只可展示,只有图片
    private boolean mIsImageMode = false;

    public NinePhotoChoiceView(Context context) {
        this(context, null);
    }

    public NinePhotoChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NinePhotoChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before initView because the adapter keeps this same list reference.
        mList=new ArrayList<>();
        initView(context, attrs);
    }

    private ItemTouchHelper helper;

    private void initView(final Context context, AttributeSet attrs) {
        // Attributes are read first because the width, columns and modes below depend on them.
        initParams(context, attrs);

        //屏幕宽度 - 图片间隔
        int displayWidth = ScreenUtil.getScreenWidth(context) - mSpaceSize;
        //列数
        int size = mColumnCount;

        //布局管理器
        layoutManager = new NineGridLayoutManager(context,size);
        setLayoutManager(layoutManager);

        //适配器
        mAdapter = new NineGridPhotoAdapter(context, mList, displayWidth, size, mMaxNum, mIsImageMode);
        mAdapter.setImageCanDrag(mIsEditMode);
        setAdapter(mAdapter);

        //拖拽排序
        helper = new ItemTouchHelper(new NineGridItemTouchCallback(mAdapter));
        // Attached here and also handed to the adapter, whose long click starts each drag.
        helper.attachToRecyclerView(this);
        mAdapter.setItemTouchHelper(helper);


        // Each forwarder checks for null, so clicks are ignored until a listener is set.
        mAdapter.setOnRecyclerViewItemAddListener(new NineGridPhotoAdapter.OnRecyclerViewItemAddListener() {
            @Override
            public void onItemAddClickListener(int position) {
                if (mOnRecyclerViewClickListener!=null) {
                    mOnRecyclerViewClickListener.onItemAddClickListener(position);
                }
            }
        });

        mAdapter.setOnRecyclerViewItemDeleteListener(new NineGridPhotoAdapter.OnRecyclerViewItemDeleteListener() {
            @Override
            public void onItemDeleteClickListener(View view, int position) {
                if (mOnRecyclerViewClickListener!=null) {
                    mOnRecyclerViewClickListener.onItemDeleteClickListener(view,position);
                }
            }
        });

        mAdapter.setOnRecyclerViewItemListener(new NineGridPhotoAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (mOnRecyclerViewClickListener!=null) {
                    mOnRecyclerViewClickListener.onItemClickListener(view,position);
                }
            }
        });

    }


    private void initParams(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NinePicView);
        if (typedArray != null){
            // Only attributes actually set in XML are visited, so absent ones keep the field
            // defaults above.
            int count = typedArray.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.NinePicView_picSpaceSize){
                    mSpaceSize = typedArray.getDimensionPixelSize(attr, 3);
                } else  if (attr == R.styleable.NinePicView_columnCount){
                    mColumnCount = typedArray.getInteger(attr, 3);
                } else if (attr == R.styleable.NinePicView_isEditMode){
                    mIsEditMode = typedArray.getBoolean(attr, true);
                } else if (attr == R.styleable.NinePicView_isImageMode){
                    mIsImageMode = typedArray.getBoolean(attr, false);
                } else  if (attr == R.styleable.NinePicView_maxNum){
                    mMaxNum = typedArray.getInteger(attr, 9);
                }
            }
            // The array must not be used after recycle.
            typedArray.recycle();
        }
    }

    /**
     * 设置数据
     */
    public void setDataList(List<ImageBean> list) {
        // Clears and refills instead of replacing the list, because the adapter holds the same
        // reference; a null or empty input leaves only the add cell outside image mode.
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        // A full refresh, since the item count and whether the add cell exists can both change.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置照片选择的最大值
     */
    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        // The maximum is stored both here and in the adapter, which uses its own copy for the
        // count.
        mAdapter.setMaxNum(maxNum);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置照片选择是否可拖拽
     */
    public void setIsEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        mAdapter.setImageCanDrag(isEditMode);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取列表数据
     */
    public  List<ImageBean> getData() {
        // Returns the same list object, so callers see the order produced by dragging.
        return mAdapter.getData();
    }

    public void setOnRecyclerViewClickListener(OnRecyclerViewClickListener listener) {
        this.mOnRecyclerViewClickListener = listener;
    }


    public interface OnRecyclerViewClickListener {

        void onItemClickListener(View view, int position);

        void onItemAddClickListener(int position);

        void onItemDeleteClickListener(View view, int position);
    }
}
