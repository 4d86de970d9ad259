/*
 * Plays one chapter at a time of a book, and switches chapters from the list under the player.
 * initView reads the start position from the intent and wires the list, the play and speed buttons
 * and the player listener; initData then starts the first chapter. Player progress events feed
 * updateProgress, which raises the chapter's percent in memory, in its row and through an event.
 * saveProgress sends chapter, percent and seconds to the server on chapter change, at playback end
 * and on pause. mPlayIndex, mChapterId, mProgress and mPlaySecond always describe the chapter now
 * loaded.
 */
package com.belbedor.learn.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.IndepthBookChildBean;
import com.belbedor.learn.databean.IndepthProgressEvent;
import com.belbedor.learn.databean.IndepthStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.IndepthBookDetailsActivityBinding;
import com.belbedor.learn.http.api.SaveUserStudyProgressLogApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.adapter.IndepthBookChildAdapter;
import com.belbedor.learn.utils.MMKVUtils;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays the chapters of an in-depth course book. The chosen chapter comes in the extras (bookId, title, url,
 * chapterId, playIndex) and the book's chapter list in the sticky IndepthStickyBean. While a chapter plays its
 * progress in percent is posted as IndepthProgressEvent, and it is saved when the chapter changes or the screen
 * pauses.
 */
public class IndepthBookDetailsActivity extends BaseViewBindActivity<IndepthBookDetailsActivityBinding> {

