/*
 * Drives the read-aloud dialog for one daily sentence. On view creation it fetches the sentence
 * (Chinese text, plus the English split into word chips) and the first page of readers, as two
 * independent requests. The record button toggles between startRecord and stopRecord; a finished
 * recording stores its mp3 path and length and reveals the play and publish buttons. Publishing is
 * a strict chain: push fetches an upload signature, upload sends the mp3 through TXUGCPublish, and
 * addRead saves the returned URL and media id, then refreshes the readers and notifies the
 * listener. One TXVodPlayer plays both the original and the user's recording.
 */
package com.belbedor.learn.ui.sentence.popup;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.DaySentenceBean;
import com.belbedor.learn.databean.DaySentenceDetailsBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.DaySentenceReadDialogBinding;
import com.belbedor.learn.http.api.TodayAddReadApi;
import com.belbedor.learn.http.api.TodayDailyReadingDetailApi;
import com.belbedor.learn.http.api.TodayQCloundSignApi;
import com.belbedor.learn.http.api.TodayReadListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.dialog.BaseDialogFragment;
import com.belbedor.learn.ui.sentence.adapter.DaySentenceReadUserAdapter;
import com.belbedor.learn.ui.sentence.bean.DaySentenceAlbumBean;
import com.belbedor.learn.ui.sentence.bean.DaySentenceAlbumListBean;
import com.belbedor.learn.utils.AudioRecorderMP3;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.ugcupload.videoupload.TXUGCPublish;
import com.tencent.ugcupload.videoupload.TXUGCPublishTypeDef;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Read one daily sentence aloud: hear the original, record with the microphone, hear the recording, and publish it
 * (upload through the VOD client with a signature from the server, then save it as the user's reading of the
 * sentence). The sentence id comes in the arguments under "id".
 */
public class DaySentenceReadDialog extends BaseDialogFragment<AppActivity, DaySentenceReadDialogBinding> {

    /**
     * Called once a recording has been uploaded and saved on the server; addRead calls it even
     * when the dialog's view is already gone.
     */
    public interface SentenceReadPushSuccessListener {
        void onPushSuccess();
    }

    /**
     * Bound to the main looper so recorder callbacks, which arrive on the recorder's own thread,
     * can touch fields and views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Both lists are handed to their adapters by reference, so they are always cleared and
     * refilled in place and then notified, never replaced.
     */
    private final List<DaySentenceAlbumBean> mUserList = new ArrayList<>();
    private final List<String> mWords = new ArrayList<>();
    private SentenceReadPushSuccessListener mPushSuccessListener;
    private DaySentenceReadUserAdapter mUserAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mWordAdapter;
    private AudioRecorderMP3 mRecorder;
    private TXVodPlayer mTXVodPlayer;
    /**
     * Stays 0 when no arguments were given; it is sent with every request and passed on to the
     * share and album dialogs.
     */
    private int mItemId;
    /**
     * Null until getSentence succeeds; the listen button does nothing until then.
     */
    private DaySentenceBean mSentence;
    /**
     * Decides whether the next tap on the record button starts or stops a recording.
     */
    private boolean isRecording;
    /**
     * Taken from elapsedRealtime, which is not affected by wall-clock changes, so the measured
     * length cannot go negative.
     */
    private long mRecordStart;
    /** The finished recording (mp3) and its length in seconds; null until a recording is done. */
    private String mRecordPath;
    private int mSecond;

    public void setSentenceReadPushSuccessListener(SentenceReadPushSuccessListener listener) {
        this.mPushSuccessListener = listener;
    }

