/*
 * Shows one word in a centred popup: the word, its UK and US phonetic symbols, its dictionary
 * translation and a collect icon. onCreate fills the views from the WordsBean and wires the
 * clicks. A collect tap posts a request, and on success the code broadcasts a WordEvent and flips
 * the bean's collect status and icon. Symbol taps play the matching voice through one shared
 * MediaPlayer, which is prepared on a worker thread and released on another in onDestroy, with
 * both threads locking on the player.
 */
package com.belbedor.learn.ui.popup;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.WordselectPopBinding;
import com.belbedor.learn.http.api.WordCollectApi;
import com.belbedor.learn.http.api.WordEvent;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:所选的单词的详情
 */
public class WordFullScreensPopup extends CenterPopupView {

    private WordselectPopBinding mBinding;
    private Context mContext;
    /**
     * Can be null; onCreate then dismisses at once, and each click handler checks again. Its
     * collect status is changed in place after a successful collect request.
     */
    private WordsBean mWordsBean;
    /**
     * Created on the first voice tap and reused afterwards; onDestroy clears the field before
     * handing the old player to its release thread, so a later tap would build a new one.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * 取消/关闭按钮回调
     */
    private WordCloseClickListener popClickListener;

    /*
     * 关闭回调接口
     */
    public interface WordCloseClickListener {
        void onWordClose();
    }

    public WordFullScreensPopup(Context context, WordsBean wordsBean) {
        super(context);
        this.mContext = context;
        this.mWordsBean = wordsBean;

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = WordselectPopBinding.bind(getPopupImplView());
        if (mWordsBean == null) {
            this.dismiss();
            return;
        }
        mBinding.rcvLab.setVisibility(View.INVISIBLE);
        mBinding.tvWordSelect.setText(!StringUtil.isNullOrEmpty(mWordsBean.getWords()) ? mWordsBean.getWords() : "");
        // An empty symbol would still render as the bare prefix and slashes, so the next line
        // hides the view with GONE in that case.
        mBinding.tvUkVoice.setText("英/" + (!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolEn()) ? mWordsBean.getWordSymbolEn() : "") + "/");
        mBinding.tvUkVoice.setVisibility(!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolEn()) ? View.VISIBLE : View.GONE);
        mBinding.tvUsVoice.setText("美/" + (!StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolUs()) ? mWordsBean.getWordSymbolUs() : "") + "/");
        mBinding.tvUsVoice.setVisibility(StringUtil.isNullOrEmpty(mWordsBean.getWordSymbolUs()) ? View.GONE : View.VISIBLE);
        mBinding.tvCidian.setText(!StringUtil.isNullOrEmpty(mWordsBean.getAll_wordBookTranslate()) ? mWordsBean.getAll_wordBookTranslate() : "");
        //是否展示已收藏
        mBinding.ivShoucang.setImageResource(mWordsBean.getWords_collect_status() == 1 ?
                R.drawable.shoucang : R.drawable.wei_shoucang_ic);
        setViewClickBtn();
    }

    /**
     * 各组件监听
     */
    private void setViewClickBtn() {
        mBinding.ivCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBinding.ivShoucang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWordsBean == null) {
                    ToastUtil.show(mContext, "数据异常，请刷新后重试");
                    dismiss();
                } else {
                    setWordsCollect();
                }
            }
        });
        mBinding.tvUkVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    ToastUtil.show(mContext, "数据异常，请刷新后重试");
                    dismiss();
                } else {
                    setPlayVoice(mWordsBean.getWordVoiceEn());
                }
            }
        });
        mBinding.tvUsVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWordsBean == null) {
                    ToastUtil.show(mContext, "数据异常，请刷新后重试");
                    dismiss();
                } else {
                    setPlayVoice(mWordsBean.getWordVoiceUs());
                }
            }
        });
    }

    /**
     * 添加到收藏
     */
    private void setWordsCollect() {
        // 封装请求参数
        PostRequest wordCollectApi = (PostRequest) EasyHttp.post(this)
                .api(new WordCollectApi()
                        .setId(mWordsBean.getId())
                        .setWords(mWordsBean.getWords()));
        // The callback is constructed with an AppActivity, so the popup must be built with an
        // Activity of that type as its context, or this cast throws ClassCastException.
        wordCollectApi.request(new HttpCallback<HttpData<WordsBean>>((AppActivity) mContext) {
            @Override
            public void onSucceed(HttpData<WordsBean> data) {
                //通知相关数据  数据重新获取
                EventBus.getDefault().post(new WordEvent(mWordsBean.getId(), mWordsBean.getWords_collect_status() == 1 ? 5 : 4));
                // The event above was built from the old status, 5 when it was 1 and otherwise 4;
                // only now does the status toggle between 1 and 0, and the icon follows it.
                mWordsBean.setWords_collect_status(mWordsBean.getWords_collect_status() == 1 ? 0 : 1);
                mBinding.ivShoucang.setImageResource(mWordsBean.getWords_collect_status() == 1 ?
                        R.drawable.shoucang : R.drawable.wei_shoucang_ic);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                ToastUtil.show(mContext, e.getMessage());
            }
        });
    }

    /**
     * 播放语音
     *
     * @param voiceUrl 语音链接
     */
    private void setPlayVoice(String voiceUrl) {
        // A null or empty URL returns at once, so a word with no recording plays nothing and
        // raises no error.
        if (StringUtil.isNullOrEmpty(voiceUrl)) {
            return;
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        final MediaPlayer player = mMediaPlayer;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The final local keeps this player even if onDestroy clears the field. Locking on
                // it makes a second tap, or onDestroy's release, wait for this prepare. reset
                // returns the player to the idle state that setDataSource needs.
                synchronized (player) {
                try {
                    player.reset();
                    player.setDataSource(StringUtil.getHttpVoice(voiceUrl));
                    // prepare blocks while the remote audio loads, which is why this runs off the
                    // UI thread; any failure is only printed.
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
            }
        });
        thread.start();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The widths are measured at this point. When the UK symbol takes half or more of the row,
        // the symbols are stacked: in a 400 px row, a 220 px symbol switches to vertical, while a
        // 180 px one stays horizontal.
        int tvLlWidth = mBinding.llSymbolWrap.getMeasuredWidth();
        int tvUkVoiceWidth = mBinding.tvUkVoice.getMeasuredWidth();
        if (tvUkVoiceWidth >= tvLlWidth / 2) {
            mBinding.llSymbolWrap.setOrientation(LinearLayout.VERTICAL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            final MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (player) {
                        try {
                            // stop throws IllegalStateException on a player that was never
                            // prepared, for example after a failed load; catching it lets release
                            // still run.
                            player.stop();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        player.release();
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (popClickListener != null) {
            popClickListener.onWordClose();
        }
    }

    @Override
    protected int getPopupWidth() {
        // Half the screen width, for example 540 px on a 1080 px screen.
        return ScreenUtil.getScreenWidth(mContext) / 2;
    }

    public void setWordCloseClickListener(WordCloseClickListener wordCloseClickListener) {
        this.popClickListener = wordCloseClickListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.wordselect_pop;
    }
}
