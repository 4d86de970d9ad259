/*
 * Shows one book's detail screen. On load it shows one loading dialog and starts two requests: a
 * page-config record and the book record. When the book record arrives it fills the header, the
 * price or coupon countdown, and a two-tab pager; the tabs' image and category lists go through an
 * activity-scoped ViewModel. Buying, shelf toggling, customer service and sorting all read the
 * stored records. A customer-service tap with no config re-requests it and sets isHaveService, so
 * that response opens the popup instead of updating the guide button. A successful shelf change is
 * posted on EventBus as a MessageEvent.
 */
package com.belbedor.learn.ui.book;

import android.graphics.Paint;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.belbedor.base.BaseFragment;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.CourseDetailListPop;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.utils.LargeDataViewModel;
import com.belbedor.learn.databinding.BookDetailsActivityBinding;
import com.belbedor.learn.http.api.AddBookshelfApi;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.http.api.TextDataApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.book.fragment.BookCateListFragment;
import com.belbedor.learn.ui.book.fragment.BookImageListFragment;
import com.belbedor.learn.ui.mine.feedback.FeedBackListActivity;
import com.belbedor.learn.ui.popup.CustomerServicePopup;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.tablayout.adapter.TabStatePagerAdapter;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.belbedor.widget.view.CountdownView;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BookDetailsActivity extends BaseViewBindActivity<BookDetailsActivityBinding> {

    /**
     * Read from the "type" extra (default 0) and passed only to the catalog fragment.
     */
    private int jumpType;

    /**
     * Set when a customer-service tap finds no config. The next config callback clears it and
     * answers that tap, either with the popup or a failure toast.
     */
    private boolean isHaveService = false;
    /**
     * Null until the config request succeeds with data; a failed or empty response keeps it null.
     */
    private TextDataApi.Entity mAppData;
    /**
     * Starts empty and is replaced only by a config response with data; the guide button opens
     * whatever value it holds.
     */
    private String mGuideUrl = "";
    /**
     * Holds 0 to 4, matching the cases in setSortViewText; 0 is the recommended order used before
     * the user picks one.
     */
    private int mSortType = 0;
    private int studyType;

    private TabStatePagerAdapter<BaseFragment<?>> mTabPagerAdapter;//最外层的viewpager
    /**
     * A missing "itemId" extra gives 0, which is still sent as the book id.
     */
    private long mItemId;
    /**
     * Null until the detail request returns data; the buy, shelf and sort-tab paths all depend on
     * it.
     */
    private CourseDetailApi.Entity mBookData;


    @Override
    protected void initView() {
        jumpType = getIntent().getIntExtra("type", 0);
        studyType = getIntent().getIntExtra("study", 0);
        mItemId = getIntent().getLongExtra("itemId", 0L);
        // Created empty here; fragments are added only in setBookDetails, once the book record
        // exists.
        mTabPagerAdapter = new TabStatePagerAdapter<>(this);
        ImmersionBar.setTitleBar(this, mBinding.titleTopView);//添加导航栏id
        setViewClickListener();//按钮点击
    }

    @Override
    protected void initData() {
        // This one dialog covers both requests, but only the book path (setBookDetails or its
        // onFail) hides it on first load; the config success branch never does.
        showDialog();
        getTextData();
        getBookDetails();
    }

    private void setBookDetails() {
        // A response whose data is null also lands here. The dialog is closed and the pager stays
        // empty.
        if (mBookData == null) {
            hideDialog();
            ToastUtil.show(getContext(), "未获取到书籍相关信息");
            return;
        }
        GlideApp.with(this).load(StringUtil.getHttpImage(mBookData.getBanner_image())).into(mBinding.bookImg);
        mBinding.bookName.setText(mBookData.getBook_name());
        // The play-count label is hidden for counts of 0 or less, though its text is still set.
        mBinding.collectCount.setVisibility(mBookData.getPlay_num() > 0 ? View.VISIBLE : View.GONE);
        mBinding.collectCount.setText("\uD83D\uDD25" + mBookData.getPlay_num() + "播放");
        // INVISIBLE keeps the button's space in the layout; an is_buy of 1 hides it.
        mBinding.buyBtn.setVisibility(mBookData.is_buy() == 1 ? View.INVISIBLE : View.VISIBLE);
        mBinding.releaserName.setText(!StringUtil.isNullOrEmpty(mBookData.getPublic_nickname()) ? "发布者：" + mBookData.getPublic_nickname() : "");
        // For is_collect 0 or 1 exactly one shelf button shows; any other value hides both.
        mBinding.addBookShelfBtn.setVisibility(mBookData.is_collect() == 0 ? View.VISIBLE : View.INVISIBLE);
        mBinding.cancelBookShelfBtn.setVisibility(mBookData.is_collect() == 1 ? View.VISIBLE : View.INVISIBLE);
        mBinding.cihuiNum.setText("词汇量" + mBookData.getWord_stock());
        mBinding.bookAuthor.setText(mBookData.getAuthor_name());
        mBinding.bookDesc.setText(mBookData.getContent());
        mBinding.bookTips.setText("共" + mBookData.getBook_chapter_num() + "篇");

        // The lists are stored under keys that join a prefix with the book id, so id 42 gives
        // "bookImage42" and "bookCate42".
        LargeDataViewModel dataModel = new ViewModelProvider(this).get(LargeDataViewModel.class);
        dataModel.setData("bookImage" + mBookData.getId(), mBookData.getImage_list());
        dataModel.setData("bookCate" + mBookData.getId(), mBookData.getCat_list());
        // The catalog tab receives the sort order current at this moment; later changes reach it
        // only through setSortType in setDataSortDialog.
        mTabPagerAdapter.addFragment(BookCateListFragment.newInstance(mBookData.getId(), mBookData.is_study_plan(), mSortType, jumpType, studyType, mBookData.getBanner_image()), "目录");
        mTabPagerAdapter.addFragment(BookImageListFragment.newInstance(mBookData.getId()), "详情");
        mBinding.vpPager.setAdapter(mTabPagerAdapter);
        mBinding.wordsCollectTab.setViewPager(mBinding.vpPager);
        // A coupon_end_time of 0 means no offer, so only the line price is shown. Any other value
        // shows the offer price, the struck-through line price and a running countdown.
        if (mBookData.getCoupon_end_time() == 0) {
            mBinding.originalPrice.setVisibility(View.GONE);
            mBinding.cvDeailCountdown.setVisibility(View.GONE);
            mBinding.buyNowPrice.setText("" + mBookData.getLine_price());
        } else {
            mBinding.buyNowPrice.setText("限时优惠升级 ¥" + mBookData.getPrice());
            mBinding.originalPrice.setVisibility(View.VISIBLE);
            mBinding.cvDeailCountdown.setVisibility(View.VISIBLE);
            // This strikes through the original price so it reads as replaced by the offer price.
            mBinding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.originalPrice.setText("原价 " + mBookData.getLine_price());

            // The countdown length comes straight from coupon_end_time, with no conversion here.
            mBinding.cvDeailCountdown.setTotalTime(mBookData.getCoupon_end_time());
            mBinding.cvDeailCountdown.setType(1);
            mBinding.cvDeailCountdown.start();
            mBinding.cvDeailCountdown.setOnCountdownFinishListener(new CountdownView.OnCountdownFinishListener() {
                @Override
                public void onFinish() {
                    // When the countdown ends, only the struck price and the timer are hidden;
                    // buyNowPrice keeps its offer text.
                    mBinding.originalPrice.setVisibility(View.GONE);
                    mBinding.cvDeailCountdown.setVisibility(View.GONE);
                }
            });
        }

        // The dialog is closed only after every view and the pager are set.
        hideDialog();
    }

    private void getBookDetails() {
        CourseDetailApi detailApi = new CourseDetailApi();
        detailApi.setBook_id(mItemId);
        EasyHttp.post(this)
                .api(detailApi)
                .request(new HttpCallback<HttpData<CourseDetailApi.Entity>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<CourseDetailApi.Entity> data) {
                        // A null wrapper is treated like missing data, so setBookDetails takes its
                        // null branch.
                        mBookData = (data != null) ? data.getData() : null;
                        setBookDetails();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The request failed, so the loading dialog is closed and the error
                        // message, when there is one, is shown as a toast.
                        hideDialog();
                        if (e != null) {
                            ToastUtil.show(getContext(), e.getMessage());
                        }
                    }
                });
    }

    //获取页面配置
    private void getTextData() {
        EasyHttp.post(this)
                .api(new TextDataApi())
                .request(new OnHttpListener<HttpData<TextDataApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpData<TextDataApi.Entity> data) {
                        // Stored before the branch so that setServicePhoneDialog can read it in
                        // the tap path.
                        mAppData = (data != null) ? data.getData() : null;
                        // The flag marks this response as the answer to a customer-service tap.
                        // The dialog from that tap is hidden and the popup is shown, which does
                        // nothing if the config is still null.
                        if (isHaveService) {
                            isHaveService = false;
                            hideDialog();
                            setServicePhoneDialog();
                        } else {
                            if (mAppData != null) {
                                mGuideUrl = mAppData.getGuide_url();
                                if (!StringUtil.isNullOrEmpty(mGuideUrl) && mGuideUrl.regionMatches(true, 0, "http", 0, 4)) {
                                    mBinding.btnGuide.setVisibility(View.VISIBLE);
                                } else {
                                    mBinding.btnGuide.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // A failed config load leaves the config null, so a later customer-service
                    // tap retries it; a failure after such a tap is shown to the user.
                    @Override
                    public void onFail(Exception e) {
                        if (isHaveService) {
                            isHaveService = false;
                            hideDialog();
                            if (e != null) {
                                ToastUtil.show(getContext(), e.getMessage());
                            }
                        }
                    }
                });
    }

    //显示客服弹框
    private void setServicePhoneDialog() {
        // Null image or server URLs are replaced by empty strings before they reach the popup.
        if (mAppData == null) return;
        new XPopup.Builder(this).isViewMode(true).asCustom(new CustomerServicePopup(this,
                        !StringUtil.isNullOrEmpty(mAppData.getKefu_image()) ? mAppData.getKefu_image() : "",
                        !StringUtil.isNullOrEmpty(mAppData.getServer_url()) ? mAppData.getServer_url() : ""))
                .show();
    }

    //按钮点击事件
    private void setViewClickListener() {
        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//返回键监听
            }
        });
        mBinding.btnGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens mGuideUrl as stored, which is an empty string if no config has arrived
                // yet.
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
                showShareDialog();
            }
        });
        mBinding.buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying needs the loaded record, because the whole entity is passed on.
                if (mBookData == null) {
                    ToastUtil.show(BookDetailsActivity.this, "数据异常，请刷新后重试");
                    return;
                }
                // BuyActivity gets the full book entity under "course_data" and its video category
                // id under "cat_id".
                HashMap<String, Object> map = new HashMap<>();
                map.put("course_data", mBookData);
                map.put("cat_id", mBookData.getVideo_cat_id());
                UiManager.switcher(BookDetailsActivity.this, map, BuyActivity.class);
            }
        });
        mBinding.customerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no config, the tap sets the flag, shows the dialog and re-requests the
                // config; whichever config callback runs then hides the dialog.
                if (mAppData == null) {
                    isHaveService = true;
                    showDialog();
                    getTextData();
                    return;
                }
                setServicePhoneDialog();
            }
        });

        mBinding.releaserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.addBookShelfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to login and no shelf request is made.
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // Type 1 means add to the shelf, per setBookCollect.
                setBookCollect(1);
            }
        });
        mBinding.cancelBookShelfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // Type 0 means remove from the shelf; it uses the same API call as adding.
                setBookCollect(0);
            }
        });
        mBinding.bookDetailsSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDataSortDialog();//显示排序点击
            }
        });
    }

    private void setDataSortDialog() {
        // The popup opens with the current sort preselected.
        CourseDetailListPop dataSortPop = new CourseDetailListPop(this, mSortType, 2);
        dataSortPop.setOnItemClickListener(new CourseDetailListPop.OnItemClickListener() {
            @Override
            public void onItemClick(int sort, int type) {
                // The chosen sort is stored first, so the label and any catalog fragment see the
                // same value.
                mSortType = sort;
                // The sort is pushed only when the visible tab's class name matches
                // BookCateListFragment. If the image tab is showing, only mSortType and the label
                // change.
                if (mTabPagerAdapter != null
                        && mTabPagerAdapter.getShowFragment() != null
                        && mTabPagerAdapter.getShowFragment().getClass().getName().equals(BookCateListFragment.class.getName())) {
                    ((BookCateListFragment) mTabPagerAdapter.getShowFragment()).setSortType(mSortType);
                }
                setSortViewText();
            }
        });
        // isDestroyOnDismiss(false) leaves the popup instance undestroyed after it closes.
        // dismissOnBackPressed(false) keeps the back key from closing it.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(dataSortPop).show();
    }

    private void setSortViewText() {
        // Any value outside 1 to 4, including the initial 0, falls to the recommended label and
        // icon.
        switch (mSortType) {
            case 1://从旧到新
                mBinding.bookDetailsSortTv.setText("从旧到新");
                mBinding.bookDetailsSortIcon.setImageResource(R.drawable.time_jiu);
                break;
            case 2://从新到旧
                mBinding.bookDetailsSortTv.setText("从新到旧");
                mBinding.bookDetailsSortIcon.setImageResource(R.drawable.xin);
                break;
            case 3://A-Z
                mBinding.bookDetailsSortTv.setText("从A到Z");
                mBinding.bookDetailsSortIcon.setImageResource(R.drawable.item_a);
                break;
            case 4://Z-A
                mBinding.bookDetailsSortTv.setText("从Z到A");
                mBinding.bookDetailsSortIcon.setImageResource(R.drawable.item_z);
                break;
            default://0推荐排序
                mBinding.bookDetailsSortTv.setText("推荐排序");
                mBinding.bookDetailsSortIcon.setImageResource(R.drawable.tuijian);
                break;
        }
    }

    /**
     * 书籍收藏、取消收藏接口
     *
     * @param type 1 收藏，0 取消收藏
     */
    private void setBookCollect(int type) {
        // The shelf call needs the book id, so it stops with a toast until the detail record has
        // loaded.
        if (mBookData == null) {
            ToastUtil.show(this, "数据异常，请刷新后重试");
            return;
        }
        AddBookshelfApi addBookshelfApi = new AddBookshelfApi();
        // The request carries only the book id; type decides only which button shows after
        // success.
        addBookshelfApi.setBook_id(mBookData.getId());
        EasyHttp.post(this)
                .api(addBookshelfApi)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The buttons swap visibility. For example, type 1 hides "add" and shows
                        // "cancel", matching the is_collect rule in setBookDetails.
                        if (type == 1) {
                            mBinding.addBookShelfBtn.setVisibility(View.INVISIBLE);
                            mBinding.cancelBookShelfBtn.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.addBookShelfBtn.setVisibility(View.VISIBLE);
                            mBinding.cancelBookShelfBtn.setVisibility(View.INVISIBLE);
                        }
                        // A MessageEvent with code 3 is posted on the default EventBus after each
                        // successful shelf change.
                        EventBus.getDefault().post(new MessageEvent(3));
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The error message, when there is one, is shown as a toast, and the shelf
                        // buttons keep their current state.
                        hideDialog();
                        if (e != null) {
                            ToastUtil.show(getContext(), e.getMessage());
                        }
                    }
                });
    }

    /**
     * 显示分享弹框
     */
    private void showShareDialog() {
        // Missing stored user info is treated as not logged in, and the user is sent to login.
        if (MMKVUtils.INSTANCE.getUserInfo() == null) {
            UiManager.switcher(getContext(), LoginActivity.class);
            return;
        }
        // The link shared is the user's invite URL from stored user info, not a link to this book.
        String mUrl = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        // The share card has a fixed title, the logo drawable as thumbnail and the app name as
        // description.
        UMWeb mWeb = new UMWeb(mUrl);
        mWeb.setTitle("每日听读");
        mWeb.setThumb(new UMImage(this, R.drawable.tingdu_logo));
        mWeb.setDescription(getString(R.string.app_name));
        SharePopup sharePopup = new SharePopup(getActivity(), mWeb, 0);
        // Of the four share callbacks, only an error produces feedback: its message is shown as a
        // toast.
        sharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {

            }

            @Override
            public void onSucceed(Platform platform) {
            }

            @Override
            public void onCancel(Platform platform) {

            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                toast(throwable.getMessage());
            }
        });
        // The same popup settings as the sort dialog: a shadowed background, no move-up for the
        // keyboard, and the back key does not close it.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(sharePopup).show();
    }
}
