/*
 * Shows one essay category as a left-hand list of subcategories and a paged grid of essays, whose
 * width and column count come from a stored "appPortrait" flag. The category JSON passed to
 * newInstance is parsed in onCreate; initView then builds both lists and their listeners, and
 * initData fills the subcategory list and requests the first page. Tab taps, pull-to-refresh and
 * load-more all change the shared mPageIndex and mTwoId before calling getDataList, whose callback
 * merges each page into mList. A switch button flips mListType between a single column and the
 * multi-column grid.
 */
package com.belbedor.learn.ui.essay.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.EssayClassifyFragmentBinding;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.api.UserBookListApi;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.GridSpaceDecoration;
import com.belbedor.learn.ui.essay.EssayDetailsActivity;
import com.belbedor.learn.ui.essay.adapter.EssayClassifyLinearAdapter;
import com.belbedor.learn.ui.essay.adapter.EssayGridListAdapter;
import com.belbedor.learn.utils.ScreenUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EssayListFragment extends BaseViewBindFragment<AppActivity, EssayClassifyFragmentBinding> {

    private EssayClassifyFragmentBinding mBinding;

    /**
     * Category id from the "id" argument, sent with every list request together with the selected
     * subcategory id mTwoId.
     */
    private int itemId;

    private EssayGridListAdapter mEssayGridListAdapter;
    private GridLayoutManager mGridLayoutManager;
    private EssayClassifyLinearAdapter mEssayClassifyLinearAdapter;
    /**
     * Backing list shared with the grid adapter: cleared when page 1 arrives, appended to for
     * later pages, and read by position when an item is tapped.
     */
    private List<UserBookListApi.Entity> mList = new ArrayList<>();
    /**
     * Subcategories taken from mCourseData's children and shown in the left-hand list.
     */
    private List<UserBookCateApi.Data> mTagList = new ArrayList<>();
    private UserBookCateApi.Entity mCourseData;
    private int mTwoId;
    private int mExchangeSwitch = 0;
    /**
     * 1 means one column and 0 means a grid of mSpanNum columns; because it starts at 1, the list
     * first opens as a single column.
     */
    private int mListType = 1;
    /**
     * Index of the selected subcategory; it starts at 0 to match setDataList, which picks the
     * first tag by default.
     */
    private int mPageNum = 0;
    /**
     * One-based page number of the next list request.
     */
    private int mPageIndex = 1;
    private int mSpanNum = 2;

    /**
     * data is the JSON of a UserBookCateApi.Entity; onCreate parses it back.
     */
    public static EssayListFragment newInstance(int type, String data) {
        EssayListFragment fragment = new EssayListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", type);
        mBundle.putString("data", data);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itemId = getArguments().getInt("id");
            String dataJson = getArguments().getString("data");
            // A null or empty string leaves mCourseData null, so setDataList then shows no tags
            // and sends no request.
            if (!StringUtil.isNullOrEmpty(dataJson)) {
                mCourseData = new Gson().fromJson(dataJson, UserBookCateApi.Entity.class);
            }
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        MMKV mmkv = MMKV.mmkvWithID("first");
        boolean isAppPortrait = mmkv.getBoolean("appPortrait", false);
        int spanNum = isAppPortrait ? 4 : 2;
        mSpanNum = spanNum;
        int pad = isAppPortrait ? (int) getResources().getDimension(R.dimen.dp_40) : 0;
        // Horizontal space taken up by padding and gaps: both side paddings plus five dp_9 gaps
        // for four columns, or three dp_9 gaps for two. For example, with the flag off, if dp_9 is
        // 9 px on a 1080 px screen and the left width is 0, this gives 27 and each column is (1080
        // - 27 - 0) / 2 = 526 px.
        int recyclerPadPx = (int) (isAppPortrait ? pad * 2 + 5 * getResources().getDimension(R.dimen.dp_9) : 3 * getResources().getDimension(R.dimen.dp_9));
        int mGridWidth = (ScreenUtil.getScreenWidth(getContext()) - recyclerPadPx - getLeftViewWidth()) / spanNum;
        mBinding.dataListRv.setPadding(pad, 0, pad, 0);
        mGridLayoutManager = new GridLayoutManager(getContext(), mListType == 1 ? 1 : spanNum);
        mBinding.dataListRv.setLayoutManager(mGridLayoutManager);
        mEssayGridListAdapter = new EssayGridListAdapter(getContext(), mList, mGridWidth, mListType);
        mBinding.dataListRv.setAdapter(mEssayGridListAdapter);
        mEssayGridListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HashMap<String, Object> params = new HashMap<>();
                // position indexes mList directly; this works because the adapter shows that same
                // list.
                params.put("itemId", (int) mList.get(position).getId());
                UiManager.switcher(getContext(), params, EssayDetailsActivity.class);
            }
        });
        mBinding.dataListRv.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(R.dimen.dp_9)));

        mEssayClassifyLinearAdapter = new EssayClassifyLinearAdapter(getContext(), mTagList);
        mBinding.tabLinearRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.tabLinearRv.setAdapter(mEssayClassifyLinearAdapter);
        mEssayClassifyLinearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the tab that is already selected is ignored, so it does not reload the
                // same data.
                if (position == mPageNum) return;
                mPageNum = position;
                mTwoId = mTagList.get(mPageNum).getId();
                mEssayClassifyLinearAdapter.setCheckIndex(position);
                // Resetting to page 1 makes the response clear the previous subcategory's items
                // instead of appending to them.
                mPageIndex = 1;
                getDataList();
            }
        });

        mBinding.exchangeSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListType = mListType == 0 ? 1 : 0;
                setSwitchView();
            }
        });

        mBinding.page.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex = 1;
                getDataList();
            }
        });
        mBinding.page.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request; onFail undoes this if the request
                // fails.
                ++mPageIndex;
                getDataList();
            }
        });
    }

    private int getLeftViewWidth() {
        final int[] mLinearWidth = {0};
        ViewTreeObserver vto2 = mBinding.tabLinearRv.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLinearWidth[0] = mBinding.tabLinearRv.getWidth();
                ViewTreeObserver obs = mBinding.tabLinearRv.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
            }
        });
        return mLinearWidth[0];
    }

    @Override
    protected void initData() {
        setDataList();
    }

    private void setDataList() {
        // The list is cleared before the null check, so a missing category leaves the tab list
        // empty.
        mTagList.clear();
        if (mCourseData == null) return;
        mTagList.addAll(mCourseData.getChildren());
        mEssayClassifyLinearAdapter.notifyDataSetChanged();
        // If there are no subcategories, no dialog is shown and no request is sent.
        if (!StringUtil.isListNotEmpty(mTagList)) return;
        mTwoId = mTagList.get(0).getId();
        mPageIndex = 1;
        // Both getDataList callbacks hide this dialog.
        showDialog();
        getDataList();
    }

    /**
     * 获取数据
     */
    private void getDataList() {
        EasyHttp.post(EssayListFragment.this)
                .api(new UserBookListApi().setData(mPageIndex, itemId, mTwoId))
                .request(new HttpCallback<HttpListData<UserBookListApi.Entity>>(this) {
                    @Override
                    public void onSucceed(HttpListData<UserBookListApi.Entity> result) {
                        hideDialog();
                        if (result.getData() != null) {
                            // Load-more is turned off once the current page equals the last page;
                            // for example, with lastPage 3, it turns off after page 3 loads.
                            mBinding.page.setEnableLoadMore(result.getData().getLastPage() != mPageIndex);
                        }
                        // Page 1 replaces the list, while later pages are appended below.
                        if (mPageIndex == 1) {
                            mList.clear();
                        }
                        if (result.getData() != null && StringUtil.isListNotEmpty(result.getData().getItems())){
                            mList.addAll(result.getData().getItems());
                        }
                        // The empty or content state depends on the whole accumulated list, not
                        // only on the latest page.
                        if (StringUtil.isListNotEmpty(mList)) {
                            mBinding.page.showContent(true, "essayList");
                        } else {
                            mBinding.page.showEmpty("essayList");
                        }
                        mEssayGridListAdapter.notifyDataSetChanged();
                        mBinding.page.finishRefresh();
                        mBinding.page.finishLoadMore();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                        mBinding.page.finishRefresh();
                        mBinding.page.finishLoadMore();
                        // Going back one page means the next load-more asks for the same page
                        // again; page 1 never drops below 1.
                        if (mPageIndex > 1) {
                            --mPageIndex;
                        }
                    }
                });
    }

    private void setSwitchView() {
        // The adapter gets the new type before the span count changes, so both switch together.
        mEssayGridListAdapter.setListType(mListType);
        if (mListType == 1) {
            mBinding.exchangeSwitchBtn.setText("大图");
            mBinding.exchangeSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.list_grid_icon), null, null, null);
            mGridLayoutManager.setSpanCount(1);
        } else {
            mBinding.exchangeSwitchBtn.setText("列表");
            mBinding.exchangeSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.list_linear_icon), null, null, null);
            // Grid mode uses the column count worked out in initView from the stored flag.
            mGridLayoutManager.setSpanCount(mSpanNum);
        }
    }
}
