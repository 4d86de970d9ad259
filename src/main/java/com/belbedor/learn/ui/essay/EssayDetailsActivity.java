/*
 * Shows one book's detail screen: it reads the book id from the launching intent, fetches the book
 * from the server and fills a header, price area, tab row, chapter pager and catalog image list.
 * initView builds the empty adapters and click handlers, and initData then starts two requests: a
 * shared text-data request that sets the guide link, and the book request whose success runs
 * setDetailsData. setDetailsData creates one tab and one chapter-list page per category, so tab
 * position and pager page always line up, and onTabSelected and onPageSelected keep the two in
 * step. Login-gated actions send the user to the login screen; sorting, buying, sharing and
 * bookshelf changes go to popups, other screens or the server.
 */
package com.belbedor.learn.ui.essay;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.CourseDetailListPop;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.EssayDetailsActivityBinding;
import com.belbedor.learn.http.api.AddBookshelfApi;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.essay.fragment.EssayChapterListFragment;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperImageAdapter;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.belbedor.widget.view.CountdownView;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EssayDetailsActivity extends BaseViewBindActivity<EssayDetailsActivityBinding>
        implements TabAdapter.OnTabListener, ViewPager.OnPageChangeListener {

    /**
     * Book id from the "itemId" intent extra, or 0 when the extra is absent; it is sent with both
     * the detail request and the bookshelf request.
     */
    private int mItemId;
    /**
     * Catalog image paths, refilled by setDetailsData from the comma-separated image_list. This
     * same list is handed to mImagesAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Set only by a successful "guide_url" text-data response; until then the guide button's click
     * passes null to StringUtil.setJumpUrl.
     */
    private String mGuideUrl;
    private TabAdapter mTabAdapter;
    private ExamPaperImageAdapter mImagesAdapter;
    private FragmentPagerAdapter<Fragment> mPagerAdapter;
    /**
     * Null until the detail request succeeds; buyBtn ignores clicks while it is null.
     */
    private CourseDetailApi.Entity mBookBean;

    @Override
    protected void initView() {
        mItemId = getIntent().getIntExtra("itemId", 0);
        int paddingVal = 0;
        // The "appPortrait" flag in the "first" MMKV store selects a dp_35 horizontal inset for
        // every content block below; without it the inset is 0 and content spans the full width.
        if (MMKV.mmkvWithID("first").getBoolean("appPortrait", false)) {
            paddingVal = (int) getResources().getDimension(R.dimen.dp_35);
        } else {
            paddingVal = 0;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title row also gets a fixed dp_20 top margin, whatever the flag says.
        layoutParams.setMargins(paddingVal, (int) getResources().getDimension(R.dimen.dp_20), paddingVal, 0);
        mBinding.titleLay.setLayoutParams(layoutParams);

        // bookContent is placed inside a CollapsingToolbarLayout, so it needs that layout's own
        // LayoutParams type rather than LinearLayout's.
        CollapsingToolbarLayout.LayoutParams bookLayoutParams = new CollapsingToolbarLayout.LayoutParams(
                CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);
        bookLayoutParams.setMargins(paddingVal, 0, paddingVal, 0);
        mBinding.bookContent.setLayoutParams(bookLayoutParams);


        mBinding.courseMiddleView.setPadding(paddingVal, (int) getResources().getDimension(R.dimen.dp_15), paddingVal, 0);
        mBinding.tabRv.setPadding(paddingVal, 0, paddingVal, 0);
        mBinding.catalogImg.setPadding(paddingVal, 0, paddingVal, 0);
        mBinding.vpPager.setPadding(paddingVal, 0, paddingVal, 0);
        mBinding.customerBottomView.setPadding(paddingVal, 0, paddingVal, 0);
        // The style arguments are passed by position, so their order must match the TabAdapter
        // constructor.
        mTabAdapter = new TabAdapter(getContext(), 1,
                false, false, R.color.color_00b7b6,
                R.color.color_333333,
                R.color.color_e5f9f9,
                R.color.transparent, R.color.transparent, R.color.transparent, R.color.transparent,
                12f, 12f, 10, 10, 4, 4, 40f);
        mTabAdapter.setTextSize(getResources().getDimension(R.dimen.sp_12),
                getResources().getDimension(R.dimen.sp_12));
        mBinding.tabRv.setAdapter(mTabAdapter);
        // Lazy mode is switched on before any fragment is added; pages are only added once the
        // detail response arrives.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.setLazyMode(true);

        mImagesAdapter = new ExamPaperImageAdapter(getContext(), mImages);
        mBinding.catalogImg.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.catalogImg.setAdapter(mImagesAdapter);

        // Starts on the details view. No tabs exist yet at this point, so the tab row is hidden by
        // the size check in setSwitchView.
        setSwitchView(0);
        setViewClick();
        // The two listeners register last, after both adapters exist, because each callback uses
        // the other component.
        mBinding.vpPager.addOnPageChangeListener(this);
        mTabAdapter.setOnTabListener(this);
    }

    private void setViewClick() {
        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the loading dialog first, in case a request is still running, and then
                // finishes.
                hideDialog();
                finish();
            }
        });
        mBinding.btnGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtil.setJumpUrl(getContext(), mGuideUrl);
            }
        });
        mBinding.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiManager.switcher(getContext(), FeedBackListActivity.class);
            }
        });
        mBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a stored user because showShareDialog reads the invite URL from
                // getUserInfo() without a null check.
                if (MMKVUtils.INSTANCE.getUserInfo() == null) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                } else {
                    showShareDialog();
                }
            }
        });
        mBinding.buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBookBean == null) {
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                // BuyActivity receives both the category id and the whole book entity, under the
                // keys "cat_id" and "course_data".
                params.put("cat_id", mBookBean.getVideo_cat_id());
                params.put("course_data", mBookBean);
                UiManager.switcher(getContext(), params, BuyActivity.class);
            }
        });

        mBinding.customerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer service is fetched fresh on every click, and the popup opens when the
                // response arrives.
                getTextData("kefu_image");
            }
        });
        mBinding.addBookShelfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                } else {
                    // 1 means add to the bookshelf; the cancel button below passes 0. setCollect
                    // uses this value only to decide which button to show afterwards.
                    setCollect(1);
                }
            }
        });

        mBinding.cancelBookShelfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                } else {
                    setCollect(0);
                }
            }
        });
        mBinding.tuijianpaixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowSoreDialog();
            }
        });
        mBinding.detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchView(0);
            }
        });
        mBinding.catalogBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchView(1);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog opened here is closed by setDetailsData when it ends, or by the
        // detail request's onFail.
        showDialog();
        // The guide request and the detail request run at the same time, and they can finish in
        // either order.
        getTextData("guide_url");
        loadData();
    }

    private void loadData() {
        CourseDetailApi courseDetailApi = new CourseDetailApi();
        courseDetailApi.setBook_id(mItemId);
        EasyHttp.post(this)
                .api(courseDetailApi)
                .request(new HttpCallback<HttpData<CourseDetailApi.Entity>>(EssayDetailsActivity.this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<CourseDetailApi.Entity> data) {
                        // A null response closes the screen with a network-error toast instead of
                        // showing an empty page.
                        if (data == null) {
                            ToastUtils.show("网络异常，请稍后重试");
                            finish();
                        } else {
                            mBookBean = data.getData();
                            setDetailsData();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    private void setDetailsData() {
        // The image list is cleared before the null check, so a null entity also leaves the
        // catalog empty.
        mImages.clear();
        if (mBookBean == null) {
            hideDialog();
            return;
        }
        GlideApp.with(EssayDetailsActivity.this)
                .load(StringUtil.getHttpImage(mBookBean.getBanner_image()))
                .transform(new CenterCrop(),
                        new RoundedCorners(10))
                .into(mBinding.bookImg);
        mBinding.bookName.setText(mBookBean.getBook_name());
        mBinding.collectCount.setText("\uD83D\uDD25" + mBookBean.getPlay_num() + "播放");
        // INVISIBLE rather than GONE keeps the button's space in the layout once is_buy is 1.
        mBinding.buyBtn.setVisibility(mBookBean.is_buy()==1?View.INVISIBLE:View.VISIBLE);
        mBinding.releaserName.setText("发布者：" + mBookBean.getPublic_nickname());
        // The add and cancel buttons are exact opposites: is_collect 0 shows only the add button,
        // and any other value shows only the cancel button.
        mBinding.addBookShelfBtn.setVisibility(mBookBean.is_collect() == 0 ? View.VISIBLE : View.GONE);
        mBinding.cancelBookShelfBtn.setVisibility(mBookBean.is_collect() == 0 ? View.GONE : View.VISIBLE);
        mBinding.cihuiNum.setText("词汇量" + mBookBean.getWord_stock());
        mBinding.bookDesc.setText(mBookBean.getContent());
        List<String> contextList = new ArrayList<>();
        contextList.add(0, "共" + mBookBean.getBook_chapter_num() + "篇");
        mBinding.bookTips.setText("共" + mBookBean.getBook_chapter_num() + "篇");
        // Tab 0 is always the whole-book page, passed category id 0; each category then adds a tab
        // and a page in list order. For example, two categories give three tabs, at positions 0, 1
        // and 2, matching pages 0, 1 and 2.
        mTabAdapter.addItem("全部");
        mPagerAdapter.addFragment(EssayChapterListFragment.newInstance(
                (int) mBookBean.getId(),
                0, mBookBean.is_buy(), mBookBean.getBook_name()), "全部");
        if (StringUtil.isListNotEmpty(mBookBean.getCat_list())) {
            for (int i = 0; i < mBookBean.getCat_list().size(); i++) {
                mTabAdapter.addItem(mBookBean.getCat_list().get(i).getCat_name());
                mPagerAdapter.addFragment(EssayChapterListFragment.newInstance(
                        (int) mBookBean.getId(), mBookBean.getCat_list().get(i).getId(),
                        mBookBean.is_buy(), mBookBean.getBook_name()),
                        mBookBean.getCat_list().get(i).getCat_name());
            }
            // The visibility set here does not check which view the detail/catalog switch
            // currently shows.
            mBinding.tabRv.setVisibility(View.VISIBLE);
        } else {
            mBinding.tabRv.setVisibility(View.GONE);
        }
        // The adapter is attached only after every page has been added.
        mBinding.vpPager.setAdapter(mPagerAdapter);
        if (!StringUtil.isNullOrEmpty(mBookBean.getImage_list())) {
            // Example: "a.jpg,b.jpg" gives two list entries. An empty or null string adds none, so
            // the catalog shows nothing.
            String[] split = mBookBean.getImage_list().split(",");
            mImages.addAll(Arrays.asList(split));
        }
        mImagesAdapter.notifyDataSetChanged();

        // A coupon end time of 0 means no offer: only the line price shows, and the struck-through
        // original price and the countdown are hidden.
        if (mBookBean.getCoupon_end_time() == 0) {
            mBinding.originalPrice.setVisibility(View.GONE);
            mBinding.cvDeailCountdown.setVisibility(View.GONE);
            mBinding.buyNowPrice.setText("¥" + mBookBean.getLine_price());
        } else {
            mBinding.buyNowPrice.setText("限时优惠升级 ¥" + mBookBean.getPrice());
            mBinding.originalPrice.setVisibility(View.VISIBLE);
            mBinding.cvDeailCountdown.setVisibility(View.VISIBLE);
            // setFlags replaces all the paint flags with strike-through alone, and it does this on
            // every load.
            mBinding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.originalPrice.setText("原价¥" + mBookBean.getLine_price());
            // A negative end time is passed as 0, so the countdown gets no time. A positive value
            // passes unchanged.
            mBinding.cvDeailCountdown.setTotalTime(mBookBean.getCoupon_end_time() > 0 ? mBookBean.getCoupon_end_time() : 0);
            mBinding.cvDeailCountdown.setType(1);
            mBinding.cvDeailCountdown.start();
            mBinding.cvDeailCountdown.setOnCountdownFinishListener(new CountdownView.OnCountdownFinishListener() {
                @Override
                public void onFinish() {
                    mBinding.originalPrice.setVisibility(View.GONE);
                    mBinding.cvDeailCountdown.setVisibility(View.GONE);
                }
            });
        }
        hideDialog();
    }

    /**
     * One TextDataApi response carries several fields, and type chooses which one to use:
     * "kefu_image" opens the customer-service popup and "guide_url" sets the guide button. Any
     * other type does nothing, and failures are ignored.
     */
    private void getTextData(final String type) {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        if (data != null && data.getData() != null) {
                            switch (type) {
                                case "kefu_image":
                                    new XPopup.Builder(EssayDetailsActivity.this).isViewMode(true)
                                            .asCustom(new CustomerServicePopup(EssayDetailsActivity.this, data.getData().getKefu_image(), data.getData().getServer_url()))
                                            .show();
                                    break;
                                case "guide_url":
                                    mGuideUrl = data.getData().getGuide_url();
                                    if (StringUtil.isNullOrEmpty(mGuideUrl) || !mGuideUrl.regionMatches(true, 0, "http", 0, 4)) {
                                        mBinding.btnGuide.setVisibility(View.GONE);
                                    } else {
                                        mBinding.btnGuide.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * pos 0 shows the chapter pager, with the tab row only when there are two or more tabs (at
     * least one category). pos 1 shows the catalog images. The selected label is drawn bold at
     * size 17 in the darker color, and the other label normal at size 15.
     */
    private void setSwitchView(int pos) {
        mBinding.catalogImg.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
        mBinding.tabRv.setVisibility(pos == 0 && mTabAdapter.getData().size() > 1 ? View.VISIBLE : View.GONE);
        mBinding.vpPager.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        mBinding.detailBtn.setTextColor(pos == 1 ? Color.parseColor("#666666") : Color.parseColor("#333333"));
        mBinding.detailBtn.setTextSize(pos == 1 ? 15 : 17);
        mBinding.detailBtn.setTypeface(null, pos == 1 ? Typeface.NORMAL : Typeface.BOLD);
        mBinding.catalogBtn.setTextColor(pos == 1 ? Color.parseColor("#333333") : Color.parseColor("#666666"));
        mBinding.catalogBtn.setTextSize(pos == 1 ? 17 : 15);
        mBinding.catalogBtn.setTypeface(null, pos == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * On success the two bookshelf buttons are swapped according to type, and MessageEvent(3) is
     * posted on the default EventBus so subscribers elsewhere can react. Failures change nothing
     * on screen.
     */
    private void setCollect(final int type) {
        AddBookshelfApi addBookshelfApi = new AddBookshelfApi();
        addBookshelfApi.setBook_id(mItemId);
        EasyHttp.post(this)
                .api(addBookshelfApi)
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        if (type == 1) {
                            mBinding.addBookShelfBtn.setVisibility(View.GONE);
                            mBinding.cancelBookShelfBtn.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.addBookShelfBtn.setVisibility(View.VISIBLE);
                            mBinding.cancelBookShelfBtn.setVisibility(View.GONE);
                        }
                        EventBus.getDefault().post(new MessageEvent(3));
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    private void showShareDialog() {
        // The shared link is the logged-in user's invite URL, not a link to this book.
        String shareUrl = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle("每日听读");
        web.setThumb(new UMImage(EssayDetailsActivity.this, R.drawable.tingdu_logo));  //本地资源
        web.setDescription(getString(R.string.app_name));
        // Share errors are shown as a toast; start, success and cancel do nothing.
        SharePopup sharePopup = new SharePopup(getActivity(), web, 0);
        sharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {

            }

            @Override
            public void onSucceed(Platform platform) {

            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                toast(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true)
                .dismissOnBackPressed(false).isDestroyOnDismiss(false)
                .asCustom(sharePopup)
                .show();
    }

    //排序
    private int mSortType = 0;

    /**
     * The popup gets the current sort type so it can show the active choice. A choice is stored in
     * mSortType and then applied only to the fragment the pager adapter reports as shown.
     */
    private void setShowSoreDialog() {
        CourseDetailListPop courseDetailListPop = new CourseDetailListPop(this, mSortType, 2);
        courseDetailListPop.setOnItemClickListener(new CourseDetailListPop.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int pos) {
                mSortType = type;
                if (mPagerAdapter.getShowFragment() != null) {
                    ((EssayChapterListFragment) mPagerAdapter.getShowFragment()).setSortType(mSortType);
                }
                setSortViewText();
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true)
                .dismissOnBackPressed(false).isDestroyOnDismiss(false)
                .asCustom(courseDetailListPop).show();
    }

    private void setSortViewText() {
        // Types 1 to 4 each set their own label and left icon. Any other value, including the
        // default 0, falls through to the recommended-order label.
        switch (mSortType) {
            case 1:
                mBinding.tuijianpaixu.setText("从旧到新");
                mBinding.tuijianpaixu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.time_jiu), null, null, null);
                break;
            case 2:
                mBinding.tuijianpaixu.setText("从新到旧");
                mBinding.tuijianpaixu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.xin), null, null, null);
                break;
            case 3:
                mBinding.tuijianpaixu.setText("从A到Z");
                mBinding.tuijianpaixu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.item_a), null, null, null);
                break;
            case 4:
                mBinding.tuijianpaixu.setText("从Z到A");
                mBinding.tuijianpaixu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.item_z), null, null, null);
                break;
            default:
                mBinding.tuijianpaixu.setText("推荐排序");
                mBinding.tuijianpaixu.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tuijian), null, null, null);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The pager drives the tab highlight, and the scroll keeps the selected tab visible in the
        // row.
        mTabAdapter.setSelectedPosition(position);
        mBinding.tabRv.smoothScrollToPosition(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        // Returning true tells the tab adapter the selection was handled; the page change then
        // calls onPageSelected back.
        mBinding.vpPager.setCurrentItem(position);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners point at this activity, so they are detached when it is destroyed.
        mBinding.vpPager.removeOnPageChangeListener(this);
        mTabAdapter.setOnTabListener(null);
    }
}
