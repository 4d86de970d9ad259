/*
 * Bottom sheet that lists an array of strings; tapping a row reports its index through
 * OnListItemClickListener and closes the sheet. The constructor keeps the array and the starting
 * position until onCreate, which hands them to BottomListAdapter. The sheet's height is capped at
 * 80 percent of the screen.
 */
package com.belbedor.learn.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belbedor.learn.R;
import com.belbedor.learn.databinding.PopupBottomListBinding;
import com.belbedor.learn.ui.adapter.BottomListAdapter;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Arrays;

public class BottomListPopup extends BottomPopupView {
    private String[] mList;
    private int mPosition;
    private BottomListAdapter mBottomListAdapter;
    private Context mContext;
    public interface OnListItemClickListener {
        void onItem(int position);
    }

    private PopupBottomListBinding mBinding;
    private OnListItemClickListener mOnListItemClickListener;

    /**
     * datas must not be null, because onCreate wraps it with Arrays.asList, which throws on a null
     * array.
     */
    public BottomListPopup(Context context, String[] datas, int position) {
        super(context);
        mContext = context;
        mList = datas;
        mPosition = position;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupBottomListBinding.bind(getPopupImplView());
        mBinding.popupCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBinding.popupListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBottomListAdapter = new BottomListAdapter(mContext, Arrays.asList(mList), mPosition);
        mBinding.popupListRv.setAdapter(mBottomListAdapter);
        mBottomListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener is optional: without one, a tap still dismisses the sheet. The
                // reported index is the adapter position, which matches the index in the array
                // passed in.
                if (mOnListItemClickListener != null) {
                    mOnListItemClickListener.onItem(position);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // On a screen 2000 pixels high this gives 1600; the cast drops any fraction.
        return (int) (ScreenUtil.getScreenHeight(mContext) * 0.8);
    }

    public void setItemClickListener(OnListItemClickListener onItemClickListener) {
        mOnListItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_list;
    }
}
