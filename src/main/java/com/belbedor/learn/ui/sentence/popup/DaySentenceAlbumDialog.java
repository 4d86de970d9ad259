/*
 * Shows a dialog that lists recorded readings for one sentence item, with the current user's own
 * reading shown above the list. The item id comes from the fragment arguments. onInitView sizes
 * the panel, wires the adapter child clicks and refresh/load-more, builds one TXVodPlayer and
 * requests page 1. getReadList posts the item id and mPageIndex, clears mList on page 1 and
 * appends later pages. It also passes the user's reading to setUserReadView, which keeps it in
 * mUserReadBean for the play and like buttons. Likes go through setStarRead, which flips the local
 * star state on success, and the shared player is stopped when the view is destroyed or the dialog
 * pauses.
 */
package com.belbedor.learn.ui.sentence.popup;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.DaySentenceAlbumDialogBinding;
import com.belbedor.learn.http.api.TodayReadListApi;
import com.belbedor.learn.http.api.TodayStarReadApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.activity.LoginActivity;
import com.belbedor.learn.ui.dialog.BaseDialogFragment;
import com.belbedor.learn.ui.sentence.adapter.DaySentenceAlbumAdapter;
import com.belbedor.learn.ui.sentence.bean.DaySentenceAlbumBean;
import com.belbedor.learn.ui.sentence.bean.DaySentenceAlbumListBean;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SetTextI18n is suppressed because counts, seconds and like numbers are shown by concatenating
 * values into text.
 */
@SuppressLint("SetTextI18n")
public class DaySentenceAlbumDialog extends BaseDialogFragment<AppActivity, DaySentenceAlbumDialogBinding> {

    /**
     * Sentence item whose readings are listed. It is read from the "id" argument in onCreate,
     * stays 0 when no arguments were set, and is forwarded to the read dialog.
     */
    private int mItemId;
    /**
     * 1-based page that getReadList requests next. It is reset to 1 on the initial load, on
     * refresh and after an upload, incremented on load more, and stepped back by one when a later
     * page fails, so a retry asks for the same page again.
     */
    private int mPageIndex = 1;
    /**
     * One player shared by every list item play button and the user's own play button; it is
     * created in initTXVodPlayer during onInitView.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Backing list handed to the adapter. getReadList changes it in place and then notifies the
     * adapter, so it has to stay the same list object for the adapter to see updates.
     */
    private List<DaySentenceAlbumBean> mList = new ArrayList<>();
    private DaySentenceAlbumAdapter mDaySentenceAlbumAdapter;
    /**
     * The current user's own reading from the last response that had a body, or null when that
     * response had none. The play and like buttons check it before use.
     */
    private DaySentenceAlbumBean mUserReadBean;

