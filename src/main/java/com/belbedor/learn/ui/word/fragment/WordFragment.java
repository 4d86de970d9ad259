/*
 * Word-study home tab that gates its entry buttons on login, membership and a chosen textbook, and
 * shows textbook progress and a membership banner. Login state and cached values come from MMKV.
 * onResume reloads the cached membership flag. When logged in, it then asks the server for
 * membership and for the textbook; logged-out users see the empty-book view. getLastBookId runs
 * only when no wordBookId is stored: it saves the id and then calls getBookDetails, whose result
 * feeds setBookDataView, while getWordsVip separately updates mWordVip, its cache and the banner.
 */
package com.belbedor.learn.ui.word.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordFragmentBinding;
import com.belbedor.learn.http.api.WordStudyBookApi;
import com.belbedor.learn.http.api.WordsBookDetailsApi;
import com.belbedor.learn.http.api.WordsVipApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.BuyActivity;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.word.activity.WordClassifyActivity;
import com.belbedor.learn.ui.word.activity.WordCollectActivity;
import com.belbedor.learn.ui.word.activity.WordReviewActivity;
import com.belbedor.learn.ui.word.activity.WordSearchActivity;
import com.belbedor.learn.ui.word.activity.WordsListActivity;
import com.belbedor.learn.ui.word.bean.WordBookDetailsBean;
import com.belbedor.learn.ui.word.bean.WordVipBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import okhttp3.Call;

/**
 * ................................................
 * 功   能：单词学习
 * ................................................
 */
public class WordFragment extends BaseViewBindFragment<TabsActivity, WordFragmentBinding> {
    private WordFragmentBinding mBinding;
    /**
     * Gate for the study, search and review buttons: 0 blocks them and sends the user to purchase.
     * It is seeded in onResume from the cached wordVipStatus and then replaced by the server's
     * words_switch value, a different field from the is_vip value that drives the banner's opened
     * mark.
     */
    private int mWordVip=0;//1：是vip

    public static WordFragment newInstance() {
        return new WordFragment();
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
    }

    @Override
    protected void initData() {
        //适配宽屏
        MMKV mmkvWithID = MMKV.mmkvWithID("first");
        // The stored appPortrait flag picks the wide-screen layout, which has larger side margins
        // and a flatter banner.
        boolean aFlag = mmkvWithID.getBoolean("appPortrait", false);
        int aSideMargin = (int) getResources().getDimension(aFlag ? R.dimen.dp_50 : R.dimen.dp_15);
        double aRatio = aFlag ? 0.07 : 0.15;
        double aScreenWight = ScreenUtil.getScreenWidth(requireContext());
        // Banner height is the width left after both side margins, times the ratio. For example, a
        // 1080 px screen with 45 px margins and the 0.15 ratio gives (1080 - 90) * 0.15 = 148.5,
        // truncated to 148 px.
        LinearLayout.LayoutParams aLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((aScreenWight - aSideMargin * 2) * aRatio));
        aLayoutParams.setMargins(aSideMargin,
                (int) getResources().getDimension(R.dimen.dp_5),
                aSideMargin, 0);
        mBinding.wordVipBanner.setLayoutParams(aLayoutParams);

