/*
 * Shows one creation book: a header with cover, title, author, description, counts and price, plus
 * two tabs holding a chapter list and an image detail page. The "itemId" extra drives both the
 * chapter fragment and a single post request that fills the publisher name and mBookBean.
 * mBookBean is the shared state that header rendering, the edit button, the upload menu and the
 * edit result all read or replace. The chosen sort lives in mSortType, is pushed to the chapter
 * fragment and is mirrored in the sort label and icon.
 */
package com.belbedor.learn.ui.mine.creation;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.CourseDetailListPop;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.databean.CreationChapterListBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.CreationBookDetailsActivityBinding;
import com.belbedor.learn.http.api.CreationBookChapterListApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.UserCenterActivity;
import com.belbedor.learn.ui.mine.creation.fragment.CreationBookChapterListFragment;
import com.belbedor.learn.ui.mine.creation.fragment.CreationBookImagesListFragment;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.HashMap;
import java.util.Map;

public class CreationBookDetailsActivity extends BaseViewBindActivity<CreationBookDetailsActivityBinding> {

    private TabStatePagerAdapter<Fragment> mTabPagerAdapter;
    //书本Id
    private int mItemId;
    /**
     * Position chosen in the sort popup; 0 means no order chosen, and 1 to 4 are the orders named
     * in setSortDataView.
     */
    private int mSortType = 0;
    /**
     * Null until the request succeeds or an edit result arrives; setBookDataView and the upload
     * menu return early while it is null.
     */
    private CreationBookBean mBookBean;
    private CreationBookChapterListFragment mCreationBookChapterListFragment;


    @Override
    protected void initView() {
        // A missing extra yields id 0, which is still passed to the fragment and to the request.
        mItemId = getIntent().getIntExtra("itemId", 0);
        String banner_image = getIntent().getStringExtra("image");

        setViewClickBtn();

        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        // The chapter tab gets the book id and loads its own list; the detail tab only gets the
        // banner image extra.
        mCreationBookChapterListFragment = CreationBookChapterListFragment.newInstance(mItemId);
        mTabPagerAdapter.addFragment(mCreationBookChapterListFragment, "目录");
        mTabPagerAdapter.addFragment(CreationBookImagesListFragment.newInstance(banner_image), "详情");

        // The limit equals the tab count, two here, so switching tabs does not tear down either
        // page, including the chapter fragment the sort handler calls.
        mBinding.vpPager.setOffscreenPageLimit(mTabPagerAdapter.getCount());
        mBinding.vpPager.setAdapter(mTabPagerAdapter);
        mBinding.creationBookDetailsTabLayout.setViewPager(mBinding.vpPager);
    }

    @Override
    protected void initData() {
        // Reads mItemId, so it depends on initView having already taken the id from the intent.
        getBookData();
    }


