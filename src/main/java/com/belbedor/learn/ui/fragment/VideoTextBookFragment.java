/*
 * Plays one chapter's video beside its textbook pages, shown in a ViewPager, and keeps the page on
 * screen in step with the playback position. The first chapter bean and catalog come from an
 * activity-scoped ChapterDataViewModel. Later chapters arrive through a SwitchChaptersEvent, which
 * this fragment posts itself on a chapter change; onRefreshEvent then resets paging and runs
 * getDetailsData and then getDataList, whose first batch builds the page fragments and prepares
 * the player paused. From then on the player's progress events drive the rest: turning pages,
 * click-read stops, sentence repeats, the login and purchase gate, and the end-of-video play-order
 * rule. Rate, repeat count and play order persist through MMKVUtils, and play state is mirrored to
 * the FloatWindowWidget singleton.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.AppFragment;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.AllVideoSettingPop;
import com.belbedor.learn.databean.ButtonClickUtils;
import com.belbedor.learn.databean.ChongfuCishuPop;
import com.belbedor.learn.databean.DingshiPop;
import com.belbedor.learn.databean.FankuiErrorPop;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.TextBookBean;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoZhangjieBottomListPop;
import com.belbedor.learn.databean.utils.ChapterDataViewModel;
import com.belbedor.learn.databinding.VideoTextbookFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.ImageVttListApi;
import com.belbedor.learn.http.api.SwitchBookChapterApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.CourseDetailActivity;
import com.belbedor.learn.ui.activity.FollowReadActivity;
import com.belbedor.learn.ui.dialog.InputDialog;
import com.belbedor.learn.ui.popup.VideoTextBookPageListPopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.FloatWindowWidget;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every page added to mPagerAdapter is a VideoTextBookPagerFragment, so the many casts of
 * getShowFragment() below depend on setDataPager being the only place that adds fragments. Pages
 * report back only through OnStopVideoListener.
 */
public class VideoTextBookFragment extends BaseViewBindFragment<AppActivity, VideoTextbookFragmentBinding> {
    /**
     * Book id handed to each page fragment and to the chapter-list popup; each SwitchChaptersEvent
     * replaces it.
     */
    private int mBookId;
    /**
     * mItemId is the current chapter id and is sent with every chapter request. When mBuy is 0,
     * play-begin and progress events pause playback at once.
     */
    private int mItemId,mBuy;
    private VideoTextbookFragmentBinding mBinding;
    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private VideoYuanwenApi.Data mDetailsData;
    /**
     * Index of the most recently selected pager page, set in onPageSelected.
     */
    private int mPageSelected;
    /**
     * Page index recorded at the first drag after the latest progress tick, or -1 when none is
     * recorded. Pressing play returns the pager to this page so that the text shown matches the
     * audio again.
     */
    private int mPageOldSelected = -1;
    /**
     * Last chapter of the book as reported by the switch-chapter response. In sequential order,
     * playback stops when the current chapter equals it.
     */
    private int mEndChapterId;
    /**
     * Chapter catalog shared with the bottom chapter list and with the floating window.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    /**
     * Catalog page the bottom list was last showing. It starts from the "pageIndex" argument and
     * is updated when that list is dismissed.
     */
    private int mListPageIndex = 1;
    /**
     * All text pages loaded so far, kept in pager order. getDataList and onAddNewData append to it
     * and to the adapter together, and a page-1 load clears both, so entry i matches pager page i.
     */
    private List<TextBookBean> mPageList = new ArrayList<>();
    /**
     * Next server batch to request for the text pages. A value of 1 means a fresh load that clears
     * the pager and prepares the player.
     */
    private int mPageIndex = 1;
    /**
     * Becomes false once the server reports that the batch just loaded is the last page.
     */
    private boolean mLoadMore = true;
    private SuperPlayerModel mSuperPlayerModel;
    /**
     * m3u8 URL taken from the first item of the latest batch; initPlayer plays it.
     */
    private String mPlayUrl;
    /**
     * Last progress in milliseconds. Only setRepeatType writes it, so it changes only while repeat
     * mode is on.
     */
    private long mVideoProgressMS;
    /**
     * Read from MMKV under "videoRate" and used only by setPlayerRate to pick the speed index.
     */
    private float mVideoRate = 1.0f;
    private float mVideoTime; //总时长
    /**
     * Whole seconds, because progress / 1000 is integer division before the float conversion:
     * 12,999 ms becomes 12.0.
     */
    private float mVideoPlayTime; //已播放时长
    /**
     * End of the current sentence in milliseconds. In click-read mode playback pauses 100 ms
     * before this point.
     */
    private long mClickReadEndTime;
    /**
     * Click-read mode and repeat mode exclude each other: each button sets the other flag to
     * false.
     */
    private boolean mClickReadMode = false;
    /**
     * After a sentence's repeats are done, true moves on to the next cue and false pauses.
     */
    private boolean mVideoRepeatType;
    /**
     * Total plays per sentence in repeat mode. Values above 1000 count as unlimited: 10000 from
     * storage, 1048576 from the dialog.
     */
    private int mVideoRepeatNum = 1;
    /**
     * Replays already done for the current sentence. Reset to 0 when a cue changes, when playback
     * stops, or outside repeat mode.
     */
    private int mVideoRepeatPlayNum = 0;
    /**
     * Index of the chosen sleep-timer option. The value 7 makes the previous and next buttons
     * pause instead of switching chapters.
     */
    private int mTimeType = 0;
    /**
     * Sleep-timer length in seconds, or -1 when no timer has been chosen.
     */
    private long countDownTime = -1;
    /**
     * At most one timer is live, because startPlayTimer cancels the previous one first.
     */
    private CountDownTimer playCountDownTimer;
    /**
     * Repeat mode flag. Turning it on captures the shown page's sentence bounds into
     * mRepeatStartTime and mRepeatEndTime.
     */
    private boolean mRepeatType = false;