        mBinding.wordClassifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Classify and collect need only a login; study, search and review below also need
                // membership.
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }

                UiManager.switcher(getContext(), WordClassifyActivity.class);
            }
        });

        mBinding.wordStudyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }

                // Checks run in the order login, membership, textbook, so a logged-out member is
                // sent to login first and a non-member never reaches the textbook check.
                if (mWordVip == 0) {
                    ToastUtils.show("请开通会员");
                    setJumpBuy();
                    return;
                }

                // 0 means no textbook id is stored; onResume tries to fill it from the server, so
                // this toast shows when that lookup returned no data or has not finished yet.
                if (MMKVUtils.INSTANCE.getInt("wordBookId") == 0) {
                    ToastUtils.show("请选择教材");
                    return;
                }

                UiManager.switcher(getContext(), WordsListActivity.class);

            }
        });

        mBinding.wordSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }

                if (mWordVip == 0) {
                    ToastUtils.show("请开通会员");
                    setJumpBuy();
                    return;
                }

                UiManager.switcher(getContext(), WordSearchActivity.class);
            }
        });

        mBinding.wordCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }

                UiManager.switcher(getContext(), WordCollectActivity.class);
            }
        });

        mBinding.wordVipOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    // Unlike the other buttons, login opens through LoginActivity's companion
                    // starter, with empty strings and 0 as its arguments.
                    LoginActivity.Companion.start(getContext(),"","",0);
                    return;
                }

                setJumpBuy();

            }
        });

        mBinding.wordReviewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MMKVUtils.INSTANCE.isLogin(  )) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }

                if (mWordVip == 0) {
                    ToastUtils.show("请开通会员");
                    setJumpBuy();
                    return;
                }

                UiManager.switcher(getContext(), WordReviewActivity.class);
            }
        });
    }

    private void setJumpBuy() {
        // Opens the purchase screen with a cat_id of 44 passed in the map given to UiManager
        // alongside BuyActivity.
        HashMap<String, Object> aGoodsMap = new HashMap<>();
        aGoodsMap.put("cat_id", 44);
        UiManager.switcher(getContext(), aGoodsMap, BuyActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached flag is applied before the server replies, so buttons pressed while
        // getWordsVip is in flight use the last known status.
        mWordVip = MMKVUtils.INSTANCE.getInt("wordVipStatus");
        if (MMKVUtils.INSTANCE.isLogin()) {
            getWordsVip();
            // With no stored textbook, the last studied one is fetched first, and getBookDetails
            // then follows from its success callback.
            if (MMKVUtils.INSTANCE.getInt("wordBookId")==0) {
                getLastBookId();
            } else {
                getBookDetails();
            }
        } else {
            // Logged out, neither request is made, so the textbook panel gives way to the empty
            // view and the banner is hidden.
            mBinding.wordBookDataView.setVisibility(View.GONE);
            mBinding.wordBookEmptyDataView.setVisibility(View.VISIBLE);
            mBinding.wordVipBanner.setVisibility(View.GONE);
        }

    }

    /**
     * 设置教材信息视图
     */
    private void setBookDataView(WordBookDetailsBean aBookDetailsBean) {
        // A null bean, including a reply with no data, shows the empty view instead of stale
        // numbers.
        if (aBookDetailsBean == null) {
            mBinding.wordBookDataView.setVisibility(View.GONE);
            mBinding.wordBookEmptyDataView.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.wordTotalTv.setText("总" + aBookDetailsBean.getAll_num());
        mBinding.wordMasterTv.setText("已掌握" + aBookDetailsBean.getStudy_num());
        mBinding.wordStudyTv.setText("学习中" + aBookDetailsBean.getNot_study_num());
        // Both bars use all_num as their maximum; bar one shows not_study_num and bar two
        // study_num. With 100 words, 30 mastered and 70 in progress, bar one reads 70 of 100 and
        // bar two 30 of 100.
        mBinding.wordBookOneProgress.setProgressMax(aBookDetailsBean.getAll_num());
        mBinding.wordBookTwoProgress.setProgressMax(aBookDetailsBean.getAll_num());
        mBinding.wordBookOneProgress.setProgress(aBookDetailsBean.getNot_study_num());
        mBinding.wordBookTwoProgress.setProgress(aBookDetailsBean.getStudy_num());
        // Without book_res, the two titles keep whatever text they held before.
        if (aBookDetailsBean.getBook_res() != null) {
            mBinding.wordBookTitle.setText(!StringUtil.isNullOrEmpty(aBookDetailsBean.getBook_res().getTwo_cat_name()) ? aBookDetailsBean.getBook_res().getTwo_cat_name() : "");
            // Dashes in cat_name become line breaks, so "Unit1-Lesson2" shows as two lines.
            mBinding.wordChapterTitle.setText(!StringUtil.isNullOrEmpty(aBookDetailsBean.getBook_res().getCat_name()) ? aBookDetailsBean.getBook_res().getCat_name().replace("-", "\n") : "");
        }
        mBinding.wordBookDataView.setVisibility(View.VISIBLE);
        mBinding.wordBookEmptyDataView.setVisibility(View.GONE);
    }

    /**
     * 获取教材详情
     */
    private void getBookDetails() {
        // The id is read from MMKV when the request is built, so a value just saved by
        // getLastBookId is the one sent.
        EasyHttp.post(this)
                .api(new WordsBookDetailsApi().setBookId(MMKVUtils.INSTANCE.getInt("wordBookId")))
                .request(new HttpCallback<HttpData<WordBookDetailsBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WordBookDetailsBean> data) {
                        setBookDataView(data != null ? data.getData() : null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // After the callback's own failure handling, hideDialog runs; the textbook
                        // view keeps its previous state.
                        super.onFail(e);
                        hideDialog();
                    }

                    // This empty override means nothing runs when the request starts, and the
                    // callback's own start handling is skipped.
                    @Override
                    public void onStart(Call aCall) {

                    }

                });
    }

    /**
     * 获取最后学习的教材id
     */
    private void getLastBookId() {
        EasyHttp.post(this)
                .api(new WordStudyBookApi())
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> data) {
                        // Without data no id is stored, so wordBookId stays 0 and getBookDetails
                        // is not called.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // The server returns the id as text; text that is not a whole number makes
                        // Integer.valueOf throw here.
                        MMKVUtils.INSTANCE.put("wordBookId", Integer.valueOf(data.getData()));
                        getBookDetails();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }

                    @Override
                    public void onStart(Call aCall) {

                    }

                });
    }

    /**
     * 获取VIP信息
     */
    private void getWordsVip() {
        EasyHttp.post(this)
                .api(new WordsVipApi())
                .request(new HttpCallback<HttpData<WordVipBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WordVipBean> data) {
                        // No data hides the banner and leaves mWordVip at the cached value set in
                        // onResume.
                        if (data == null || data.getData() == null) {
                            mBinding.wordVipBanner.setVisibility(View.GONE);
                            return;
                        }
                        mWordVip = data.getData().getWords_switch();
                        // Cached so that the next onResume starts from this status before its own
                        // request returns.
                        MMKVUtils.INSTANCE.put("wordVipStatus", mWordVip);
                        setVipBanner(data.getData());
                        mBinding.wordVipBanner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }

                    @Override
                    public void onStart(Call aCall) {

                    }

                });
    }

    /**
     * 设置vip信息
     */
    private void setVipBanner(WordVipBean aVipBean) {
        // The banner image is loaded with corners rounded to a radius of 10 pixels.
        GlideApp.with(mBinding.wordVipBannerImg)
                .load(StringUtil.getHttpImage(aVipBean.getBanner_images()))
                .transform(new RoundedCorners(10))
                .into(mBinding.wordVipBannerImg);
        // An is_vip of 1 shows the opened mark and hides the open button; any other value does the
        // reverse. The expiry text is set either way.
        mBinding.wordVipHaveOpen.setVisibility(aVipBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        mBinding.wordVipEndTime.setText("有效：" + aVipBean.getExpires_time());
        mBinding.wordVipOpenBtn.setVisibility(aVipBean.getIs_vip() == 1 ? View.GONE : View.VISIBLE);
        mBinding.wordVipBannerImg.setVisibility(View.VISIBLE);
    }
}