    /**
     * Rates the speed button steps through in order and wraps; mSpeedIndex starts at 0, so the
     * first tap goes to 1.25, then 1.5, 0.75 and back to 1.0.
     */
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 0.75f};

    /**
     * Filled once from the sticky bean and shared with the adapter, so a changed item shows after
     * notifyItemChanged.
     */
    private final List<IndepthBookChildBean> mList = new ArrayList<>();
    private IndepthBookChildAdapter mAdapter;
    private int mBookId;
    private int mChapterId;
    /**
     * Position of the loaded chapter in mList; it can lie past the end when the list is empty or
     * short, which is why play and updateProgress check it against the size.
     */
    private int mPlayIndex;
    /**
     * Highest percent, 0 to 100, reached for the loaded chapter; play seeds it from the chapter's
     * stored study progress.
     */
    private int mProgress;
    /**
     * Playback position of the loaded chapter in seconds, taken from the last progress event.
     */
    private float mPlaySecond;
    private int mSpeedIndex;

    @Override
    protected void initView() {
        mBookId = getIntent().getIntExtra("bookId", 0);
        mChapterId = getIntent().getIntExtra("chapterId", 0);
        mPlayIndex = getIntent().getIntExtra("playIndex", 0);
        // Removing the sticky event means it is not handed to later subscribers; with no event the
        // list stays empty and only the intent's url plays.
        IndepthStickyBean sticky = EventBus.getDefault().removeStickyEvent(IndepthStickyBean.class);
        if (sticky != null && sticky.getList() != null) {
            mList.addAll(sticky.getList());
        }
        // Casting is not offered on this screen.
        mBinding.indepthDetailsDlnaView.setVisibility(View.GONE);
        mBinding.indepthDetailsDlnaBtn.setVisibility(View.GONE);
        mBinding.page.setEnableRefresh(false);
        mBinding.page.setEnableLoadMore(false);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IndepthBookChildAdapter(this, mList);
        mBinding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the chapter already playing does nothing, so it is not restarted.
            if (position == mPlayIndex) {
                return;
            }
            // Saves before the fields change, so the old chapter's id, percent and seconds are
            // sent; after the next lines they would belong to the new chapter.
            saveProgress();
            IndepthBookChildBean chapter = mList.get(position);
            mPlayIndex = position;
            mChapterId = chapter.getId();
            play(chapter.getChapter_name(), chapter.getM3u8_url());
        });

        mBinding.indepthDetailsPlayBtn.setOnClickListener(v -> {
            // Any state other than PLAYING leads to onResume.
            if (mBinding.superVodPlayerView.mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                mBinding.superVodPlayerView.onPause();
            } else {
                mBinding.superVodPlayerView.onResume();
            }
        });
        mBinding.indepthDetailsSpeedBtn.setOnClickListener(v -> {
            // Example: index 3 (0.75) plus 1 is 4, and 4 % 4 wraps back to 0, rate 1.0.
            mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
            mBinding.superVodPlayerView.mSuperPlayer.setRate(SPEEDS[mSpeedIndex]);
            // The label is the float followed by X, e.g. 1.25X or 1.0X.
            mBinding.indepthDetailsSpeedBtn.setText(SPEEDS[mSpeedIndex] + "X");
        });
        mBinding.superVodPlayerView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // Progress events carry position and length in milliseconds.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS && param != null) {
                    // Held as a long, so the percent division below is done in long arithmetic.
                    long duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                    mPlaySecond = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) / 1000f;
                    // A zero duration, before the length is known, skips the percent so nothing is
                    // divided by zero.
                    if (duration > 0) {
                        // Example: 90000 ms of 300000 ms gives 90000 * 100 / 300000 = 30 percent.
                        updateProgress((int) (param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) * 100 / duration));
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    // The end of playback counts as fully watched and is saved at once, without
                    // waiting for a pause or a chapter change.
                    updateProgress(100);
                    saveProgress();
                }
            }

            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle status) {
            }

            @Override
            public void onLivePlayEvent(int event, Bundle param) {
            }

            @Override
            public void onLiveNetStatus(Bundle status) {
            }
        });
    }

    @Override
    protected void initData() {
        // The first chapter comes from the intent extras, not from mList, so it plays even when
        // the list is empty.
        play(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
    }

    private void play(String title, String url) {
        setTitle(title);
        // Reset before the check, so a chapter outside the list starts at 0 percent and 0 seconds.
        mProgress = 0;
        mPlaySecond = 0;
        if (mPlayIndex < mList.size()) {
            // Starting from the stored percent means updateProgress reports only once playback
            // passes what was already recorded.
            mProgress = mList.get(mPlayIndex).getStudy_progress();
            mAdapter.setCheckItem(mPlayIndex);
            mBinding.rv.scrollToPosition(mPlayIndex);
        }
        SuperPlayerModel model = new SuperPlayerModel();
        model.title = title;
        model.url = StringUtil.getHttpVoice(url);
        mBinding.superVodPlayerView.playWithModelNeedLicence(model);
    }

    /** Progress only grows; each new value is shown in the list and posted to the book list. */
    private void updateProgress(int progress) {
        // Equal or lower values are dropped, e.g. stored 60 and an event of 45 changes nothing, so
        // seeking back never lowers the percent or posts an event.
        if (progress <= mProgress) {
            return;
        }
        // Capped so a position past the duration still records 100.
        mProgress = Math.min(progress, 100);
        if (mPlayIndex < mList.size()) {
            mList.get(mPlayIndex).setStudy_progress(mProgress);
            mAdapter.notifyItemChanged(mPlayIndex);
        }
        // Posted even when the chapter is not in mList, with mPlayIndex as its position.
        EventBus.getDefault().post(new IndepthProgressEvent(mBookId, mPlayIndex, mProgress));
    }

    private void saveProgress() {
        // Nothing is sent for a guest, for a chapter id of 0, or while the percent is 0; a chapter
        // with stored progress still saves, since mProgress was seeded from it.
        if (!MMKVUtils.INSTANCE.isLogin() || mChapterId == 0 || mProgress == 0) {
            return;
        }
        // Seconds go both as a whole-number string and as the float; the anonymous callback
        // overrides nothing, so the result is not used by this screen.
        EasyHttp.post(this)
                .api(new SaveUserStudyProgressLogApi().setdata(mBookId, mChapterId, mProgress, String.valueOf((int) mPlaySecond), mPlaySecond))
                .request(new HttpCallback<HttpData<Void>>(null) {
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves first, while mPlaySecond still holds the last reported position, then pauses the
        // player.
        saveProgress();
        mBinding.superVodPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the rest of the activity teardown.
        mBinding.superVodPlayerView.release();
        super.onDestroy();
    }
}
