/*
 * Shows a bottom popup listing word units and reports the unit the user taps. The list and the
 * current unit's id come in through the three-argument constructor and go to the adapter in
 * onCreate. A tap sends the row's id and category name to the registered listener and then closes
 * the popup. Every dismissal also calls the listener's onDialogDismiss. For lists longer than 12
 * entries the current unit is scrolled to the top, and the popup is never taller than 80% of the
 * screen.
 */
package com.belbedor.learn.ui.listen.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belbedor.learn.R;
import com.belbedor.learn.databinding.WordsListPopupViewBinding;
import com.belbedor.learn.ui.listen.adapter.ListenTextWordUnitAdapter;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class ListenTextWordUnitListDialog extends BottomPopupView {

    private WordsListPopupViewBinding mBinding;
    private Context mContext;
    private ListenTextWordUnitAdapter mListenTextWordUnitAdapter;
    private List<WordClassifyBean> mList;
    private int mItemId;//记录单元的ID
    private LinearLayoutManager mLinearLayoutManager;

    public ListenTextWordUnitListDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The only constructor that sets mList and mItemId; onCreate calls mList.size(), so the list
     * must be non-null before the popup is created.
     */
    public ListenTextWordUnitListDialog(@NonNull Context context, int id, List<WordClassifyBean> list) {
        super(context);
        this.mContext = context;
        this.mList = list;
        this.mItemId = id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.words_list_popup_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = WordsListPopupViewBinding.bind(getPopupImplView());
        mBinding.refreshPage.setEnableRefresh(false);
        mBinding.refreshPage.setEnableLoadMore(false);
        mListenTextWordUnitAdapter = new ListenTextWordUnitAdapter(mContext, mList, mItemId);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mBinding.recyclerView.setAdapter(mListenTextWordUnitAdapter);
        // The adapter position indexes mList directly, so the adapter must show the rows in
        // mList's order.
        mListenTextWordUnitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mOnWordUnitItemClickListener != null) {
                    mOnWordUnitItemClickListener.onWordUnitItem(mList.get(position).getId(), mList.get(position).getCat_name());
                }
                // Dismissing after the callback means the listener gets onWordUnitItem first and
                // onDialogDismiss second.
                dismiss();
            }
        });
        // Lists of 12 or fewer are left at the top; otherwise the first row whose id equals
        // mItemId is scrolled to, and the break stops at that first match.
        if (mList.size() > 12) {
            for (int i = 0; i < mList.size(); i++) {
                if (mItemId == mList.get(i).getId()) {
                    setScrollToPosition(i);
                    break;
                }
            }
        }
    }

    //使用自带的RecyclerView.smoothScrollToPosition(int)，目标项只会滚动到屏幕可见项最后一个可见的位置。
    private void setScrollToPosition(int i) {
        // Posted so the scroll runs after the RecyclerView has laid out its rows;
        // scrollToPositionWithOffset(i, 0) then pins row i to the top edge.
        mBinding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.recyclerView.smoothScrollToPosition(i);
                mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
            }
        });
    }

    /**
     * Runs on every dismissal, whether or not a row was picked.
     */
    protected void onDismiss() {
        super.onDismiss();
        if (mOnWordUnitItemClickListener != null) {
            mOnWordUnitItemClickListener.onDialogDismiss();
        }
    }

    protected int getMaxHeight() {
        // Example: a 2000 px screen gives 1600; the cast truncates any fraction.
        return (int) (ScreenUtil.getScreenHeight(this.mContext) * .8);
    }

    public void setWordUnitItemClickListener(onWordUnitItemClickListener listener) {
        mOnWordUnitItemClickListener = listener;
    }

    /**
     * May stay null; both callbacks are null-checked before use.
     */
    private onWordUnitItemClickListener mOnWordUnitItemClickListener;

    public interface onWordUnitItemClickListener {
        void onWordUnitItem(int id, String name);

        void onDialogDismiss();
    }

}
