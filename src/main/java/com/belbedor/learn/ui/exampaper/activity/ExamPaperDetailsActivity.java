/*
 * Shows one exam paper as a vertical list of page images and lets the user collect or uncollect
 * it, open a download screen, or share an invite link. The "jumpType" and "itemId" intent extras
 * are read in initView; jumpType 2 switches the details, add-collect and remove-collect requests
 * to their textbook variants, and it also decides the title. initData loads the details into
 * mExamPaperBean, and setDetailsView then fills the title, image list and collect state. Each
 * collect call updates the bean's is_collect flag locally after it succeeds and redraws only the
 * collect button.
 */
package com.belbedor.learn.ui.exampaper.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.ExamPaperDetailsActivityBinding;
import com.belbedor.learn.http.api.ExamPaperAddCollectApi;
import com.belbedor.learn.http.api.ExamPaperDelCollectApi;
import com.belbedor.learn.http.api.ExamPaperDetailsApi;
import com.belbedor.learn.http.api.ExamPaperTextbookAddCollectApi;
import com.belbedor.learn.http.api.ExamPaperTextbookDelCollectApi;
import com.belbedor.learn.http.api.ExamPaperTextbookPaperDetailsApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.exampaper.adapter.ExamPaperImageAdapter;
import com.belbedor.learn.ui.exampaper.bean.ExamPaperBean;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExamPaperDetailsActivity extends BaseViewBindActivity<ExamPaperDetailsActivityBinding> {

    /**
     * Read from the intent; 2 selects the textbook APIs in the three getter methods and the jc
     * title in setDetailsView.
     */
    private int mJumpType;
    private int mItemId;
    private ExamPaperImageAdapter mRecyclerAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * Null until the details load, and the collect button ignores taps until then; the collect
     * calls keep its is_collect field up to date.
     */
    private ExamPaperBean mExamPaperBean;

    @Override
    protected void initView() {
        mJumpType = getIntent().getIntExtra("jumpType", 0);
        mItemId = getIntent().getIntExtra("itemId", 0);
        setViewOnClick();
        mBinding.examPaperImageRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerAdapter = new ExamPaperImageAdapter(getContext(), mList);
        mBinding.examPaperImageRv.setAdapter(mRecyclerAdapter);
    }

    @Override
    protected void initData() {
        // Either setDetailsView or the details onFail hides this dialog.
        showDialog();
        getPaperDetails();
    }

    private void setViewOnClick() {
        mBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                showShareDialog();
            }
        });

        mBinding.examPaperDetailsCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExamPaperBean == null) return;
                showDialog();
                // An is_collect value of 1 means the paper is already collected, so a tap removes
                // it; any other value adds it.
                if (mExamPaperBean.getIs_collect() == 1) {
                    setDelCollect();
                } else {
                    setAddCollect();
                }
            }
        });

        mBinding.examPaperDetailsDownBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> paramsValues = new HashMap<>();
                // The download screen gets the same jumpType and itemId, so it can pick the
                // matching variant.
                paramsValues.put("jumpType", mJumpType);
                paramsValues.put("itemId", mItemId);
                UiManager.switcher(getContext(), paramsValues, ExamPaperDownloadActivity.class);
            }
        });
    }

    private void setDetailsView() {
        mList.clear();
        // A missing bean, whether from a null response or null data, closes the screen after a
        // toast.
        if (mExamPaperBean == null) {
            hideDialog();
            ToastUtils.show("获取数据异常，请稍后再试");
            finish();
            return;
        }
        // jumpType 2 shows the jc version name, and types 1 and 3 leave the title as it is; any
        // other type shows the version name.
        if (mJumpType == 2) {
            mBinding.examPaperDetailsTitle.setText(StringUtil.isNullOrEmpty(mExamPaperBean.getPaper_version_jc_name()) ? "" : mExamPaperBean.getPaper_version_jc_name());
        } else if (mJumpType != 1 && mJumpType != 3) {
            mBinding.examPaperDetailsTitle.setText(StringUtil.isNullOrEmpty(mExamPaperBean.getPaper_version_name()) ? "" : mExamPaperBean.getPaper_version_name());
        }
        ArrayList<String> mParamsList = (ArrayList<String>) mExamPaperBean.getImage();
        mList.addAll(mParamsList);
        mRecyclerAdapter.notifyDataSetChanged();
        setDataCollect();
        // The bottom bar with the collect and download buttons only appears after the details have
        // loaded.
        mBinding.examPaperDetailsBottomView.setVisibility(View.VISIBLE);
        hideDialog();
    }

    private void setDataCollect() {
        if (mExamPaperBean == null) return;
        mBinding.examPaperDetailsCollectIcon.setImageResource(mExamPaperBean.getIs_collect() == 1 ? R.drawable.word_details_collect_sel_icon : R.drawable.word_details_collect_nol_icon);
        mBinding.examPaperDetailsCollectTv.setText(mExamPaperBean.getIs_collect() == 1 ? "已收藏" : "收藏");
    }

    /**
     * 获取详情
     */
    private void getPaperDetails() {
        EasyHttp.post(this)
                .api(getDetailsApi())
                .request(new HttpCallback<HttpData<ExamPaperBean>>(this) {

                    // Empty and without calling super, so the base callback's start handling does
                    // not run; the dialog from initData is already showing.
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<ExamPaperBean> result) {
                        // With a null result, mExamPaperBean keeps its old value, which is null on
                        // the first load, so setDetailsView closes the screen.
                        if (result != null) {
                            mExamPaperBean = result.getData();
                        }
                        setDetailsView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // After a failure the screen stays open with no images, and the bottom bar
                        // stays hidden.
                        hideDialog();
                    }
                });
    }

    /**
     * 添加收藏
     */
    private void setAddCollect() {
        EasyHttp.post(this)
                .api(getAddCollect())
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast("收藏成功");
                        if (mExamPaperBean != null) {
                            // The flag is changed locally instead of reloading the details.
                            mExamPaperBean.setIs_collect(1);
                        }
                        setDataCollect();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // super.onFail is not called, so this toast is the only feedback shown on
                        // failure.
                        toast("操作失败，请稍后重试");
                        hideDialog();
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void setDelCollect() {
        EasyHttp.post(this)
                .api(getDelCollect())
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast("取消成功");
                        if (mExamPaperBean != null) {
                            mExamPaperBean.setIs_collect(0);
                        }
                        setDataCollect();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast("操作失败，请稍后重试");
                        hideDialog();
                    }
                });
    }

    /**
     * 根据/分类 获取详情Api
     * @return IRequestApi
     */
    private IRequestApi getDetailsApi() {
        // The exam-paper request is the default; jumpType 2 replaces it with the textbook request
        // built from the same id.
        IRequestApi api = new ExamPaperDetailsApi().setPaperId(mItemId);
        if (mJumpType == 2) {
            api = new ExamPaperTextbookPaperDetailsApi().setItemId(mItemId);
        }
        return api;
    }

    /**
     * 根据/分类 获取添加收藏API
     * @return IRequestApi
     */
    private IRequestApi getAddCollect() {
        IRequestApi api = new ExamPaperAddCollectApi().setPaperId(mItemId);
        if (mJumpType == 2) {
            api = new ExamPaperTextbookAddCollectApi().setItemId(mItemId);
        }
        return api;
    }

    /**
     * 根据/分类 获取取消收藏Api
     * @return IRequestApi
     */
    private IRequestApi getDelCollect() {
        IRequestApi api = new ExamPaperDelCollectApi().setPaperId(mItemId);
        if (mJumpType == 2) {
            api = new ExamPaperTextbookDelCollectApi().setItemId(mItemId);
        }
        return api;
    }

    /**
     * 显示分享Dialog
     */
    private void showShareDialog() {
        // The share link is the invite URL stored with the current user info.
        String inviteUrl = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb umWeb = new UMWeb(inviteUrl);
        umWeb.setTitle("每日听读");
        umWeb.setThumb(new UMImage(getActivity(), R.drawable.tingdu_logo));
        umWeb.setDescription(getString(R.string.app_name));
        final SharePopup mSharePopup = new SharePopup(getActivity(), umWeb, 0);
        mSharePopup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {}

            @Override
            public void onSucceed(Platform platform) {
                toast("分享成功");
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                toast(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
                toast("分享取消");
            }
        });
        // The popup is not closed by the back key and is kept, not destroyed, when it is
        // dismissed.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(false)
                .asCustom(mSharePopup)
                .show();
    }
}
