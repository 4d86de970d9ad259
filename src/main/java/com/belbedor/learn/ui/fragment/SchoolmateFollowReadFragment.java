/*
 * Shows a paged list of schoolmates' follow-read entries for the style passed in the arguments,
 * plus a separate card for the current user's own entry. The first load, pull-to-refresh and
 * load-more all call loadData, which shares pageIndex and mList with the list callbacks. Tapping
 * the like count sends a like request and then flips the local like state. Tapping a row or the
 * user card opens FollowReadDetailsActivity with that entry's id as "itemId".
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.SchoolFollowReadBean;
import com.belbedor.learn.databean.SchoolFollowReadUserBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.FragmentSchoolmateFollowReadBinding;
import com.belbedor.learn.http.api.LikeFollowReadApi;
import com.belbedor.learn.http.api.SchoolmateFollowReadApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.FollowReadDetailsActivity;
import com.belbedor.learn.ui.adapter.SchoolmateFollowReadAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolmateFollowReadFragment
    extends BaseViewBindFragment<AppActivity, FragmentSchoolmateFollowReadBinding> {

    public static SchoolmateFollowReadFragment newInstance(int style) {
        SchoolmateFollowReadFragment fragment = new SchoolmateFollowReadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", style);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FragmentSchoolmateFollowReadBinding mBinding;

    private SchoolFollowReadUserBean mUserReadData;
    /**
     * The page number is 1-based. Refresh resets it to 1, load-more increments it before the
     * request, and a failed request undoes that increment.
     */
    private int pageIndex = 1;
    private List<SchoolmateFollowReadApi.Entity> mList = new ArrayList<>();
    private SchoolmateFollowReadAdapter mSchoolmateFollowReadAdapter;
    private Drawable unlikeDrawable;
    private Drawable likeDrawable;
    /**
     * Read from the "type" argument in onAttach and sent with every list request. It stays 0 when
     * no arguments were set.
     */
    private int mStyle = 0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mStyle = getArguments().getInt("type");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        unlikeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.wei_dianzan_ic, null);
        likeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.yi_dianzan_ic, null);
        if (unlikeDrawable != null) {
            unlikeDrawable.setBounds(0, 0, unlikeDrawable.getMinimumWidth(), unlikeDrawable.getMinimumHeight());
        }
        if (likeDrawable != null) {
            likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        }

        mSchoolmateFollowReadAdapter = new SchoolmateFollowReadAdapter(requireContext(), mList);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.rv.setAdapter(mSchoolmateFollowReadAdapter);

        // Only taps on the like-count view reach the child listener. Taps anywhere else on the row
        // go to the item click listener.
        mSchoolmateFollowReadAdapter.addChildClickViewIds(R.id.tv_like_num);
        mSchoolmateFollowReadAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 跟读的点赞
                toLikeFollowRead(position);
            }
        });

        mSchoolmateFollowReadAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                // The position is used directly as an index into mList, so row order must match
                // list order.
                map.put("itemId", mList.get(position).getId());
                UiManager.switcher(requireContext(), map, FollowReadDetailsActivity.class);
            }
        });

        mBinding.refreshPage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadData();
            }
        });

        mBinding.refreshPage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadData();
            }
        });

        mBinding.userDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // mUserReadData is null until a response supplies it, but this card is only
                // visible after setUserReadDataView has found it non-null.
                map.put("itemId", mUserReadData.getId());
                UiManager.switcher(requireContext(), map, FollowReadDetailsActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog shown here is hidden by setListDataView, which runs on both success and
        // failure.
        showDialog();
        pageIndex = 1;
        loadData();
    }

    /**
     * 跟读的点赞
     */
    private void toLikeFollowRead(int position) {
        // Rejects -1 and any position past the end, for example a tap that arrives after a refresh
        // has shortened the list.
        if (position == -1 || position >= mList.size()) return;
        LikeFollowReadApi api = new LikeFollowReadApi();
        // The entry object is captured instead of the position. The list may be cleared or
        // reordered before the response arrives, so indexOf is used later to find where it is now.
        final SchoolmateFollowReadApi.Entity item = mList.get(position);
        api.setFollow_along_id(item.getId());
        EasyHttp.post(this)
            .api(api)
            .request(new HttpCallback<HttpData<Void>>(this) {
                @Override
                public void onSucceed(HttpData<Void> data) {
                    // The count is computed from the old is_star flag, so this must run before the
                    // flag flips. A liked entry with 3 goes to 2, but 0 stays 0. An unliked entry
                    // with 3 goes to 4.
                    item.setStar_num(
                        item.getIs_star() == 1 ? Math.max(item.getStar_num() - 1, 0) : item.getStar_num() + 1
                    );
                    item.setIs_star(item.getIs_star() == 1 ? 0 : 1);
                    // If a refresh has removed this entry, the index is -1 and no row is redrawn.
                    // The updated object is then simply dropped.
                    int index = mList.indexOf(item);
                    if (index != -1) {
                        mSchoolmateFollowReadAdapter.notifyItemChanged(index);
                    }
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // Skips the toast once the fragment has been detached from its activity.
                    if (isAdded()) {
                        toast(e != null ? e.getMessage() : null);
                    }
                }
            });
    }

    private void loadData() {
        SchoolmateFollowReadApi api = new SchoolmateFollowReadApi();
        api.setData(pageIndex, mStyle);
        EasyHttp.post(this)
            .api(api)
            .request(new HttpCallback<HttpData<SchoolFollowReadBean>>(this) {
                @Override
                public void onSucceed(HttpData<SchoolFollowReadBean> data) {
                    // Only the first page clears the list, so later pages append. This clear
                    // happens even when the response has no data, which leaves the list empty
                    // after such a refresh.
                    if (pageIndex == 1) {
                        mList.clear();
                    }

                    if (data != null && data.getData() != null) {

                        // Replaced on every page's response, and may be set to null.
                        mUserReadData = data.getData().getMy_follow_along_res();

                        if (data.getData().getList() != null) {
                            // Load-more stays enabled only while pages remain. With last_page 3,
                            // loading page 3 disables it.
                            mBinding.refreshPage.setEnableLoadMore(
                                data.getData().getList().getLast_page() > pageIndex
                            );

                            List<SchoolmateFollowReadApi.Entity> data1 = data.getData().getList().getData();
                            if (StringUtil.isListNotEmpty(data1)) {
                                mList.addAll(data1);
                            }
                        }

                    }

                    // Runs even when the response had no data, so the user card is hidden in that
                    // case.
                    setUserReadDataView();

                    setListDataView();
                }

                @Override
                public void onFail(Exception e) {
                    super.onFail(e);
                    // Undoes the increment from onLoadMore so the next pull retries the same page.
                    // A failed first page stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    if (e != null && isAdded()) {
                        toast(e.getMessage());
                    }
                    // Still needed on failure to stop the refresh and load-more indicators and to
                    // hide the dialog.
                    setListDataView();
                }
            });
    }

    private void setUserReadDataView() {
        // Hides both the section title and the card, so no empty header is left behind.
        if (mUserReadData == null) {
            mBinding.userDataTitleView.setVisibility(View.GONE);
            mBinding.userDataView.setVisibility(View.GONE);
            return;
        }

        mBinding.tvUserName.setText(mUserReadData.getUser_nickname());
        mBinding.tvUserLikeNum.setText(String.valueOf(mUserReadData.getStar_num()));
        GlideApp.with(requireContext())
            .load(StringUtil.getHttpImage(mUserReadData.getAvatar()))
            .into(mBinding.ivUserAvatar);

        mBinding.userDataTitleView.setVisibility(View.VISIBLE);
        mBinding.userDataView.setVisibility(View.VISIBLE);
    }

    private void setListDataView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.rv.setVisibility(View.VISIBLE);
            mBinding.listDataEmpty.setVisibility(View.GONE);
        } else {
            mBinding.rv.setVisibility(View.GONE);
            mBinding.listDataEmpty.setVisibility(View.VISIBLE);
        }

        // Both finish calls are made because this method does not know whether a refresh or a
        // load-more started the request.
        mBinding.refreshPage.finishRefresh();
        mBinding.refreshPage.finishLoadMore();

        // A full redraw is used because a page load may have cleared the list, appended to it, or
        // done both.
        mSchoolmateFollowReadAdapter.notifyDataSetChanged();
        hideDialog();
    }

}
