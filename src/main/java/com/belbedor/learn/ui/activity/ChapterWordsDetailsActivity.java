/*
 * Shows the details of one word taken from a WordsBean passed in the launching intent under
 * "wordData": the word, its translation, and UK and US phonetic labels. Each label plays its
 * pronunciation through one shared TXVodPlayer. initView must run before initData, since it reads
 * the bean and creates the player that the click handlers use. A favourite icon is driven by the
 * isCollect flag. The flag is first loaded through KeyWordApi, then flipped by the add and remove
 * keyword requests, which also post MessageEvent codes 6 and 7 on the default EventBus.
 */
package com.belbedor.learn.ui.activity;

import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.ActivityWordDetailBinding;
import com.belbedor.learn.http.api.AddKeywordsApi;
import com.belbedor.learn.http.api.KeyWordApi;
import com.belbedor.learn.http.api.RemoveKeywordsApi;
import com.belbedor.learn.http.api.SchoolmateFollowReadApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import org.greenrobot.eventbus.EventBus;

public class ChapterWordsDetailsActivity extends BaseViewBindActivity<ActivityWordDetailBinding> {

    /**
     * Null when the intent has no "wordData" extra. Every method checks for null except
     * collectWord and cancelCollect, which are reached only through the collect click handler
     * after its own null check.
     */
    private WordsBean mWordBean;
    /**
     * Created once in initPlayer and reused for both accents; stopped with its last frame cleared
     * in onDestroy.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Holds the server's collect state. It stays false until getWordCollect succeeds with
     * is_collect equal to 1, and it decides whether a tap on the icon adds or removes the word.
     */
    private boolean isCollect = false;

    @Override
    protected void initView() {
        // Read before the listeners and the player are set up, so the handlers see the bean.
        mWordBean = (WordsBean) getIntent().getSerializableExtra("wordData");
        setViewClickBtn();
        initPlayer();
    }