    /**
     * sharedId is stored under "pageIndex" and becomes mListPageIndex, the page of the chapter
     * catalog, not the batch number of text pages.
     */
    public static VideoTextBookFragment newInstance(int bookId, int id,int buy,int sharedId) {
        Bundle args = new Bundle();
        args.putInt("bookId",bookId);
        args.putInt("id",id);
        args.putInt("buy",buy);
        args.putInt("pageIndex",sharedId);
        VideoTextBookFragment fragment = new VideoTextBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keys missing from the bundle read as 0 through Bundle.getInt, so a missing "buy" leaves
        // the purchase gate closed.
        Bundle arguments = getArguments();
        if (null!=arguments){
            mBuy = arguments.getInt("buy");
            mBookId=arguments.getInt("bookId");
            mItemId = arguments.getInt("id");
            mListPageIndex = arguments.getInt("pageIndex");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        // The ViewModel is scoped to the activity, so the chapter bean and catalog the host
        // already loaded are reused instead of fetched again. mDetailsData may be null, and the
        // methods that read it check for null first.
        ChapterDataViewModel chapterDataViewModel = new ViewModelProvider(requireActivity()).get(ChapterDataViewModel.class);
        mDetailsData = chapterDataViewModel.getDataValue().getChapterBean();
        if(StringUtil.isListNotEmpty(chapterDataViewModel.getDataValue().getList())){
            mList.addAll(chapterDataViewModel.getDataValue().getList());
        }
        mVideoRate =  MMKVUtils.INSTANCE.getFloat("videoRate");
        // A stored 0 means unlimited and is mapped to 10000, which lies above the 1000 threshold
        // used by setRepeatNumType.
        mVideoRepeatNum= MMKVUtils.INSTANCE.getInt("videoRepeatNum") == 0 ? 10000 : MMKVUtils.INSTANCE.getInt("videoRepeatNum");
        mVideoRepeatType =  MMKVUtils.INSTANCE.getBoolean("videoRepeatType");

        mSuperPlayerModel = new SuperPlayerModel();

        mPagerAdapter = new FragmentPagerAdapter<AppFragment<?>>(this);
        mPagerAdapter.setLazyMode(false);
        mBinding.textBookPager.setAdapter(mPagerAdapter);

        mBinding.textBookPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPageSelected = position;
                // The next batch loads when the user reaches the fifth page from the end; with 20
                // pages loaded, selecting index 15 requests batch mPageIndex + 1. The test uses
                // equality, so a jump past that index triggers nothing.
                if (mLoadMore && (position == mPageList.size() - 5)) {
                    mPageIndex++;
                    getDataList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the first drag is recorded. Later drags keep the same page until a progress
                // event resets mPageOldSelected to -1.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    if (mPageOldSelected == -1) {
                        mPageOldSelected = mPageSelected;
                    }
                }
            }
        });
        // mBinding and mVideoRate must be set before this call, because setPlayerRate reaches
        // setVideoSpeed, which writes the rate back to MMKV and applies it to the player if one
        // exists.
        setPlayerRate();
        setRepeatNumType();
        FloatWindowWidget.getInstance().setBookChapterList(mList, mListPageIndex);
        setViewBtnClick();
        setSuperPlayerListener();
    }
    private void setPlayerRate() {
        // The match is on Float.toString, so 1.25f gives "1.25" and index 2. A rate of 1.0f gives
        // "1.0", which matches no case and falls to the default, index 3 (1.0x).
        switch (String.valueOf(mVideoRate)) {
            case "2.0":
                setPlayerSpeedView(0);
                break;
            case "1.5":
                setPlayerSpeedView(1);
                break;
            case "1.25":
                setPlayerSpeedView(2);
                break;
            case "0.75":
                setPlayerSpeedView(4);
                break;
            case "0.5":
                setPlayerSpeedView(5);
                break;
            default:
                setPlayerSpeedView(3);
                break;
        }
    }
    private void setRepeatNumType() {
        // Both unlimited encodings (10000 and 1048576) exceed 1000 and show the unlimited label. A
        // finite count shows the number above the after-repeat action.
        if (mVideoRepeatNum > 1000) {
            mBinding.videoRepeatNumType.setText("无限");
        } else {
            mBinding.videoRepeatNumType.setText(mVideoRepeatNum + "\n——\n" + (mVideoRepeatType ? "跳" : "停"));
        }
    }
    private void setViewBtnClick() {
        // The listener consumes every touch, so the progress bar only displays position; the
        // player listener sets its values.
        mBinding.textBookPlayerProgress.setOnTouchListener((view, motionEvent) -> {
            return true;
        });
        mBinding.textBookListBtn.setOnClickListener(v -> {
            if (mDetailsData == null)
                return;
            // The page list does not open while the video is playing.
            if (mBinding.bookVodPlayerView.mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING)
                return;
            showPageListDialog();
        });
        mBinding.textBookPlayBtn.setOnClickListener(v -> setVideoPlayState());
        //前一个章节
        ButtonClickUtils.setOnClickListener(mBinding.textBookPrevBtn, 1000, v -> switchBookChapter(1));
        //后一个章节
        ButtonClickUtils.setOnClickListener(mBinding.textBookNextBtn, 1000, v -> {
            // Direction codes sent to the server: 1 asks for the previous chapter and 2 for the
            // next. Code 2 is also used automatically when a video finishes.
            switchBookChapter(2);
        });
        //伸缩页面
        mBinding.textBookShrinkBtn.setOnClickListener(v -> {
            mBinding.essayFunctionView.setVisibility(mBinding.essayFunctionView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // The icon is chosen after the toggle above, so it reflects the new visibility.
            mBinding.textBookShrinkBtn.setImageResource(mBinding.essayFunctionView.getVisibility() == View.VISIBLE ? R.drawable.shouqi_down : R.drawable.shouqi_up);
        });
        //章节选择页
        mBinding.textBookChapterTitle.setOnClickListener(v -> showVideoListBottom());
        //倍速
        mBinding.textBookSpeedBtn.setOnClickListener(this::showBookSpeedDialog);
        //播放顺序
        mBinding.textBookSortBtn.setOnClickListener(this::showBookSortDialog);
        //点读
        mBinding.textBookClickReadBtn.setOnClickListener(v -> {
            if (mPagerAdapter == null || mPagerAdapter.getShowFragment() == null)
                return;
            // The current sentence's end is captured even when the click turns the mode off; in
            // that case the value is simply unused until the next click-read.
            mClickReadEndTime = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getPlayPositionEndTime();
            mRepeatType = false;
            mClickReadMode = !mClickReadMode;
            mBinding.tvTextBookClickRead.setTextColor(mClickReadMode ? Color.parseColor("#ff4501") : Color.parseColor("#000000"));
            mBinding.imgTextBookClickRead.setImageResource(mClickReadMode ? R.drawable.diandu_s : R.drawable.diandu);
            // Because mRepeatType was just cleared, the repeat button's highlight is reset to
            // match.
            mBinding.tvTextBookRepeat.setTextColor(Color.parseColor("#000000"));
            mBinding.imgTextBookRepeat.setImageResource( R.drawable.fudu);
        });
        //复读
        mBinding.textBookRepeatBtn.setOnClickListener(v -> {
            if (mPagerAdapter == null || mPagerAdapter.getShowFragment() == null)
                return;
            mClickReadMode = false;
            // setVideoRepeat flips repeat mode and captures the shown page's sentence bounds.
            setVideoRepeat();
            mBinding.tvTextBookClickRead.setTextColor(Color.parseColor("#000000"));
            mBinding.imgTextBookClickRead.setImageResource(R.drawable.diandu);
        });
        //朗读
        mBinding.textBookReadBtn.setOnClickListener(v -> {
            // Playback is paused before FollowReadActivity starts, so the video and the read-along
            // screen never play together.
            mBinding.bookVodPlayerView.mSuperPlayer.pause();
            mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
            FloatWindowWidget.getInstance().setPlaying(false);
            Intent intent = new Intent(getContext(), FollowReadActivity.class);
            intent.putExtra("book_chapter_id", mItemId);
            intent.putExtra("position", 0);
            // mVideoTime is the duration from the latest player event, or 0 if no event has
            // arrived yet.
            intent.putExtra("videoTime", mVideoTime);
            requireActivity().startActivity(intent);
        });
        //设置
        mBinding.textBookSetBtn.setOnClickListener(v -> {
            showSettingDialog();
        });
    }
    private void setVideoRepeat() {
        // The bounds are captured on every toggle, including when repeat mode is turned off.
        mRepeatType = !mRepeatType;
        mBinding.tvTextBookRepeat.setTextColor(mRepeatType ? Color.parseColor("#ff4501") : Color.parseColor("#000000"));
        mBinding.imgTextBookRepeat.setImageResource(mRepeatType ? R.drawable.fudu_s : R.drawable.fudu);
        setVideoRepeatTime();
    }

    /**
     * Repeat bounds in milliseconds. They come from the shown page, or from a sentence tap in
     * setItemPlayVideo, or they advance cue by cue in setRepeatType.
     */
    private long mRepeatStartTime;
    private long mRepeatEndTime;

    private void setVideoRepeatTime() {
        if (mPagerAdapter == null || mPagerAdapter.getShowFragment() == null)
            return;
        // Both ends come from the same shown page, so the repeat segment is that page's current
        // sentence.
        mRepeatStartTime = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getPlayPositionStartTime();
        mRepeatEndTime = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getPlayPositionEndTime();
    }

    @Override
    protected void initData() {
        // The title is set from the ViewModel bean first, and then the first batch of pages is
        // requested.
        setDetailsData();
        getDataList();
    }
    private void setDetailsData() {
        if (mDetailsData == null)
            return;
        // Each chapter load starts with repeat mode off.
        mRepeatType = false;
        mBinding.textBookChapterTitle.setText("章节：" + mDetailsData.getChapter_name());
    }
    private void getDetailsData(){
        // Reached only through setRefreshData, which sets mPageIndex to 1 first, so the
        // getDataList call in onSucceed rebuilds the pager from scratch.
        EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(mItemId))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                        mDetailsData = data.getData();
                        setDetailsData();
                        getDataList();
                    }
                });
    }
    private void getDataList() {
        // Requests batch mPageIndex of the current chapter's pages and shows the loading dialog
        // until it succeeds or fails.
        EasyHttp.post(this)
                .api(new ImageVttListApi().setData(mItemId, mPageIndex))
                .request(new HttpCallback<HttpListData<TextBookBean>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpListData<TextBookBean> data) {
                        // A first batch replaces everything already shown, such as the previous
                        // chapter's pages.
                        if (mPageIndex == 1) {
                            mPageList.clear();
                            mPagerAdapter.removeAllFragment();
                        }
                        if (data != null && data.getData() != null) {
                                // For example, with lastPage 3, loading batch 3 sets mLoadMore to
                                // false and batch 2 keeps it true.
                                mLoadMore = data.getData().getLastPage() == mPageIndex ? false : true;
                                if(StringUtil.isListNotEmpty(data.getData().getItems())){
                                    mPageList.addAll(data.getData().getItems());
                                    setDataPager(data.getData().getItems());
                                }
                        }
                        // The loading dialog is hidden even when the response carries no data.
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }
    /**
     * Builds one page fragment per bean, passing the bean as JSON. mPlayUrl is taken from the
     * first item of each batch, and setVideoData runs player setup only for the first batch, not
     * for appended ones.
     */
    private void setDataPager(List<TextBookBean> response) {
        for (int i = 0; i < response.size(); i++) {
            if (i == 0) {
                mPlayUrl = response.get(0).getM3u8_url();
            }
            String gsonString = new Gson().toJson(response.get(i));
            // Each page gets the book id and its own bean serialized with Gson.
            VideoTextBookPagerFragment pagerFragment = VideoTextBookPagerFragment.newInstance(mBookId,gsonString);
            mPagerAdapter.addFragment(pagerFragment, "课本");
            pagerFragment.setOnStopVideoListener(new VideoTextBookPagerFragment.OnStopVideoListener() {
                @Override
                public void StopVideo() {
                    // A page asked to stop, so the player is paused and the play button, pager
                    // touch handling and floating window are set to match.
                    mBinding.bookVodPlayerView.mSuperPlayer.pause();
                    mBinding.textBookPager.setItemTouchHandling(false);
                    FloatWindowWidget.getInstance().setPlaying(false);
                    mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                }

                @Override
                public void PlayVideoTime(long startTime, long endTime) {
                    // A sentence was tapped on the page; setItemPlayVideo plays that range.
                    setItemPlayVideo(startTime, endTime);
                }
            });
        }
        mPagerAdapter.notifyDataSetChanged();
        // Keeps at most three pages on each side alive; a batch of one item gives a limit of 1.
        mBinding.textBookPager.setOffscreenPageLimit(Math.min(response.size(), 3));
        // Only the first batch prepares the player. Appended batches update mPlayUrl but do not
        // reload the video.
        if (mPageIndex == 1) {
            setVideoData();
        }
    }

    private void setVideoData() {
        // All player preparation is in initPlayer.
        initPlayer();
    }

    /**
     * Loads the model with auto-play and then pauses at once, so the video is prepared but idle
     * until play is pressed. The chapter and book names are passed on only when mDetailsData is set.
     */
    private void initPlayer() {
        // The play order is taken from the floating window, so an order chosen there carries over
        // to this screen.
        setPlaySort(FloatWindowWidget.getInstance().getPlayOrder());
        // VOD app id placeholder
        mSuperPlayerModel.appId = 0;
        mSuperPlayerModel.url = mPlayUrl;
        mSuperPlayerModel.playAction = SuperPlayerModel.PLAY_ACTION_AUTO_PLAY;
        // Start position in whole seconds from the last progress event, or 0 before any event.
        mBinding.bookVodPlayerView.setStartTime(mVideoPlayTime);
        mBinding.bookVodPlayerView.playWithModelNeedLicence(mSuperPlayerModel);
        mBinding.bookVodPlayerView.mWindowPlayer.toggleCoverView(false);
        mBinding.bookVodPlayerView.mSuperPlayer.pause();
        mBinding.bookVodPlayerView.onPause();
        mBinding.textBookPager.setItemTouchHandling(false);
        FloatWindowWidget.getInstance().setPlaying(false);
        FloatWindowWidget.getInstance().setBookChapterId(mItemId);
        FloatWindowWidget.getInstance().setPlayUrl(mPlayUrl);
        if (mDetailsData != null) {
            FloatWindowWidget.getInstance().setBookChapterName(mDetailsData.getChapter_name());
            FloatWindowWidget.getInstance().setBookName(mDetailsData.getBook_name());
        }
    }

    /**
     * Direction 1 is previous and 2 is next. The current mSortType goes to the server along with
     * the chapter id, and the response names the target chapter.
     */
    private void switchBookChapter(int isNext) {
        // Option 7 (stop after the current article) pauses playback instead of moving to another
        // chapter.
        if (mTimeType == 7) {
            mBinding.bookVodPlayerView.onPause();
            mBinding.textBookPager.setItemTouchHandling(false);
            FloatWindowWidget.getInstance().setPlaying(false);
            mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
        } else {
            SwitchBookChapterApi api = new SwitchBookChapterApi();
            api.setParams(mItemId, mSortType, isNext);
            EasyHttp.post(this)
                    .api(api)
                    .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                        @Override
                        public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                            if (data == null || data.getData() == null)
                                return;
                            // The end chapter id is stored and shared with the floating window for
                            // the end-of-video check in sequential order.
                            mEndChapterId = data.getData().getEnd_chapter_id();
                            FloatWindowWidget.getInstance().setEndChapterId(mEndChapterId);
                            // This fragment receives the event in onRefreshEvent, which loads the
                            // new chapter. Playback is paused here so the old video does not keep
                            // running meanwhile.
                            EventBus.getDefault().post(new SwitchChaptersEvent(data.getData().getBook_id(), data.getData().getId(), false));
                            mBinding.bookVodPlayerView.mSuperPlayer.pause();
                            mBinding.textBookPager.setItemTouchHandling(false);
                            FloatWindowWidget.getInstance().setPlaying(false);
                        }
                    });
        }
    }
    /**
     * Callers return early when mDetailsData is null, so getChapter_name is safe to call here.
     */
    private void showPageListDialog() {
        VideoTextBookPageListPopup videoTextBookPageListPopup = new VideoTextBookPageListPopup(requireContext(),
                mDetailsData.getChapter_name(), mItemId, mPageList, mLoadMore, mPageIndex);
        videoTextBookPageListPopup.setOnPageListClickListener(new VideoTextBookPageListPopup.OnPageListClickListener() {
            @Override
            public void onItemClick(int position) {
                mBinding.textBookPager.setCurrentItem(position);
            }

            @Override
            public void onAddNewData(List<TextBookBean> response, int pageIndex) {
                // The popup loaded more pages itself. Adopting its batch number keeps later
                // fetches in sequence, and setDataPager does not reload the player unless
                // pageIndex is 1.
                mPageIndex = pageIndex;
                mPageList.addAll(response);
                setDataPager(response);
            }
        });
        new XPopup.Builder(requireContext())
                .isCoverSoftInput(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .popupPosition(PopupPosition.Right)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(videoTextBookPageListPopup).show();
    }
    /**
     * Plays one tapped sentence. Times arrive in milliseconds and seek is given seconds, so 83,500
     * ms becomes 83.5.
     */
    private void setItemPlayVideo(long startTime,  long endTime){
        mClickReadEndTime = endTime;
        mBinding.bookVodPlayerView.seek(startTime / 1000.0f);
        mBinding.bookVodPlayerView.mSuperPlayer.resume();
        mBinding.textBookPager.setItemTouchHandling(true);
        FloatWindowWidget.getInstance().setPlaying(true);
        mBinding.textBookPlayBtn.setImageResource(R.drawable.video_zanting);
        // In repeat mode the tapped sentence becomes the new repeat segment.
        if (mRepeatType) {
            mRepeatStartTime=startTime;
            mRepeatEndTime=endTime;
        }
    }

    /**
     * Play/pause toggle. Pausing is the same in both modes; resuming first decides where to seek,
     * depending on click-read mode, repeat mode and whether the user browsed away from the page
     * being played.
     */
    private void setVideoPlayState() {
        SuperPlayerDef.PlayerState playerState = mBinding.bookVodPlayerView.mSuperPlayer.getPlayerState();
        if (mClickReadMode) {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                mBinding.bookVodPlayerView.mSuperPlayer.pause();
                mBinding.textBookPager.setItemTouchHandling(false);
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
            } else {
                // Returns to the page that was playing when the user started browsing, then
                // replays its current sentence from the start.
                if (mPageOldSelected != -1 && mPageOldSelected != mPageSelected) {
                    mBinding.textBookPager.setCurrentItem(mPageOldSelected);
                }
                if (mPagerAdapter != null && mPagerAdapter.getShowFragment() != null) {
                    long startTime = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getPlayPositionStartTime();
                    mClickReadEndTime = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getPlayPositionEndTime();
                    mBinding.bookVodPlayerView.seek(startTime / 1000.0f);
                }
                mBinding.textBookPager.setItemTouchHandling(true);
                FloatWindowWidget.getInstance().setPlaying(true);
                mBinding.textBookPlayBtn.setImageResource(R.drawable.video_zanting);
            }
        } else {
            if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                mBinding.bookVodPlayerView.mSuperPlayer.pause();
                mBinding.textBookPager.setItemTouchHandling(false);
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
            } else {
                // A finished repeat segment restarts from its beginning. Because mVideoProgressMS
                // changes only in repeat mode and mRepeatStartTime must exceed 0, a segment
                // starting at exactly 0 takes the else branch instead.
                if (mRepeatType && mRepeatStartTime > 0 && mVideoProgressMS >= mRepeatEndTime) {
                    if (mPageOldSelected != -1 && mPageOldSelected != mPageSelected) {
                        mBinding.textBookPager.setCurrentItem(mPageOldSelected);
                    }
                    mBinding.bookVodPlayerView.mSuperPlayer.seek(mRepeatStartTime / 1000.f);
                } else {
                    // When the pager has moved away, repeat mode returns to the old page;
                    // otherwise playback jumps to the start of the page now shown.
                    if (mPageOldSelected != mPageSelected) {
                        if (mRepeatType) {
                            if (mPageOldSelected != -1) {
                                mBinding.textBookPager.setCurrentItem(mPageOldSelected);
                            }
                        } else {
                            if (mPagerAdapter != null && mPagerAdapter.getShowFragment() != null) {
                                long startTime = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getVttStartTime();
                                mBinding.bookVodPlayerView.seek(startTime / 1000.0f);
                            }
                        }
                    }
                    mBinding.bookVodPlayerView.mSuperPlayer.resume();
                }
                mBinding.textBookPager.setItemTouchHandling(true);
                FloatWindowWidget.getInstance().setPlaying(true);
                mBinding.textBookPlayBtn.setImageResource(R.drawable.video_zanting);
            }
        }
    }

    /**
     * Runs on each progress tick while repeat mode is on. It restarts the segment until the play
     * count is reached, then either advances to the next cue on the shown page or pauses.
     */
    private void setRepeatType(int progress) {
        mVideoProgressMS = progress;
        if (mRepeatType) {
            // The check fires 100 ms early to absorb tick spacing: with an end of 5000 ms it fires
            // at 4900 ms.
            if (mVideoProgressMS >= mRepeatEndTime - 100) {
                // With mVideoRepeatNum = 3, the counter goes 0→1 and 1→2 with two seeks back, and
                // at the third end 2 < 2 fails, so the sentence plays three times in all.
                if (mVideoRepeatNum > 0 && mVideoRepeatPlayNum < mVideoRepeatNum - 1) {
                    mBinding.bookVodPlayerView.seek(mRepeatStartTime / 1000.0f);
                    mVideoRepeatPlayNum++;
                } else {
                    if (mVideoRepeatType) {
                        if (mPagerAdapter != null && mPagerAdapter.getShowFragment() != null) {
                            TextBookBean bean = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getPlayTextBookBean();
                            if (bean != null) {
                                // The next cue is the shown page's play position plus 1 in its vtt
                                // list; its start and end, used as milliseconds, become the new
                                // segment.
                                int pos = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getPlayPosition() + 1;
                                if (pos < bean.getVtt_list().size()) {
                                    mVideoRepeatPlayNum = 0;
                                    mRepeatStartTime = TimePercentage.getTimeLong(bean.getVtt_list().get(pos).getStart_time());
                                    mRepeatEndTime = TimePercentage.getTimeLong(bean.getVtt_list().get(pos).getEnd_time());
                                    mBinding.bookVodPlayerView.seek(mRepeatStartTime / 1000.0f);
                                } else {
                                    // The shown page has no further cue, so repeat stops here and
                                    // does not continue onto the next page.
                                    mVideoRepeatPlayNum = 0;
                                    mBinding.bookVodPlayerView.mSuperPlayer.pause();
                                    mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                                    FloatWindowWidget.getInstance().setPlaying(false);
                                    mBinding.textBookPager.setItemTouchHandling(false);
                                }
                            } else {
                                mVideoRepeatPlayNum = 0;
                                mBinding.bookVodPlayerView.mSuperPlayer.pause();
                                mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                                FloatWindowWidget.getInstance().setPlaying(false);
                                mBinding.textBookPager.setItemTouchHandling(false);
                            }
                        } else {
                            mVideoRepeatPlayNum = 0;
                            mBinding.bookVodPlayerView.mSuperPlayer.pause();
                            mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                            FloatWindowWidget.getInstance().setPlaying(false);
                            mBinding.textBookPager.setItemTouchHandling(false);
                        }
                    } else {
                        mVideoRepeatPlayNum = 0;
                        mBinding.bookVodPlayerView.mSuperPlayer.pause();
                        mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                        FloatWindowWidget.getInstance().setPlaying(false);
                        mBinding.textBookPager.setItemTouchHandling(false);
                    }
                }
            }
        } else {
            // Outside repeat mode the replay count always restarts from zero.
            mVideoRepeatPlayNum = 0;
        }
    }

    private void setSuperPlayerListener() {
        mBinding.bookVodPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                // The config is rebuilt and applied on every event: accurate seek, a progress
                // interval of 1, and auto-play off.
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setEnableAccurateSeek(true);  //支持精准seek
                mPlayConfig.setProgressInterval(1);//回调时间
                player.setAutoPlay(false);
                player.setConfig(mPlayConfig);
                mVideoTime = player.getDuration();
                // The bar's range and position use mVideoTime and mVideoPlayTime; the position is
                // in whole seconds.
                if (mVideoTime > 0) {
                    mBinding.textBookPlayerProgress.setMax((int) mVideoTime);
                    mBinding.textBookPlayerProgress.setProgress((int) mVideoPlayTime);
                }
                mBinding.textBookChapterVideoTime.setText(TimePercentage.getTimeStr((int) mVideoPlayTime) + "/" + TimePercentage.getTimeStr((int) mVideoTime));
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_GET_PLAYINFO_SUCC:
                        SuperPlayerModel playerModel = mBinding.bookVodPlayerView.getCurrentSuperPlayerModel();
                        if (playerModel != null) {
                            SuperPlayerVideoId videoId = playerModel.videoId;
                        }
                        break;
                    // Playback is allowed to begin, but it is paused again at once when the user
                    // is not logged in or mBuy is 0.
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        FloatWindowWidget.getInstance().setPlaying(true);
                        mBinding.textBookPlayBtn.setImageResource(R.drawable.video_zanting);
                        mBinding.textBookPager.setItemTouchHandling(true);
                        if (!MMKVUtils.INSTANCE.isLogin()) {
                            mBinding.bookVodPlayerView.mSuperPlayer.pause();
                            FloatWindowWidget.getInstance().setPlaying(false);
                            mBinding.textBookPager.setItemTouchHandling(false);
                            mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                        }else {
                            if (mBuy == 0){
                                mBinding.bookVodPlayerView.mSuperPlayer.pause();
                                FloatWindowWidget.getInstance().setPlaying(false);
                                mBinding.textBookPager.setItemTouchHandling(false);
                                mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                            }
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        FloatWindowWidget.getInstance().setPlaying(false);
                        mBinding.textBookPager.setItemTouchHandling(false);
                        mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        // The bundle reports both values in milliseconds; duration is then cut to
                        // whole seconds.
                        int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                        int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                        FloatWindowWidget.getInstance().setProgress_ms(progress);
                        duration = duration / 1000;
                        mVideoPlayTime = progress / 1000;
                        // Any progress event ends a browsing episode, so the next drag records a
                        // fresh page.
                        if (mPageOldSelected != -1) {
                            mPageOldSelected = -1;
                        }
                        if (mPagerAdapter != null && mPagerAdapter.getShowFragment() != null) {
                            long endTime = ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).getVttEndTime();
                            // When progress passes the end of the shown page's cues, the pager
                            // turns to the next page, so the text follows the audio.
                            if (progress >= endTime && mPageSelected < mPagerAdapter.getCount())
                                mBinding.textBookPager.setCurrentItem(mPageSelected + 1);
                            ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).setPlayTime(progress);
                        }
                        // Both values are whole seconds. For a 60,000 ms video at 59,950 ms this
                        // gives 59 / 60 × 100 ≈ 98.3; only 60 / 60 = 100 passes the 99.9 test. A
                        // zero duration gives NaN or Infinity instead of an exception.
                        double watchedPercent = ((double) mVideoPlayTime / duration) * 100.00;
                        // In repeat mode only setRepeatType runs on a tick; the click-read, login,
                        // purchase and end-of-video checks below are not reached.
                        if (mRepeatType) {
                            setRepeatType(progress);
                        } else {
                            if (mClickReadMode) {
                                // Click-read pauses 100 ms before the sentence end, and the return
                                // skips the rest of this event's handling.
                                if (progress >= mClickReadEndTime - 100) {
                                    mBinding.bookVodPlayerView.mSuperPlayer.pause();
                                    mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                                    FloatWindowWidget.getInstance().setPlaying(false);
                                    mBinding.textBookPager.setItemTouchHandling(false);
                                    return;
                                }
                            }
                            // The same login and purchase gate as at play begin, applied again on
                            // every tick.
                            if (!MMKVUtils.INSTANCE.isLogin()) {
                                mBinding.bookVodPlayerView.mSuperPlayer.pause();
                                mBinding.textBookPager.setItemTouchHandling(false);
                                FloatWindowWidget.getInstance().setPlaying(false);
                                mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                            }else {
                                if (mBuy == 0){
                                    mBinding.bookVodPlayerView.mSuperPlayer.pause();
                                    mBinding.textBookPager.setItemTouchHandling(false);
                                    FloatWindowWidget.getInstance().setPlaying(false);
                                    mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
                                }
                            }
                            // At the end of the video the next action waits 1 second.
                            // Single-article order (2) restarts from 0; sequential order (0) on
                            // the last chapter stops; every other case moves to the next chapter.
                            if (watchedPercent > 99.9) {
                                mBinding.bookVodPlayerView.mSuperPlayer.pause();
                                FloatWindowWidget.getInstance().setPlaying(false);
                                mBinding.textBookPager.setItemTouchHandling(false);
                                postDelayed(() -> {
                                    if (mSortType == 2) {
                                        mBinding.bookVodPlayerView.mSuperPlayer.seek(0);
                                    } else if (mSortType == 0 && mItemId == mEndChapterId) {
                                        return;
                                    } else {
                                        switchBookChapter(2);//下一篇
                                    }
                                }, 1000);
                                hideDialog();
                            }
                        }
                        break;
                    case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                        // Resumes from the last position in whole seconds once the video is
                        // prepared.
                        mBinding.bookVodPlayerView.seek(mVideoPlayTime);
                        mBinding.bookVodPlayerView.mWindowPlayer.mIvPause.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
                        break;
                }
            }
            @Override
            public void onLivePlayEvent(int i, Bundle bundle) {

            }
            @Override
            public void onVodNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
            @Override
            public void onLiveNetStatus(Bundle bundle) {

            }
        });
    }
    @Override
    public void onPause() {
        super.onPause();
        boolean isBackgroundPlay = MMKVUtils.INSTANCE.getBoolean("backgroundPause");
        // Keeps playing only while the textbook tab is shown and "backgroundPause" is off.
        if (isHidden() || isBackgroundPlay) {
            // Only the player and pager touch handling are paused here; the play button icon and
            // the floating window state are not changed.
            mBinding.bookVodPlayerView.onPause();
            mBinding.textBookPager.setItemTouchHandling(false);
        }
    }
    /**
     * Opens the chapter catalog with the saved catalog page, so the list reopens where the user
     * left it.
     */
    private void showVideoListBottom() {
        if(mDetailsData==null){
            return;
        }
        VideoZhangjieBottomListPop videoZhangjieBottomListPop = new VideoZhangjieBottomListPop(requireContext(),
                mItemId, mDetailsData.getBook_name(),mBookId,mBuy, mList, mListPageIndex);
        BasePopupView pop = new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(videoZhangjieBottomListPop);
        videoZhangjieBottomListPop.setOnItemClickListener(new VideoZhangjieBottomListPop.OnItemClickListener() {
            @Override
            public void onItemClick(CatalogApi.Entity entity) {
                // Picking the chapter already playing only closes the list.
                if(entity.getId() == mItemId){
                    pop.dismiss();
                    return;
                }
                // mItemId is set before posting, and the event then triggers a full reload through
                // onRefreshEvent.
                mItemId = entity.getId();
                EventBus.getDefault().post(new SwitchChaptersEvent(entity.getBook_id(),mItemId,false));
                mBinding.bookVodPlayerView.mSuperPlayer.pause();
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.textBookPager.setItemTouchHandling(false);
                pop.dismiss();
            }
        });
        videoZhangjieBottomListPop.setOnTitleClickListener(new VideoZhangjieBottomListPop.OnTitleClickListener() {
            @Override
            public void onClick() {
                // The title opens the course detail screen for this book and leaves the current
                // screen.
                CourseDetailActivity.Companion.start(requireContext(),mBookId);
                requireActivity().onBackPressed();
            }
        });
        videoZhangjieBottomListPop.setOnViewDismissListener(new VideoZhangjieBottomListPop.OnViewDismissListener() {
            @Override
            public void onDismissData(int pageIndex) {
                // Remembers the catalog page the popup reached, for the next time it opens.
                mListPageIndex = pageIndex;
            }
        });
        pop.show();
    }
    /**
     * The selected index is what setPlayerSpeedView and the floating window use, so the label
     * order must match its switch: index 0 is 2.0x and index 5 is 0.5x.
     */
    private void showBookSpeedDialog(View v) {
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(v)
                .asAttachList(new String[]{"2.0x", "1.5x", "1.25x", "1.0x", "0.8x", "0.5x"},
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                FloatWindowWidget.getInstance().setVideoRate(position);
                                setPlayerSpeedView(position);
                            }
                        }, 0, 0)
                .show();
    }
    /**
     * Every call highlights the speed label. An index outside 0 to 5 changes only that colour and
     * leaves speed and icon as they were.
     */
    private void setPlayerSpeedView(int position) {
        mBinding.tvTextBookSpeed.setTextColor(Color.parseColor( "#ff4501"));
        switch (position) {
            case 5:
                setVideoSpeed(0.5f);
                mBinding.imgTextBookSpeed.setImageResource( R.drawable.beisu05_s);
                break;
            case 4:
                setVideoSpeed(0.75f);
                mBinding.imgTextBookSpeed.setImageResource( R.drawable.beisu075_s);
                break;
            case 3:
                setVideoSpeed(1.0f);
                mBinding.imgTextBookSpeed.setImageResource( R.drawable.beisu1_s);
                break;
            case 2:
                setVideoSpeed(1.25f);
                mBinding.imgTextBookSpeed.setImageResource( R.drawable.beisu125_s);
                break;
            case 1:
                setVideoSpeed(1.5f);
                mBinding.imgTextBookSpeed.setImageResource( R.drawable.beisu15_s);
                break;
            case 0:
                setVideoSpeed(2.0f);
                mBinding.imgTextBookSpeed.setImageResource( R.drawable.beisu2_s);
                break;
        }
    }
    private void setVideoSpeed(float videoRate) {
        // Persisting the rate here means initView restores the last chosen speed.
        MMKVUtils.INSTANCE.put("videoRate", videoRate);
        if (mBinding.bookVodPlayerView.mSuperPlayer != null)
            mBinding.bookVodPlayerView.mSuperPlayer.setRate(videoRate);
    }
    /**
     * The array index is the mSortType value: 0 sequential, 1 random, 2 single-article loop.
     */
    private static final String[] PLAY_ORDERS = {"顺序播放", "随机播放", "单篇循环"};
    /**
     * Sent to the server on chapter switches and checked when a video ends.
     */
    private int mSortType = 0;
    private void showBookSortDialog(View v) {
        new XPopup.Builder(getContext())
                .isViewMode(true)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(v)
                .asAttachList(PLAY_ORDERS, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        setPlaySort(position);
                    }
                }, 0, 0)
                .show();
    }

    /**
     * Updates the label and icon, stores the order, and mirrors it to the floating window. An
     * index outside 0 to 2 is still stored, with only the colour changed.
     */
    public void setPlaySort(int mOrderType) {
        mBinding.tvTextBookSort.setTextColor(Color.parseColor("#FF4501"));
        switch (mOrderType) {
            case 0:
                mBinding.tvTextBookSort.setText("顺序");
                mBinding.imgTextBookSort.setImageResource(R.drawable.shunxu_s);
                break;
            case 1:
                mBinding.tvTextBookSort.setText("随机");
                mBinding.imgTextBookSort.setImageResource(R.drawable.suiji);
                break;
            case 2:
                mBinding.tvTextBookSort.setText("单篇");
                mBinding.imgTextBookSort.setImageResource(R.drawable.danpianxunhuan);
                break;
        }
        mSortType = mOrderType;
        FloatWindowWidget.getInstance().setPlayOrder(mOrderType);
    }

    private void showSettingDialog(){
        AllVideoSettingPop settingPop = new AllVideoSettingPop(requireContext(),false,mItemId,mPlayUrl,mBookId);
        settingPop.setShowType(1);
        settingPop.setOnItemClickListener(new AllVideoSettingPop.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                switch (type){
                    // Option 15 posts MessageEvent(50) and asks the shown page to refresh its
                    // view; it stops early when no page is shown.
                    case 15:
                        EventBus.getDefault().post(new MessageEvent(50));
                        if (mPagerAdapter == null || mPagerAdapter.getShowFragment() == null)
                            return;
                        ((VideoTextBookPagerFragment) mPagerAdapter.getShowFragment()).setNotifyView();
                        break;
                    case 2:
                        //重复次数
                        showRepeatDialog();
                        break;
                    case 4:
                        //定时关闭
                        showTimingType();
                        break;
                    case 6:
                        //反馈报错
                        showFeedBackError();
                        break;
                }
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true).dismissOnBackPressed(false)
                .isDestroyOnDismiss(false).asCustom(settingPop).show();
    }
    /**
     * Choosing a count restarts the replay counter.
     */
    private void showRepeatDialog(){
        ChongfuCishuPop chongfuCishuPop = new ChongfuCishuPop(requireContext());
        mVideoRepeatPlayNum = 0;
        chongfuCishuPop.setOnItemClickListener(new ChongfuCishuPop.OnItemClickListener() {
            @Override
            public void onItemClick(int played, boolean repeatType) {
                Toast.makeText(getContext(), "重复次数" + played, Toast.LENGTH_SHORT).show();
                // Choosing 0 means unlimited. Storage keeps 0, which initView maps to 10000, while
                // memory uses 1048576; both exceed the 1000 threshold.
                if (played == 0) {
                    mVideoRepeatNum = 1048576;
                    MMKVUtils.INSTANCE.put("videoRepeatNum", 0);
                } else {
                    mVideoRepeatNum = played;
                    MMKVUtils.INSTANCE.put("videoRepeatNum", mVideoRepeatNum);
                }
                // setVideoRepeat flips repeat mode, so a choice made while repeat is on turns it
                // off.
                setVideoRepeat();
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true)
                .isDestroyOnDismiss(false)
                .isViewMode(true).asCustom(chongfuCishuPop).show();
    }
    private void showTimingType(){
        String[] timingType = new String[]{"禁用", "15分钟", "30分钟", "45分钟", "60分钟",
                "90分钟", "自定义", "当前文章播放完后停止"};
        DingshiPop dingshiPop = new DingshiPop(requireContext(),mTimeType, "软件会在您设置的时间内停止播放\n睡眠设置仅对当前播放有效，退出软件后将会失效", timingType);
        dingshiPop.setOnItemClickListener(new DingshiPop.OnItemClickListener() {
            @Override
            public void onItemClick(List<String> data, int position) {
                // The index is kept even for options without a timer; option 7 is then read by
                // switchBookChapter.
                mTimeType = position;
                switch (position) {
                    case 1:
                        // Durations are in seconds; startPlayTimer converts them to milliseconds.
                        countDownTime = 15 * 60;
                        startPlayTimer();
                        break;
                    case 2:
                        countDownTime = 30 * 60;
                        startPlayTimer();
                        break;
                    case 3:
                        countDownTime = 45 * 60;
                        startPlayTimer();
                        break;
                    case 4:
                        countDownTime = 60 * 60;
                        startPlayTimer();
                        break;
                    case 5:
                        countDownTime = 90 * 60;
                        startPlayTimer();
                        break;
                    case 6:
                        showCustomTimeDialog();
                        break;
                    // Options 0 (disabled) and 7 (stop after the current article) cancel any
                    // running timer.
                    default:
                        cancelPlayerTimer();
                        break;
                }
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(dingshiPop).show();
    }
    /**
     * Starts a one-shot countdown that pauses playback when it ends. Cancelling first means a new
     * choice replaces the old timer instead of adding to it.
     */
    private void startPlayTimer() {
        cancelPlayerTimer();
        // 15 minutes gives countDownTime = 900 seconds, so the timer runs for 900,000 ms and ticks
        // each second.
        playCountDownTimer = new CountDownTimer(1000 * countDownTime, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Playback is paused, and the button, floating window and pager touch handling are
                // set to match.
                mBinding.bookVodPlayerView.onPause();
                FloatWindowWidget.getInstance().setPlaying(false);
                mBinding.textBookPager.setItemTouchHandling(false);
                mBinding.textBookPlayBtn.setImageResource(R.drawable.bofang);
            }
        }.start();
    }

    private void cancelPlayerTimer() {
        if (playCountDownTimer != null) {
            playCountDownTimer.cancel();
            playCountDownTimer = null;
        }
    }
    private void showCustomTimeDialog() {
        new InputDialog.Builder(requireContext())
                .setHint("请输入自定义倒计时")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setAutoDismiss(true)
                .setGravity(Gravity.CENTER)
                .setListener(new InputDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        try {
                            // Minutes are entered; for example, 20 becomes 1200 seconds below.
                            int time = Integer.parseInt(content);
                            // Only 1 to 90 minutes are accepted, the same upper bound as the
                            // largest preset.
                            if (time <= 0 || time > 90) {
                                ToastUtil.show(requireContext(), "请输入 1~90");
                            } else {
                                countDownTime = (time * 60);
                                startPlayTimer();
                            }
                        } catch (Exception e) {
                            // Empty, non-numeric or out-of-int input throws NumberFormatException
                            // and lands here with the same hint.
                            ToastUtil.show(requireContext(), "请输入 1~90");
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling resets the chosen option to 0 (disabled) and marks no
                        // duration.
                        mTimeType = 0;
                        countDownTime = -1;
                    }
                }).show();
    }
    private  void showFeedBackError(){
        FankuiErrorPop fankuiErrorPop = new FankuiErrorPop(requireContext());
        fankuiErrorPop.setOnItemClickListener(new FankuiErrorPop.OnItemClickListener() {
            @Override
            public void onItemClick(String feedback) {
                // On submission the popup's callback shows a success toast.
                ToastUtil.show(requireContext(), "反馈成功");
            }
        });
        new XPopup.Builder(getContext()).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true)
                .isDestroyOnDismiss(false).asCustom(fankuiErrorPop).show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SwitchChaptersEvent event) {
        // Runs on the main thread for every SwitchChaptersEvent, including those this fragment
        // posts, and reloads the named chapter.
        if (event == null)
            return;
        mBookId = event.getBookId();
        mItemId = event.getChapterId();
        setRefreshData();
    }

    private void setRefreshData() {
        // Before initView has created the adapter there is nothing to refresh.
        if (mPagerAdapter == null)
            return;
        // Reset to batch 1 so the reload clears the old chapter's pages and prepares the new
        // video.
        mPageIndex = 1;
        getDetailsData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released and stopped, and the subscription registered in onStart is
        // removed.
        mBinding.bookVodPlayerView.release();
        if(mBinding.bookVodPlayerView.mSuperPlayer != null){
            mBinding.bookVodPlayerView.mSuperPlayer.stop();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice, and onStart can run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
