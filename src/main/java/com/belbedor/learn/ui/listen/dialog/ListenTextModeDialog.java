/*
 * Lets the user pick a practice mode from a grid, then either opens a page directly or reports the
 * choice through ListenModeCloseClickListener. onCreate sets the grid's column count from mType
 * and mBookId, wires the adapter and buttons, and finally calls getDataList. That request's result
 * flows into setImageList, which rebuilds mList and preselects the first mode in mCheckMode. The
 * item click handler can replace mCheckMode, and the confirm button reads it in setJumpModePage.
 * With mType 0 the list offers modes 1 to 3, plus mode 4 when mBookId is positive; any other type
 * offers modes 1 and 2.
 */
package com.belbedor.learn.ui.listen.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.ListenTextModeDialogBinding;
import com.belbedor.learn.http.api.ListenPlanImageListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.listen.adapter.ListenTextModeAdapter;
import com.belbedor.learn.ui.listen.bean.ListenPlanImageBean;
import com.belbedor.learn.ui.listen.bean.ListenTextModeBean;
import com.belbedor.learn.ui.word.activity.WordsListActivity;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListenTextModeDialog extends CenterPopupView {

    private Context mContext;
    private int mType;
    private long mBookId;
    private int mPlayerProgress;
    private int mItemId;
    private ListenTextModeAdapter mListenTextModeAdapter;
    private List<ListenTextModeBean> mList = new ArrayList<>();
    private ListenTextModeDialogBinding mBinding;
    private ListenTextModeBean mCheckMode;

    public ListenTextModeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ListenTextModeDialog(Context context,int mType,long bookId,int playerProgress,int itemId){
        super(context);
        this.mContext = context;
        this.mType = mType;
        this.mBookId = bookId;
        this.mItemId = itemId;
        this.mPlayerProgress = playerProgress;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.listen_text_mode_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = ListenTextModeDialogBinding.bind(getPopupImplView());
        // The column count matches the most modes setImageList can build: 4 for mType 0 with a
        // positive book id, 3 for mType 0 otherwise, and 2 for any other type, so every mode fits
        // on one row.
        int mSpanCount;
        if (mType == 0){
            mSpanCount = mBookId > 0 ? 4 : 3;
        }else {
            mSpanCount = 2;
        }

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext,mSpanCount));
        // 创建适配器
        mListenTextModeAdapter = new ListenTextModeAdapter(mContext, mList);
        mBinding.recyclerView.setAdapter(mListenTextModeAdapter);
        mListenTextModeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Highlights the tapped cell in the adapter and records the same bean from mList,
                // which the confirm button then uses.
                mListenTextModeAdapter.setCheckItem(position);
                mCheckMode = mList.get(position);
            }
        });

        mBinding.listenTextModeDissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListenTextModeDialog.this.dismiss();
            }
        });

        mBinding.listenTextModeConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCheckMode stays null until setImageList runs, so this guards against a confirm
                // tap made before the request returns.
                if (mCheckMode == null){
                    ToastUtil.show(mContext,"请先选择练习模式");
                    return;
                }
                setJumpModePage();
            }
        });

        getDataList();
    }

    private void setJumpModePage() {
        if (mType == 0){
            // For mType 0, mode 3 opens the follow-read page itself with mItemId as the chapter id
            // and reports 0, 0 and 3. Every other mode reports 1, mItemId and the mode id, and the
            // host opens the page.
            if (mCheckMode.getId() == 3){
                HashMap<String,Object> map = new HashMap<>();
                // 点读跟读页面
                map.put("book_chapter_id",mItemId);
                UiManager.switcher(mContext,map, FollowReadActivity.class);
                if (popClickListener != null){
                    popClickListener.onPracticePage(0,0,mCheckMode.getId());
                }
            }else {
                if (popClickListener != null){
                    popClickListener.onPracticePage(1,mItemId,mCheckMode.getId());
                }
            }
        }else if (mType == 1){
            if (mItemId != -1 && mCheckMode.getId() == 3){
                HashMap<String,Object> map = new HashMap<>();
                map.put("type",0);
                map.put("bookId",mItemId);
                UiManager.switcher(mContext,map, WordsListActivity.class);

                dismiss();
                return;
            }
            // For mType 1 the listener gets 0, 0 and the chosen mode id.
            if (popClickListener != null) {
                popClickListener.onPracticePage(0,0,mCheckMode.getId());
            }
        }
        // Any mType other than 0 or 1 skips both branches and only closes the dialog.
        dismiss();
    }

    private void getDataList() {
        EasyHttp.post(this)
                .api(new ListenPlanImageListApi())
                .request(new HttpCallback<HttpData<List<ListenPlanImageBean>>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<List<ListenPlanImageBean>> result) {

                        // A null result or an empty data list becomes null, which sends
                        // setImageList down its fallback path with no images.
                        List<ListenPlanImageBean> mImageList = result != null && StringUtil.isListNotEmpty(result.getData()) ? result.getData() : null;
                        setImageList(mImageList);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Even on failure the default modes are built without images, so the user
                        // can still choose one; the error message is shown afterwards.
                        setImageList(null);
                        if (e != null){
                            ToastUtil.show(getContext(), e.getMessage());
                        }
                    }
                });
    }

    private void setImageList(List<ListenPlanImageBean> mImageList) {
        // Clearing first means a repeated call rebuilds the list rather than adding duplicates.
        mList.clear();
        if (StringUtil.isListNotEmpty(mImageList)){
            // Each image index maps to one fixed mode: 0 to mode 1, 1 to mode 2, 2 to mode 3 (only
            // for mType 0), and 3 to mode 4 (only for mType 0 with a positive book id). Images
            // past index 3 are ignored. For example, with three images, mType 0 and mBookId 5,
            // only modes 1 to 3 are shown.
            for (int i = 0; i < mImageList.size(); i++) {
                if (i == 0){
                    // The first mode becomes the default choice, so confirm works even when the
                    // user taps nothing.
                    mCheckMode =  new ListenTextModeBean(1,"中译英","仅提示中文",mImageList.get(i).getImage());
                    mList.add(mCheckMode);
                    continue;
                }
                if (i == 1){
                    mList.add(new ListenTextModeBean(2,"精听","无任何提示",mImageList.get(i).getImage()));
                    continue;
                }
                if (i == 2){
                    if (mType == 0){
                        mList.add(new ListenTextModeBean(3,"点读跟读","点读跟读配音",mImageList.get(i).getImage()));
                    }
                    // The index-2 image is used up even when mType is not 0, so it never falls
                    // through to the mode-4 check.
                    continue;
                }
                if (i == 3 && mType == 0 && mBookId > 0){
                    mList.add(new ListenTextModeBean(4,"原文精读","点读跟读精讲",mImageList.get(i).getImage()));
                }
            }
        }else {

            // With no images the same mode rules apply, using empty image strings.
            mCheckMode =  new ListenTextModeBean(1,"中译英","仅提示中文","");
            mList.add(mCheckMode);
            mList.add(new ListenTextModeBean(2,"精听","无任何提示",""));

            if (mType == 0){
                mList.add(new ListenTextModeBean(3,"点读跟读","点读跟读配音",""));
                if (mBookId > 0){
                    mList.add(new ListenTextModeBean(4,"原文精读","点读跟读精讲",""));
                }
            }

        }
        // mList was changed in place, so the adapter is told to redraw all of its items.
        mListenTextModeAdapter.notifyDataSetChanged();
    }

    private ListenModeCloseClickListener popClickListener;
    public void setListenModeCloseClickListener(ListenModeCloseClickListener listener){
        this.popClickListener = listener;
    }

    public interface ListenModeCloseClickListener{
        /**
         * The first argument is the 0 or 1 chosen in setJumpModePage, not the dialog's own mType.
         */
        void onPracticePage(int mType,int mItemId,int mModeId);
    }
}