    @Override
    protected DaySentenceAlbumDialogBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DaySentenceAlbumDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mItemId stays 0, and 0 is then sent as the item id in every list
        // request.
        if (getArguments() != null) {
            mItemId = getArguments().getInt("id");
        }
    }

    @Override
    protected void onInitView() {
        // Every branch of getReadList's success and failure callbacks hides this progress
        // indicator again.
        showProgress();
        mPageIndex = 1;
        // Panel height is 70% of the screen height, truncated to an int; for example, a 2000 px
        // screen gives 1400 px.
        int mHeight = (int) ((ScreenUtil.getScreenHeight(mContext)) * 0.7);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.daySentenceAlbumView.getLayoutParams();
        params.height = mHeight;
        mBinding.daySentenceAlbumView.setLayoutParams(params);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAnimation(null);
        mDaySentenceAlbumAdapter = new DaySentenceAlbumAdapter(mContext, mList);
        mBinding.recyclerView.setAdapter(mDaySentenceAlbumAdapter);
        // Only these two child views raise onItemChildClick. Because the adapter was built on
        // mList, the callback's position indexes mList directly.
        mDaySentenceAlbumAdapter.addChildClickViewIds(R.id.day_sentence_album_item_btn, R.id.day_sentence_album_item_like_btn);
        mDaySentenceAlbumAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.day_sentence_album_item_btn) {
                    // Any playback in the floating window is stopped before this reading's audio
                    // starts.
                    FloatWindowWidget.getInstance().setStopPlayer();
                    String mp3URl = mList.get(position).getRead_mp3();
                    // When the URL contains the fixed host prefix, that prefix is removed; the
                    // value returned by StringUtil.getHttpVoice is what gets played.
                    if (!StringUtil.isNullOrEmpty(mp3URl) && mp3URl.contains("https://YOUR_APP_ID.vod-qcloud.com/")) {
                        mp3URl = mp3URl.replace("https://YOUR_APP_ID.vod-qcloud.com/", "");
                    }
                    String mAudioURL = StringUtil.getHttpVoice(mp3URl);
                    // Auto-play is turned off in initTXVodPlayer, so resume is the call that
                    // starts playback of the loaded URL.
                    mTXVodPlayer.startVodPlay(mAudioURL);
                    mTXVodPlayer.resume();
                } else if (id == R.id.day_sentence_album_item_like_btn) {
                    // Liking needs a login. Guests are sent to LoginActivity and no request is
                    // made.
                    if (!MMKVUtils.INSTANCE.isLogin()) {
                        UiManager.switcher(getContext(), LoginActivity.class);
                        return;
                    }
                    setStarRead(mList.get(position).getId());
                }
            }
        });
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, which makes the success callback clear
                // mList before it adds rows.
                mPageIndex = 1;
                getReadList();
            }
        });
        mBinding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onFail steps it back if the
                // request fails.
                mPageIndex += 1;
                getReadList();
            }
        });
        initTXVodPlayer();
        setViewClick();
        getReadList();
    }

    /**
     * Wires the four buttons outside the list: close, play and like for the user's own reading,
     * and the button that opens the recording dialog.
     */
    private void setViewClick() {
        mBinding.daySentenceAlbumCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.daySentenceAlbumAudioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUserReadBean is null until a response with a user reading arrives, so the
                // button shows a toast asking for a refresh instead of playing.
                if (mUserReadBean == null) {
                    ToastUtil.show(mContext, "跟读数据异常，请刷新后重试");
                    return;
                }
                FloatWindowWidget.getInstance().setStopPlayer();
                String mp3URl = mUserReadBean.getRead_mp3();
                // Same prefix stripping and URL building as the list item play button.
                if (!StringUtil.isNullOrEmpty(mp3URl) && mp3URl.contains("https://YOUR_APP_ID.vod-qcloud.com/")) {
                    mp3URl = mp3URl.replace("https://YOUR_APP_ID.vod-qcloud.com/", "");
                }
                String mAudioURL = StringUtil.getHttpVoice(mp3URl);
                mTXVodPlayer.startVodPlay(mAudioURL);
                mTXVodPlayer.resume();
            }
        });
        mBinding.daySentenceAlbumLikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked before the null check, so a guest is sent to log in even when
                // no own reading is loaded.
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                if (mUserReadBean == null) {
                    ToastUtil.show(mContext, "跟读数据异常，请刷新后重试");
                    return;
                }
                setStarRead(mUserReadBean.getId());
            }
        });
        mBinding.daySentenceAlbumAudioReadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording needs a login; guests go to LoginActivity and the read dialog is not
                // opened.
                if (!MMKVUtils.INSTANCE.isLogin()) {
                    UiManager.switcher(getContext(), LoginActivity.class);
                    return;
                }
                // The read dialog gets the same item id. After a successful upload the list is
                // reloaded from page 1.
                Bundle bundle = new Bundle();
                bundle.putInt("id", mItemId);
                DaySentenceReadDialog readDialog = new DaySentenceReadDialog();
                readDialog.setSentenceReadPushSuccessListener(new DaySentenceReadDialog.SentenceReadPushSuccessListener() {
                    @Override
                    public void onPushSuccess() {
                        // After an upload the progress indicator is shown again, because the list
                        // and the user's own reading are both reloaded from page 1.
                        showProgress();
                        mPageIndex = 1;
                        getReadList();
                    }
                });
                readDialog.setArguments(bundle);
                readDialog.show(requireActivity().getSupportFragmentManager(), "sentenceReadDialog");
            }
        });
    }

    /**
     * Sends a like toggle for readId and shows the server message as a toast. On success, when
     * readId is the user's own reading, its count and flag are flipped locally instead of
     * reloading the list.
     */
    private void setStarRead(int readId) {
        EasyHttp.post(this)
                .api(new TodayStarReadApi().setData(readId))
                .request(new HttpCallback<HttpData<DaySentenceAlbumListBean>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<DaySentenceAlbumListBean> data) {
                        ToastUtil.show(mContext, data.getMessage());
                        if (mUserReadBean != null && readId == mUserReadBean.getId()) {
                            // The count is computed from the old flag before the flag is flipped,
                            // so these two lines must stay in this order. A starred reading (1)
                            // with 5 likes becomes 4 likes and 0; an unstarred one (0) with 5
                            // likes becomes 6 likes and 1.
                            mUserReadBean.setStar_num(mUserReadBean.getIs_star() == 1 ? (mUserReadBean.getStar_num() - 1) : (mUserReadBean.getStar_num() + 1));
                            mUserReadBean.setIs_star(mUserReadBean.getIs_star() == 1 ? 0 : 1);
                            setReadLikeView();
                        }
                        // The adapter receives readId on every success, whether or not it matched
                        // the user's own reading.
                        mDaySentenceAlbumAdapter.setLikeItem(readId);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Only a non-null exception's message is shown. The refresh state is not
                        // touched here because this is not a list request.
                        if (e != null) {
                            ToastUtil.show(mContext, e.getMessage());
                        }
                    }
                });
    }


    /**
     * Requests page mPageIndex of readings for mItemId. Every outcome ends the refresh and
     * load-more animations and hides the progress indicator, so callers can show progress before
     * calling this.
     */
    private void getReadList() {
        EasyHttp.post(this)
                .api(new TodayReadListApi().setData(mItemId, mPageIndex))
                .request(new HttpCallback<HttpData<DaySentenceAlbumListBean>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<DaySentenceAlbumListBean> data) {
                        // The list is cleared before the null checks, so page 1 empties the list
                        // even when the body is missing. A later page keeps the rows loaded
                        // earlier.
                        if (mPageIndex == 1) {
                            mList.clear();
                        }
                        // A missing body hides the user's reading section but leaves mUserReadBean
                        // unchanged, because setUserReadView is not called on this path.
                        if (data == null || data.getData() == null) {
                            mBinding.daySentenceAlbumAudioTotalNum.setText("0条跟读");
                            mBinding.daySentenceAlbumAudioMyTvView.setVisibility(View.GONE);
                            mBinding.daySentenceAlbumAudioMyView.setVisibility(View.GONE);
                            mDaySentenceAlbumAdapter.notifyDataSetChanged();
                            mBinding.recyclerView.setVisibility(View.GONE);
                            mBinding.daySentenceAlbumEmpty.setVisibility(View.VISIBLE);
                            mBinding.smartRefresh.finishRefresh();
                            mBinding.smartRefresh.finishLoadMore();
                            hideProgress();
                            return;
                        }
                        // This runs before the list check, so the user's reading is shown or
                        // hidden even when the list part is missing.
                        setUserReadView(data.getData().getMyRead());
                        // When the list part is missing, the count shows zero, the empty view
                        // appears, and the load-more setting keeps its previous value.
                        if (data.getData().getStaticList() == null || data.getData().getStaticList().getData() == null) {
                            mBinding.daySentenceAlbumAudioTotalNum.setText("0条跟读");
                            mDaySentenceAlbumAdapter.notifyDataSetChanged();
                            mBinding.recyclerView.setVisibility(View.GONE);
                            mBinding.daySentenceAlbumEmpty.setVisibility(View.VISIBLE);
                            mBinding.smartRefresh.finishRefresh();
                            mBinding.smartRefresh.finishLoadMore();
                            hideProgress();
                            return;
                        }
                        mBinding.daySentenceAlbumAudioTotalNum.setText(data.getData().getStaticList().getTotal() + "条跟读");
                        // Load more stays enabled until the current page equals last_page. With
                        // last_page 3, pages 1 and 2 enable it and page 3 disables it.
                        mBinding.smartRefresh.setEnableLoadMore(data.getData().getStaticList().getLast_page() != mPageIndex);
                        // An empty data array adds nothing; setDataListEmptyView then decides
                        // visibility from the accumulated mList.
                        if (StringUtil.isListNotEmpty(data.getData().getStaticList().getData())) {
                            mList.addAll(data.getData().getStaticList().getData());
                        }
                        setDataListEmptyView();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (e != null) {
                            ToastUtil.show(mContext, e.getMessage());
                        }
                        // This undoes the increment made by onLoadMore so the next load more asks
                        // for the same page. A failed page 1 is not decremented.
                        if (mPageIndex > 1) {
                            mPageIndex -= 1;
                        }
                        if (mBinding != null) {
                            mBinding.smartRefresh.finishRefresh();
                            mBinding.smartRefresh.finishLoadMore();
                        }
                        hideProgress();
                    }
                });
    }

    /**
     * Shows the list when mList has at least one row and the empty view otherwise, then notifies
     * the adapter and ends every loading indicator.
     */
    private void setDataListEmptyView() {
        if (StringUtil.isListNotEmpty(mList)) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.daySentenceAlbumEmpty.setVisibility(View.GONE);
        } else {
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.daySentenceAlbumEmpty.setVisibility(View.VISIBLE);
        }
        mDaySentenceAlbumAdapter.notifyDataSetChanged();
        mBinding.smartRefresh.finishRefresh();
        mBinding.smartRefresh.finishLoadMore();
        hideProgress();
    }

    /**
     * Stores the reading for the buttons, then fills in the avatar, name, duration and like state.
     * A null reading hides both views of the section.
     */
    private void setUserReadView(DaySentenceAlbumBean userReadBean) {
        mUserReadBean = userReadBean;
        if (userReadBean == null) {
            mBinding.daySentenceAlbumAudioMyTvView.setVisibility(View.GONE);
            mBinding.daySentenceAlbumAudioMyView.setVisibility(View.GONE);
            return;
        }
        GlideApp.with(mContext)
                .load(StringUtil.getHttpImage(userReadBean.getUser_avatar()))
                .circleCrop()
                .into(mBinding.daySentenceAlbumAudioIcon);
        // An empty or null nickname falls back to a fixed default label.
        mBinding.daySentenceAlbumAudioName.setText(StringUtil.isNullOrEmpty(userReadBean.getNickname()) ? "每日听读用户" : userReadBean.getNickname());
        // Duration is shown as seconds followed by "s"; for example, 12 becomes "12s".
        mBinding.daySentenceAlbumAudioTime.setText(userReadBean.getSecond() + "s");
        setReadLikeView();
        mBinding.daySentenceAlbumAudioMyTvView.setVisibility(View.VISIBLE);
        mBinding.daySentenceAlbumAudioMyView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads mUserReadBean, so it must only run when that field is non-null; both callers ensure
     * this. An is_star of 1 selects the starred colour and icon, and any other value selects the
     * plain ones.
     */
    private void setReadLikeView() {
        mBinding.daySentenceAlbumLikeNum.setText(mUserReadBean.getStar_num() + "");
        mBinding.daySentenceAlbumLikeNum.setTextColor(Color.parseColor(mUserReadBean.getIs_star() == 1 ? "#FF0245" : "#505052"));
        mBinding.daySentenceAlbumLikeIcon.setImageResource(mUserReadBean.getIs_star() == 1 ? R.drawable.day_sentence_audio_like_sel_icon : R.drawable.day_sentence_audio_like_nol_icon);
    }

    private void initTXVodPlayer() {
        // The Referer value is read from the MMKV store "first" under "appReferer", with a fixed
        // default when it is unset, and is set as a header on the player's config.
        MMKV kv = MMKV.mmkvWithID("first");
        String mReferer = kv.getString("appReferer", "https://app.example");
        mTXVodPlayer = new TXVodPlayer(getContext());
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", mReferer);
        mPlayConfig.setHeaders(headers);
        //精准Seek
        mPlayConfig.setEnableAccurateSeek(true);
        //progress回调间隔
        mPlayConfig.setProgressInterval(200);
        mTXVodPlayer.setConfig(mPlayConfig);
    }

    /**
     * Playback is stopped when the dialog's view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
    }

    /**
     * Pausing the dialog stops playback rather than pausing it, so returning to the dialog does
     * not continue the audio.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
    }
}