    @Override
    protected DaySentenceReadDialogBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DaySentenceReadDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mItemId keeps its default of 0.
        if (getArguments() != null) {
            mItemId = getArguments().getInt("id");
        }
    }

    @Override
    protected void onInitView() {
        // Recordings are written into a day_sentence folder under the app cache directory.
        mRecorder = new AudioRecorderMP3(mContext, new File(mContext.getCacheDir(), "day_sentence").getPath());
        mTXVodPlayer = new TXVodPlayer(mContext);
        // No speech scoring is made here, so the score panel stays hidden.
        mBinding.daySentenceReadResultView.setVisibility(View.GONE);
        // Play and publish only make sense once a recording exists; stopRecord shows them again on
        // success.
        mBinding.daySentenceReadSuccessView.setVisibility(View.GONE);
        mBinding.daySentenceReadPlayBtn.setVisibility(View.GONE);
        mBinding.daySentenceReadPushBtn.setVisibility(View.GONE);

        // Each English word becomes one simple text item bound from mWords.
        mWordAdapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mWords) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String word) {
                holder.setText(android.R.id.text1, word);
            }
        };
        // FlexboxLayoutManager wraps the word items onto as many lines as the sentence needs.
        mBinding.daySentenceReadEn.setLayoutManager(new FlexboxLayoutManager(mContext));
        mBinding.daySentenceReadEn.setAdapter(mWordAdapter);
        mUserAdapter = new DaySentenceReadUserAdapter(mContext, mUserList);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(mUserAdapter);

        mBinding.daySentenceReadCloseImgBtn.setOnClickListener(v -> dismiss());
        mBinding.daySentenceReadListenBtn.setOnClickListener(v -> {
            // The sentence's mp3 field is turned into a playable URL by StringUtil.getHttpVoice
            // before playback.
            if (mSentence != null) play(StringUtil.getHttpVoice(mSentence.getMp3()));
        });
        mBinding.daySentenceReadRecordBtn.setOnClickListener(v -> {
            if (isRecording) stopRecord(); else startRecord();
        });
        mBinding.daySentenceReadPlayBtn.setOnClickListener(v -> {
            if (mRecordPath != null) play(mRecordPath);
        });
        mBinding.daySentenceReadPushBtn.setOnClickListener(v -> push());
        mBinding.daySentenceReadShareBtn.setOnClickListener(v -> openDialog(new DaySentenceShareDialog(), "sentenceShareDialog"));
        mBinding.daySentenceReadViewBtn.setOnClickListener(v -> openDialog(new DaySentenceAlbumDialog(), "sentenceAlbumDialog"));
        // The two requests do not depend on each other, so they are started together and fill
        // their views in whichever order they return.
        getSentence();
        getReadUsers();
    }

    private void openDialog(BaseDialogFragment<?, ?> dialog, String tag) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", mItemId);
        dialog.setArguments(bundle);
        dialog.show(requireActivity().getSupportFragmentManager(), tag);
    }

    private void getSentence() {
        EasyHttp.post(this)
                .api(new TodayDailyReadingDetailApi().setData(mItemId))
                .request(new HttpCallback<HttpData<DaySentenceDetailsBean>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<DaySentenceDetailsBean> result) {
                        // mBinding is null once the view is destroyed, so a late response is
                        // dropped; a response without detail leaves the previous text in place.
                        if (mBinding == null || result.getData() == null || result.getData().getDailyReadDetail() == null) {
                            return;
                        }
                        mSentence = result.getData().getDailyReadDetail();
                        mBinding.daySentenceReadCn.setText(StringUtil.isNullOrEmpty(mSentence.getZh()) ? "" : mSentence.getZh());
                        mWords.clear();
                        if (!StringUtil.isNullOrEmpty(mSentence.getEn_sentence())) {
                            // Trimming first keeps a leading space from producing an empty first
                            // chip; for example " Good  morning " gives the two words Good and
                            // morning.
                            mWords.addAll(Arrays.asList(mSentence.getEn_sentence().trim().split("\\s+")));
                        }
                        mWordAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** The first page of readers, shown as avatars with the total. */
    private void getReadUsers() {
        EasyHttp.post(this)
                .api(new TodayReadListApi().setData(mItemId, 1))
                .request(new HttpCallback<HttpData<DaySentenceAlbumListBean>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<DaySentenceAlbumListBean> result) {
                        if (mBinding == null) {
                            return;
                        }
                        // The list is cleared even when the response has no data, so an empty
                        // answer shows no readers and a total of 0.
                        mUserList.clear();
                        int total = 0;
                        if (result.getData() != null && result.getData().getStaticList() != null) {
                            total = result.getData().getStaticList().getTotal();
                            if (StringUtil.isListNotEmpty(result.getData().getStaticList().getData())) {
                                mUserList.addAll(result.getData().getStaticList().getData());
                            }
                        }
                        mUserAdapter.notifyDataSetChanged();
                        // The total is shown as a count of readers; with total 0 the reader row is
                        // hidden entirely.
                        mBinding.daySentenceReadTotalNum.setText(total + "人已跟读");
                        mBinding.daySentenceReadListView.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void startRecord() {
        // Recording always goes through the permission request; a denial only shows a toast and
        // leaves the state idle.
        XXPermissions.with(mContext).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Nothing starts when the view is gone or not every requested permission was
                // granted.
                if (mBinding == null || !all) {
                    return;
                }
                // Playback of the original or an earlier recording is stopped so it does not
                // overlap the new recording.
                mTXVodPlayer.stopPlay(false);
                // When the recorder fails to start, isRecording stays false and the button keeps
                // offering a new recording.
                if (!mRecorder.startRecording()) {
                    ToastUtil.show(mContext, "录音启动失败，请重试");
                    return;
                }
                isRecording = true;
                mRecordStart = SystemClock.elapsedRealtime();
                mBinding.daySentenceReadRecordTv.setText("录音中，点击结束");
                // A new attempt hides the success view left over from a previous publish.
                mBinding.daySentenceReadSuccessView.setVisibility(View.GONE);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                ToastUtil.show(mContext, "请开启录音权限");
            }
        });
    }

    private void stopRecord() {
        // Cleared first so the next tap starts a new recording, even when this one turns out too
        // short.
        isRecording = false;
        // Integer division truncates: 1999 ms gives 1 second and is kept, while 999 ms gives 0 and
        // is discarded below.
        int second = (int) ((SystemClock.elapsedRealtime() - mRecordStart) / 1000);
        mBinding.daySentenceReadRecordTv.setText("点击录音");
        // Too-short recordings are cancelled and never reach mRecordPath, so the previous
        // recording, if any, stays playable and publishable.
        if (second < 1) {
            mRecorder.cancelRecording();
            ToastUtil.show(mContext, "录音时间太短");
            return;
        }
        // The recorder converts on its own thread and reports there.
        mRecorder.stopRecording(new AudioRecorderMP3.OnConvertComplete() {
            @Override
            public void onSuccess(String mp3Path, String fileName) {
                // second is captured from this stop, so mSecond always matches the recording whose
                // path is stored with it.
                mHandler.post(() -> {
                    mRecordPath = mp3Path;
                    mSecond = second;
                    if (mBinding != null) {
                        mBinding.daySentenceReadPlayBtn.setVisibility(View.VISIBLE);
                        mBinding.daySentenceReadPushBtn.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onError(String error) {
                // The error text from the recorder is shown as is; the state stays idle with any
                // earlier recording kept.
                mHandler.post(() -> ToastUtil.show(mContext, error));
            }
        }, true);
    }

    private void play(String url) {
        // Stopping first lets the same player switch between the original and the recording
        // without overlap.
        mTXVodPlayer.stopPlay(false);
        mTXVodPlayer.startVodPlay(url);
    }

    /** Signature, upload of the recording, then the reading is saved on the server. */
    private void push() {
        // The publish button is hidden until a recording exists, but the check also covers a tap
        // before any recording finished.
        if (mRecordPath == null) {
            ToastUtil.show(mContext, "请先录音");
            return;
        }
        // The progress indicator stays up across all three steps; every failure path and the final
        // success call hideProgress.
        showProgress();
        EasyHttp.post(this)
                .api(new TodayQCloundSignApi())
                .request(new HttpCallback<HttpData<String>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        // The signature string from the server is passed straight to the upload
                        // step.
                        upload(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideProgress();
                    }
                });
    }

    private void upload(String signature) {
        // Each publish builds a fresh TXUGCPublish on the application context; its listener
        // carries the chain on to addRead.
        TXUGCPublish publish = new TXUGCPublish(mContext.getApplicationContext(), "independence_android");
        publish.setListener(new TXUGCPublishTypeDef.ITXMediaPublishListener() {
            @Override
            public void onMediaPublishProgress(long uploadBytes, long totalBytes) {
            }

            @Override
            public void onMediaPublishComplete(TXUGCPublishTypeDef.TXMediaPublishResult result) {
                // A non-zero retCode means the upload failed; the SDK's descMsg is shown and the
                // chain stops here.
                if (result.retCode != 0) {
                    hideProgress();
                    ToastUtil.show(mContext, "上传失败：" + result.descMsg);
                    return;
                }
                // The uploaded file's URL and media id become the url and fileId of the saved
                // reading.
                addRead(result.mediaURL, result.mediaId);
            }
        });
        // The upload is authorised by the server signature and reads the file at the current
        // mRecordPath.
        TXUGCPublishTypeDef.TXMediaPublishParam param = new TXUGCPublishTypeDef.TXMediaPublishParam();
        param.signature = signature;
        param.mediaPath = mRecordPath;
        publish.publishMedia(param);
    }

    private void addRead(String url, String fileId) {
        // The length is sent as a string of whole seconds, as measured in stopRecord.
        EasyHttp.post(this)
                .api(new TodayAddReadApi().setData(mItemId, url, String.valueOf(mSecond), fileId))
                .request(new HttpCallback<HttpData<Void>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        hideProgress();
                        // The server's message is shown as the success toast.
                        ToastUtil.show(mContext, result.getMessage());
                        if (mBinding != null) {
                            // Hiding publish stops the same recording from being sent twice; a new
                            // finished recording shows it again.
                            mBinding.daySentenceReadPushBtn.setVisibility(View.GONE);
                            mBinding.daySentenceReadSuccessView.setVisibility(View.VISIBLE);
                            // Reloading the first page lets the new reading and updated total
                            // appear.
                            getReadUsers();
                        }
                        if (mPushSuccessListener != null) {
                            mPushSuccessListener.onPushSuccess();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideProgress();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the dialog is paused; the recording itself keeps running until
        // stopped or the view is destroyed.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
    }

    @Override
    public void onDestroyView() {
        // A recording still running when the view goes away is cancelled, so the recorder is not
        // left capturing audio.
        if (isRecording) {
            mRecorder.cancelRecording();
            isRecording = false;
        }
        super.onDestroyView();
    }
}
