/*
 * Shows a bottom sheet listing book categories and reports the one the user taps. Built with a
 * non-empty list, it shows that list at once; otherwise onCreate shows a loading dialog and posts
 * UserBookCateApi, whose result is filtered into mList and shown by setListDataView. The request
 * callback clears and refills mList in place and then calls notifyDataSetChanged, so the adapter
 * picks up the new rows. A tap hands the chosen id, its name and the whole list to the registered
 * listener and then dismisses the sheet; the close button only dismisses.
 */
package com.belbedor.learn.ui.mine.creation.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.PopupBottomListBinding;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.dialog.DialogShowUtil;
import com.belbedor.learn.ui.mine.creation.adapter.CreationBookClassifyAdapter;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CreationBookClassifyDialog extends BottomPopupView {
    private Context mContext;
    private PopupBottomListBinding mBinding;
    private CreationBookClassifyAdapter mCreationBookClassifyAdapter;
    private OnClassifyItemClickListener mOnClassifyItemClickListener;
    private List<UserBookCateApi.Entity> mList = new ArrayList<>();
    /**
     * Id of the currently chosen category, which the adapter highlights; it stays 0 with the
     * one-argument constructor.
     */
    private int mItemId;

    public CreationBookClassifyDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * A non-empty list here skips the network request in onCreate. The list object itself becomes
     * mList, so an empty list passed in is cleared and refilled by the request.
     */
    public CreationBookClassifyDialog(@NonNull Context context, int itemId, List<UserBookCateApi.Entity> list) {
        super(context);
        this.mContext = context;
        this.mItemId = itemId;
        this.mList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_list;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the screen height, e.g. a 2000 px screen gives 1600, so a long
        // list scrolls inside it.
        return (int) (ScreenUtil.getScreenHeight(mContext) * 0.8);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = PopupBottomListBinding.bind(getPopupImplView());
        mBinding.popupListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mCreationBookClassifyAdapter = new CreationBookClassifyAdapter(mContext, mList,mItemId);
        mBinding.popupListRv.setAdapter(mCreationBookClassifyAdapter);
        mCreationBookClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener is optional, and without one a tap only dismisses. A caller can
                // pass the returned list to the three-argument constructor, which then skips the
                // reload.
                if(mOnClassifyItemClickListener != null)
                    mOnClassifyItemClickListener.onClassifyItem(mList.get(position).getId(),mList.get(position).getVideo_cat_name(),mList);
                dismiss();
            }
        });
        mBinding.popupCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Only an empty or missing list starts a fetch. The loading dialog shown here is closed in
        // both request callbacks.
        if (!StringUtil.isListNotEmpty(mList)) {
            DialogShowUtil.dialogShow(mContext);
            this.getDataList();
        }
    }

    /**
     * 获取数据列表
     */
    private void getDataList() {
        // mContext is cast to AppActivity for the callback, so the dialog must be created with an
        // AppActivity context or the cast throws ClassCastException.
        EasyHttp.post(this).api(new UserBookCateApi()).request(new HttpCallback<HttpData<List<UserBookCateApi.Entity>>>((AppActivity) mContext) {
            @Override
            public void onSucceed(HttpData<List<UserBookCateApi.Entity>> result) {
                DialogShowUtil.dialogDisMis(mContext);
                // The list is cleared before refilling so repeated successes do not duplicate
                // rows; a null or empty response leaves it empty and shows the empty view.
                mList.clear();
                if (result != null && StringUtil.isListNotEmpty(result.getData())) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        // Entries with id 44 or 666666 are left out of the list.
                        if (result.getData().get(i).getId() != 44 && result.getData().get(i).getId() != 666666) {
                            mList.add(result.getData().get(i));
                        }
                    }
                }
                setListDataView();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                DialogShowUtil.dialogDisMis(mContext);
                // A fetch only starts when the list is empty, so after a failure the empty view is
                // shown.
                setListDataView();
            }
        });
    }

    /**
     * 设置列表数据
     */
    private void setListDataView(){
        if(StringUtil.isListNotEmpty(mList)){
            mBinding.popupListRv.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        }else{
            mBinding.popupListRv.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }
        mCreationBookClassifyAdapter.notifyDataSetChanged();
    }


    /**
     * 列表点击
     */
    public interface OnClassifyItemClickListener{
        void onClassifyItem(int id,String name,List<UserBookCateApi.Entity> list);
    }

    public void setClassifyItemClickListener(OnClassifyItemClickListener listener){
        this.mOnClassifyItemClickListener = listener;
    }
}