    private void setViewClickBtn() {
        mBinding.tvUkVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A clip that is already playing is paused before the new source is started.
                if (mTXVodPlayer.isPlaying()) {
                    mTXVodPlayer.pause();
                }
                if (mWordBean != null && !StringUtil.isNullOrEmpty(mWordBean.getWordVoiceEn())) {
                    // The stored voice path goes through StringUtil.getHttpVoice before playback.
                    // Auto-play is off in initPlayer, so resume is called right after to start the
                    // sound.
                    mTXVodPlayer.startVodPlay(StringUtil.getHttpVoice(mWordBean.getWordVoiceEn()));
                    mTXVodPlayer.resume();
                } else {
                    ToastUtil.show(getContext(), "未获取到相关数据");
                }
            }
        });
        mBinding.tvUsVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTXVodPlayer.isPlaying()) {
                    mTXVodPlayer.pause();
                }
                // Same flow as the UK label, using the US voice path.
                if (mWordBean != null && !StringUtil.isNullOrEmpty(mWordBean.getWordVoiceUs())) {
                    mTXVodPlayer.startVodPlay(StringUtil.getHttpVoice(mWordBean.getWordVoiceUs()));
                    mTXVodPlayer.resume();
                } else {
                    ToastUtil.show(getContext(), "未获取到相关数据");
                }
            }
        });
        mBinding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordBean == null) {
                    ToastUtil.show(getContext(), "未获取到相关数据");
                    return;
                }
                // Adding and removing share one icon, and the local flag picks the action, so a
                // tap before getWordCollect returns always adds.
                if (isCollect) cancelCollect();
                else collectWord();
            }
        });
    }

    @Override
    protected void initData() {
        setDetailsData();
        getWordCollect();
    }

    private void setDetailsData() {
        if (mWordBean == null) return;
        // A null or empty field is shown as empty text.
        mBinding.tvContent.setText(!StringUtil.isNullOrEmpty(mWordBean.getWords()) ? mWordBean.getWords() : "");
        mBinding.tvDesc.setText(!StringUtil.isNullOrEmpty(mWordBean.getAll_wordBookTranslate()) ? mWordBean.getAll_wordBookTranslate() : "");
        // A label with no phonetic symbol is hidden, which also removes its click target; a symbol
        // x is shown as "英 /x/".
        if (!StringUtil.isNullOrEmpty(mWordBean.getWordSymbolEn())) {
            mBinding.tvUkVoice.setText("英 /" + mWordBean.getWordSymbolEn() + "/");
            mBinding.tvUkVoice.setVisibility(View.VISIBLE);
        } else mBinding.tvUkVoice.setVisibility(View.GONE);

        if (!StringUtil.isNullOrEmpty(mWordBean.getWordSymbolUs())) {
            mBinding.tvUsVoice.setText("美 /" + mWordBean.getWordSymbolUs() + "/");
            mBinding.tvUsVoice.setVisibility(View.VISIBLE);
        } else mBinding.tvUsVoice.setVisibility(View.GONE);
    }


    private void initPlayer() {
        // On a repeat call the existing player is only stopped, keeping its last frame; the first
        // call builds it.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false); // true代表清除最后一帧画面
        } else {
            mTXVodPlayer = new TXVodPlayer(this);
        }
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        mPlayConfig.setEnableAccurateSeek(true);
        mPlayConfig.setSmoothSwitchBitrate(true);
        mPlayConfig.setMediaType(0);
        mPlayConfig.setProgressInterval(1);
        // With auto-play off, startVodPlay only prepares the source, so the click handlers call
        // resume to start it.
        mTXVodPlayer.setAutoPlay(false);
        mTXVodPlayer.setConfig(mPlayConfig);
    }

    @Override
    protected void onDestroy() {
        if (mTXVodPlayer != null) {
            // Passing true clears the last frame as the screen is destroyed.
            mTXVodPlayer.stopPlay(true);
        }
        super.onDestroy();
    }

    private void getWordCollect() {
        if (mWordBean == null) return;
        KeyWordApi keyWordApi = new KeyWordApi();
        keyWordApi.setKeywords(mWordBean.getWords());
        // The response is typed as SchoolmateFollowReadApi.Entity, and only its is_collect field
        // is read here; a null payload leaves the flag and icon as they were.
        EasyHttp.post(this).api(keyWordApi).request(new HttpCallback<HttpData<SchoolmateFollowReadApi.Entity>>(this) {
            @Override
            public void onSucceed(HttpData<SchoolmateFollowReadApi.Entity> data) {
                if (data.getData() != null) {
                    // Only the value 1 counts as collected; any other value, such as 0, marks the
                    // word as not collected.
                    isCollect = data.getData().is_collect() == 1;
                    mBinding.ivCollect.setImageResource(isCollect ? R.drawable.shoucang : R.drawable.wei_shoucang_ic);
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the icon shows not collected, while isCollect keeps its previous
                // value.
                mBinding.ivCollect.setImageResource(R.drawable.wei_shoucang_ic);
            }
        });
    }

    private void collectWord() {
        EasyHttp.post(this).api(new AddKeywordsApi()
                .setData(mWordBean.getWords(), mWordBean.getAll_wordBookTranslate(),
                        mWordBean.getWordSymbolEn(), mWordBean.getWordSymbolUs()))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // Code 6 is posted only on success, before the flag and icon change.
                        EventBus.getDefault().post(new MessageEvent(6));
                        ToastUtil.show(getContext(), "收藏成功");
                        isCollect = true;
                        mBinding.ivCollect.setImageResource(R.drawable.shoucang);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure isCollect and the icon stay unchanged, and the exception
                        // message is shown as a toast.
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    private void cancelCollect() {
        EasyHttp.post(this).api(new RemoveKeywordsApi().setData(mWordBean.getWords()))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        super.onSucceed(data);
                        // Code 7 is posted with the removed word's text attached.
                        EventBus.getDefault().post(new MessageEvent(
                                7, mWordBean.getWords()));
                        ToastUtil.show(getContext(), "取消收藏");
                        isCollect = false;
                        mBinding.ivCollect.setImageResource(R.drawable.wei_shoucang_ic);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure isCollect and the icon stay unchanged, so the word still
                        // counts as collected.
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }
}