    /**
     * 获取书本数据
     */
    private void getBookData() {
        // Posts the book id with the fixed arguments 1 and 0; one response carries both the
        // publisher name and the book record.
        EasyHttp.post(this)
                .api(new CreationBookChapterListApi().setData(mItemId, 1, 0))
                .request(new HttpCallback<HttpData<CreationChapterListBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CreationChapterListBean> data) {
                        // A missing body or payload only closes the loading dialog and leaves the
                        // header unfilled.
                        if (data == null || data.getData() == null) {
                            hideDialog();
                            return;
                        }

                        mBinding.creationBookDetailsPublisherName.setText(!StringUtil.isNullOrEmpty(data.getData().getPublic_author_name()) ? data.getData().getPublic_author_name() : "");
                        mBookBean = data.getData().getBook_res();
                        setBookDataView();
                    }


                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The exception's message is shown; the generic retry text appears only
                        // when no exception is passed.
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "数据获取失败，请重试");
                        hideDialog();
                    }

                });
    }

    /**
     * 设置书本数据View
     */
    private void setBookDataView() {
        // Returns early before the book has loaded, or when an edit result carries no book,
        // leaving the header as it was.
        if (mBookBean == null) {
            return;
        }

        GlideApp.with(getContext())
                .load(StringUtil.getHttpImage(mBookBean.getBanner_image()))
                .into(mBinding.creationBookDetailsIcon);
        mBinding.creationBookDetailsBookName.setText(!StringUtil.isNullOrEmpty(mBookBean.getBook_name()) ? mBookBean.getBook_name() : "");
        mBinding.creationBookDetailsAuthor.setText(!StringUtil.isNullOrEmpty(mBookBean.getAuthor_name()) ? mBookBean.getAuthor_name() : "");
        mBinding.creationBookDetailsDesc.setText(!StringUtil.isNullOrEmpty(mBookBean.getContent()) ? mBookBean.getContent() : "");
        // Counts above 100000 are shown in units of ten thousand with a W suffix, e.g. 250000 /
        // 10000 gives 25W, while exactly 100000 is shown in full.
        mBinding.creationBookDetailsPlayCount.setText("\uD83D\uDD25" + (mBookBean.getPlay_num() > 100000 ? mBookBean.getPlay_num() / 10000 + "W" : mBookBean.getPlay_num()) + "播放");
        mBinding.creationBookDetailsChapterCount.setText("共" + mBookBean.getChapter_num() + "篇");
        // Missing vocabulary and price fall back to 0 and 0.0; the price block becomes visible
        // only once a book has been rendered.
        mBinding.creationBookDetailsWordsCount.setText("词汇量" + (!StringUtil.isNullOrEmpty(mBookBean.getWord_stock()) ? mBookBean.getWord_stock() : "0"));
        mBinding.creationBookDetailsMoney.setText(!StringUtil.isNullOrEmpty(mBookBean.getPrice()) ? mBookBean.getPrice() : "0.0");
        mBinding.creationBookDetailsMoneyView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置按钮点击
     */
    private void setViewClickBtn() {
        // 编辑书籍
        mBinding.creationBookDetailsEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current book under "bookData", which is null if the request has not
                // finished; 4 is the request code that onActivityResult matches to read the edited
                // book back.
                Map<String, Object> params = new HashMap<>();
                params.put("bookData", mBookBean);
                UiManager.switcher(CreationBookDetailsActivity.this, params, CreationBookEditActivity.class, 4);
            }
        });

        // 点击排序
        mBinding.creationBookDetailsSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowSortDialog();
            }
        });

        // 点击发布人头像
        mBinding.creationBookDetailsPublisherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is taken from the locally stored user info, or 0 when none is stored, not
                // from the loaded book.
                long userId = MMKVUtils.INSTANCE.getUserInfo() != null ? MMKVUtils.INSTANCE.getUserInfo().getUser_id() : 0;
                UserCenterActivity.Companion.start(getContext(), userId);
            }
        });

        // 返回按钮
        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 上传
        mBinding.creationBookDetailsPushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext())
                        .asBottomList("", new String[]{"上传音频", "上传视频"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // A choice made before the book loads is dropped, because the
                                // upload screen needs the book id.
                                if (mBookBean == null) {
                                    return;
                                }

                                Intent intentChapterPush = new Intent(getContext(), CreationBookChapterPushActivity.class);
                                intentChapterPush.putExtra("bookId", mBookBean.getId());
                                intentChapterPush.putExtra("jumpType", position);
                                startActivity(intentChapterPush);
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful request-4 result that has data replaces the book and redraws the
        // header; the chapter list is not reloaded.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            mBookBean = data.getParcelableExtra("bookData");
            setBookDataView();
        }
    }

    /**
     * 显示排序窗口
     */
    private void setShowSortDialog() {
        // The popup is built with the current sort position so it can mark the selected entry.
        CourseDetailListPop pop = new CourseDetailListPop(this, mSortType, 2);
        pop.setOnItemClickListener(new CourseDetailListPop.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int type) {
                // Only the position is used and the type argument is ignored; the fragment is
                // re-sorted before the label is updated.
                mSortType = position;
                if (mCreationBookChapterListFragment != null) {
                    mCreationBookChapterListFragment.setSortData(mSortType);
                }
                setSortDataView();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(pop)
                .show();
    }


    /**
     * 设置排序View
     */
    private void setSortDataView() {
        // Maps the sort position to a label and icon: 1 is old to new, 2 is new to old, 3 is A to
        // Z and 4 is Z to A, while 0 or any other value restores the plain sort label.
        switch (mSortType) {
            case 1:
                mBinding.creationBookDetailsSortTv.setText("从旧到新");
                mBinding.creationBookDetailsSortIcon.setImageResource(R.drawable.time_jiu);
                break;
            case 2:
                mBinding.creationBookDetailsSortTv.setText("从新到旧");
                mBinding.creationBookDetailsSortIcon.setImageResource(R.drawable.xin);
                break;
            case 3:
                mBinding.creationBookDetailsSortTv.setText("从A到Z");
                mBinding.creationBookDetailsSortIcon.setImageResource(R.drawable.item_a);
                break;
            case 4:
                mBinding.creationBookDetailsSortTv.setText("从Z到A");
                mBinding.creationBookDetailsSortIcon.setImageResource(R.drawable.item_z);
                break;
            case 0:
            default:
                mBinding.creationBookDetailsSortTv.setText("排序");
                mBinding.creationBookDetailsSortIcon.setImageResource(R.drawable.list_sort_icon);
                break;
        }
    }
}
