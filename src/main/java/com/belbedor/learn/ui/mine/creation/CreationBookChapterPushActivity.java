/*
 * Screen that either renames an existing chapter or publishes a new audio or video chapter for a
 * book, with the mode chosen by the intent extras. A nonzero chapterId shows only the title field
 * and sends an edit request. Otherwise the user picks one media file, previews it in the embedded
 * player and taps publish. Publishing checks the agreement box and title, converts audio that
 * Mp3FileChecker rejects to MP3, fetches an upload signature from the server, uploads through
 * TXUGCPublish, and then registers the chapter with the returned URL and media id. Results go out
 * over EventBus before the screen finishes, and the fields carry the picked file's path, duration
 * and size across these asynchronous steps.
 */
package com.belbedor.learn.ui.mine.creation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.CreationBookBean;
import com.belbedor.learn.databean.CreationChapterBean;
import com.belbedor.learn.databean.CreationChapterEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.CreationBookChapterPushActivityBinding;
import com.belbedor.learn.http.api.CreationAddChapterApi;
import com.belbedor.learn.http.api.CreationEditChapterApi;
import com.belbedor.learn.http.api.CreationMp3Sign;
import com.belbedor.learn.http.api.CreationMp4Sign;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.other.AppConfig;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.activity.BrowserActivity;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.utils.FFmpegAudioConverter;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.Mp3FileChecker;
import com.belbedor.learn.utils.ScreenUtil;
import com.belbedor.learn.utils.SoftKeyboardFixerForFullscreen;
import com.belbedor.learn.utils.picture.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.ugcupload.videoupload.TXUGCPublish;
import com.tencent.ugcupload.videoupload.TXUGCPublishTypeDef;
import com.tencent.ugcupload.videoupload.impl.UploadResumeDefaultController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建章节
 */
public class CreationBookChapterPushActivity extends BaseViewBindActivity<CreationBookChapterPushActivityBinding> {
    /**
     * Values from the intent: a nonzero mChapterId selects edit mode, mBookId is the book a new
     * chapter is added to, and mJumpType picks audio (0) or video (1).
     */
    private int mChapterId, mBookId, mJumpType;
    private boolean isAgree = false;
    /**
     * mMediaPath starts as the picked file's real path and may be replaced by the converted MP3
     * path; mChapterName only prefills the title in edit mode.
     */
    private String mMediaPath, mChapterName;
    /**
     * Both are in milliseconds: mMediaTime is the picked file's duration and mPlayTime is the last
     * playback position reported by the player.
     */
    private long mMediaTime, mPlayTime;
    /**
     * Size of the picked file in whole megabytes, rounded.
     */
    private double mMediaSize;
    /*** 转码**/
    private FFmpegAudioConverter mConverter;
    // 实例化任务管理类，进行视频发布
    private TXUGCPublish mVideoPublish;


    /**
     * Reads the intent extras and builds the screen for one of two modes. With a nonzero chapterId
     * the title is prefilled and the title, agreement and buttons are shown at once; the player
     * listener and uploader are not set up, so the publish click must take the edit branch.
     * Otherwise the audio (jumpType 0) or video picker is shown, and the rest stays hidden until a
     * file is chosen in setMediaViewContent.
     */
    @Override
    protected void initView() {
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        mChapterId = getIntent().getIntExtra("chapterId", 0);
        mChapterName = getIntent().getStringExtra("chapterName");
        mBookId = getIntent().getIntExtra("bookId", 0);
        mJumpType = getIntent().getIntExtra("jumpType", 0);
        setViewClickBtn();
        // mConverter is created only when jumpType is 0, in either mode; setM4AToMp3 relies on it.
        if (mJumpType == 0) {
            initAudioConverter();
        }
        if (mChapterId != 0) {
            mBinding.titleBar.setTitle("修改章节");
            mBinding.creationChapterPushTitleEt.setText(!StringUtil.isNullOrEmpty(mChapterName) ? mChapterName : "");
            mBinding.creationChapterPushTitleView.setVisibility(View.VISIBLE);
            mBinding.creationChapterPushTitleLineView.setVisibility(View.VISIBLE);
            mBinding.creationBookChapterPushCheckboxView.setVisibility(View.VISIBLE);
            mBinding.creationChapterPushBtn.setVisibility(View.VISIBLE);
            mBinding.creationChapterCancelPushBtn.setVisibility(View.VISIBLE);
        } else {
            mBinding.titleBar.setTitle((mJumpType == 0) ? "发布音频" : "发布视频");
            if (mJumpType == 0) {
                mBinding.creationChapterVideoPushProgress.setTextColor(Color.parseColor("#333333"));
                mBinding.creationChapterVideoView.setVisibility(View.GONE);
                mBinding.creationChapterVideoViewBtn.setVisibility(View.GONE);
                mBinding.creationChapterPushVoiceView.getShapeDrawableBuilder()
                        .setSolidColor(Color.parseColor("#F0F0F0"))
                        .intoBackground();
            } else {
                //videoWidth最大值，videoHeight宽高比 16:9
                int screenWidth = ScreenUtil.getScreenWidth(getContext()), screenHeight = ScreenUtil.getScreenHeight(getContext());
                // The height comes from the shorter screen side, so the preview fits whichever way
                // the device is held; a 1080×2340 screen gives (int)(1080 × 0.56) = 604, close to
                // 16:9.
                int videoWidth = screenWidth > screenHeight ? screenHeight : screenWidth;
                int videoHeight = (int) (videoWidth * 0.56);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, videoHeight);
                param.setMargins((int) getResources().getDimension(R.dimen.dp_17), (int) getResources().getDimension(R.dimen.dp_26), (int) getResources().getDimension(R.dimen.dp_17), 0);
                mBinding.creationChapterPushVideoView.setLayoutParams(param);
                mBinding.creationChapterVideoPushProgress.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.creationChapterVideoView.setVisibility(View.VISIBLE);
                mBinding.creationChapterVideoViewBtn.setVisibility(View.VISIBLE);
            }
            // Order matters: picker labels first, then the player listener is attached before any
            // file is loaded, and the uploader listener is set so upload callbacks have a handler
            // by the time setPushData runs.
            setViewTypeContent();
            setSuperPlayerListener();
            initTXUGCPublish();
        }
        setAgreementView();
    }

    @Override
    protected void initData() {

    }

    /**
     * Wires every button and the seek bar; all handlers read the shared activity fields, so they
     * act on the file and mode set most recently.
     */
    private void setViewClickBtn() {
        mBinding.creationBookChapterPushCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the local flag and icon; the publish handler refuses to continue
                // while isAgree is false.
                isAgree = !isAgree;
                mBinding.creationBookChapterPushCheckbox.setImageResource(isAgree ? R.drawable.select_pay_type : R.drawable.select_pay_type_off);
            }
        });
        mBinding.creationChapterPushVoiceProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // mMediaTime stays 0 until a file is picked (or if the picker reports no
                // duration), so dragging the bar before that does nothing.
                if (mMediaTime == 0) {
                    return;
                }
                // The bar's max is set in whole seconds in setFileToPlayView, so this position is
                // in seconds; dropping the thumb at 95 passes 95 to seek. The seek is posted to
                // the main looper after the pause, so it runs once the current touch handling has
                // returned.
                final int progress = seekBar.getProgress();
                mBinding.creationChapterVideoView.mSuperPlayer.pause();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.creationChapterVideoView.mSuperPlayer.seek(progress);
                        // After a seek the button shows the stop icon, the same icon setPlayOrStop
                        // uses after resume.
                        mBinding.creationChapterPushVoicePlayBtn.setImageResource(R.drawable.creation_video_stop_icon);

                    }
                });
            }
        });
        //发布事件
        mBinding.creationChapterPushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: agreement, then a non-empty title (the field's hint
                // doubles as the toast text), then the mode.
                if (!isAgree) {
                    ToastUtil.show(getContext(), "请先阅读并同意相关协议");
                    return;
                }
                if (StringUtil.isNullOrEmpty(mBinding.creationChapterPushTitleEt.getText().toString())) {
                    ToastUtil.show(getContext(), mBinding.creationChapterPushTitleEt.getHint().toString());
                    return;
                }
                // A positive chapter id means edit and sends only the title, with no media needed.
                // A new chapter needs a picked file; jumpType 1 uploads video and any other value
                // goes through the audio path.
                if (mChapterId > 0) {
                    showDialog();
                    setEditChapterData();
                } else if (StringUtil.isNullOrEmpty(mMediaPath)) {
                    ToastUtil.show(getContext(), mJumpType == 1 ? "请先选择上传的视频" : "请先选择上传的音频");
                } else {
                    showDialog();
                    if (mJumpType == 1) {
                        getPushMP4Sign();
                    } else {
                        // A file that Mp3FileChecker rejects is converted first, and the upload
                        // then starts from the converter's onSuccess, while an MP3 file fetches
                        // the signature directly. The dialog shown above stays up through
                        // conversion, signing, upload and chapter creation, and each failure
                        // callback hides it.
                        if (!Mp3FileChecker.isMp3File(new File(mMediaPath))) {
                            setM4AToMp3();
                            mBinding.creationChapterVideoPushProgress.setText("音频转换完成0%");
                            mBinding.creationChapterVideoPushProgress.setVisibility(View.VISIBLE);
                        } else {
                            getPushMP3Sign();
                        }
                    }
                }
            }
        });
        //取消事件
        mBinding.creationChapterCancelPushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels EasyHttp requests tagged "pushChapterData" and closes the screen without
                // posting any EventBus event.
                EasyHttp.cancel("pushChapterData");
                finish();
            }
        });
        // The overlay button on the video view and the play button below both go through
        // setPlayOrStop, so their behaviour stays the same.
        mBinding.creationChapterVideoViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlayOrStop();
            }
        });
        //选择文件
        mBinding.creationChapterPushMediaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions();
            }
        });
        mBinding.creationChapterPushVoicePlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlayOrStop();
            }
        });
    }

    /**
     * Toggles on the player's reported state, not a local flag: PLAYING pauses and shows the play
     * icon; any other state resumes and shows the stop icon.
     */
    private void setPlayOrStop(){
        if (mBinding.creationChapterVideoView.mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            mBinding.creationChapterVideoView.mSuperPlayer.pause();
            mBinding.creationChapterPushVoicePlayBtn.setImageResource(R.drawable.creation_video_play_icon);
        } else {
            mBinding.creationChapterVideoView.mSuperPlayer.resume();
            mBinding.creationChapterPushVoicePlayBtn.setImageResource(R.drawable.creation_video_stop_icon);
        }
    }

    /**
     * Creates the uploader and attaches the listener that matches the mode, since video uploads
     * and general media uploads report through different listener interfaces. Progress is moved
     * onto the UI thread before views are touched, and on success the returned URL and id go to
     * setPushAddChapter.
     */
    private void initTXUGCPublish() {
        mVideoPublish = new TXUGCPublish(getApplicationContext(), "independence_android");
        if (mJumpType == 1) {
            // 创建一个事件监听器，以便接收发布的事件回调
            mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
                @Override
                public void onPublishProgress(long uploadedBytes, long totalBytes) {
                    // The percentage is rounded from the byte ratio: 3,145,728 of 12,582,912 bytes
                    // gives 0.25 × 100 = 25%. With totalBytes 0 the ratio is NaN and Math.round
                    // returns 0.
                    new Thread(() -> runOnUiThread(() -> {
                        // 视频上传进度
                        int progress = (int) Math.round(uploadedBytes * 1.0 / totalBytes * 100);
                        mBinding.creationChapterVideoPushProgress.setText("视频上传完成 " + progress + "%");
                        mBinding.creationChapterVideoPushProgress.setVisibility(View.VISIBLE);
                    })).start();
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                    // retCode 0 is success; any other code hides the dialog and shows descMsg
                    // followed by the code.
                    if (result.retCode == 0) {
                        setPushAddChapter(result.videoURL, result.videoId); //视频ID
                    } else {
                        new Thread(() -> runOnUiThread(() -> {
                            hideDialog();
                            ToastUtil.show(getContext(), "发布失败：" + result.descMsg + result.retCode);
                        })).start();
                    }
                }
            });
        } else {
            // Audio reports through the general media listener; its progress text is updated here,
            // while making the label visible happens in setPushData.
            mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXMediaPublishListener() {
                @Override
                public void onMediaPublishProgress(long uploadedBytes, long totalBytes) {
                    //音频上传进度
                    new Thread(() -> runOnUiThread(() -> {
                        int progress = (int) Math.round(uploadedBytes * 1.0 / totalBytes * 100);
                        mBinding.creationChapterVideoPushProgress.setText("音频上传完成 " + progress + "%");
                    })).start();
                }

                @Override
                public void onMediaPublishComplete(TXUGCPublishTypeDef.TXMediaPublishResult result) {
                    // Same handling as the video branch; the media URL and id become the new
                    // chapter's url and mediaId.
                    if (result.retCode == 0) {
                        setPushAddChapter(result.mediaURL, result.mediaId);
                    } else {
                        new Thread(() -> runOnUiThread(() -> {
                            hideDialog();
                            ToastUtil.show(getContext(), "发布失败：" + result.descMsg + result.retCode);
                        })).start();
                    }
                }
            });
        }
    }

    /**
     * Initial picker state for a new chapter: the icon and labels follow the type, the video view
     * is shown only for video, and the pick button is visible.
     */
    private void setViewTypeContent() {
        mBinding.creationChapterPushMediaTypeIcon.setImageResource(mJumpType == 0 ? R.drawable.creation_voice_icon : R.drawable.creation_video_icon);
        mBinding.creationChapterPushMediaTypeTv.setText(mJumpType == 0 ? "上传音频文件" : "上传视频文件");
        // These texts describe the limits that startSelectMedia enforces: 20 to 3600 seconds, with
        // the 200 MB size toast raised only for video.
        mBinding.creationChapterPushMediaTypeDesc.setText(mJumpType == 0 ? "音频时长<60分钟" : "视频时长<60分钟，不能超过200MB");
        mBinding.creationChapterVideoView.setVisibility(mJumpType == 0 ? View.GONE : View.VISIBLE);
        mBinding.creationChapterPushMediaBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the file-chosen state. The pick button is hidden, so a visit allows only one
     * pick, and the preview, title, agreement and both buttons appear. The audio panel gets a grey
     * fill, the video panel a fully transparent one.
     */
    private void setMediaViewContent() {
        mBinding.creationChapterPushMediaTypeIcon.setImageResource(mJumpType == 0 ? R.drawable.creation_voice_icon : R.drawable.creation_video_icon);
        mBinding.creationChapterPushMediaTypeTv.setText(mJumpType == 0 ? "上传音频文件" : "上传视频文件");
        mBinding.creationChapterPushMediaTypeDesc.setText(mJumpType == 0 ? "音频时长<60分钟" : "视频时长<60分钟，不能超过200MB");
        mBinding.creationChapterPushVoiceView.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor(mJumpType == 0 ? "#F0F0F0" : "#00000000"));
        mBinding.creationChapterVideoView.setVisibility(mJumpType == 0 ? View.GONE : View.VISIBLE);
        mBinding.creationChapterPushMediaBtn.setVisibility(View.GONE);
        mBinding.creationChapterPushVideoView.setVisibility(View.VISIBLE);
        mBinding.creationChapterPushTitleView.setVisibility(View.VISIBLE);
        mBinding.creationChapterPushTitleLineView.setVisibility(View.VISIBLE);
        mBinding.creationBookChapterPushCheckboxView.setVisibility(View.VISIBLE);
        mBinding.creationChapterPushBtn.setVisibility(View.VISIBLE);
        mBinding.creationChapterCancelPushBtn.setVisibility(View.VISIBLE);
    }

    /*** 权限检查**/
    private void checkPermissions() {
        // The same three permissions are requested in setRequestPermissions. If any is missing the
        // explanation dialog comes first; otherwise the picker opens directly.
        String[] reqPermission;
        reqPermission = new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        boolean permissionResult = !XXPermissions.isGranted(getContext(), reqPermission);
        if (permissionResult) {
            showRequestPermissionDialog();
        } else {
            startSelectMedia();
        }
    }

    /**
     * The dialog cannot be dismissed, so the user has to choose. Cancel only shows a toast and
     * leaves the picker closed; confirm starts the system request.
     */
    private void showRequestPermissionDialog() {
        new MessageDialog.Builder(getContext()).setTitle("存储、相机权限说明")
                .setMessage("便于您使用‘发布’功能选择及上传您的书籍信息，请您授权App访问手机存储、照片权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm).setCancel(R.string.common_cancel).setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions();
                    }
                }).show();
    }

    /**
     * onGranted opens the picker without looking at the all flag; on denial the base callback runs
     * before the toast.
     */
    private void setRequestPermissions() {
        String[] reqPermission;
        reqPermission = new String[]{Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
        XXPermissions.with(getContext()).permission(reqPermission).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                startSelectMedia();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                super.onDenied(permissions, never);
                ToastUtil.show(getContext(), "请授权APP相关权限才能使用此功能");
            }
        });
    }

    /**
     * Opens a single-selection gallery filtered to audio or video by jumpType, returning straight
     * after one pick. Durations outside 20 to 3600 seconds are filtered, and the size cap passed
     * differs by type. The tips listener turns the selector's limit events into type-specific
     * toasts.
     */
    private void startSelectMedia() {
        PictureSelector.create(CreationBookChapterPushActivity.this)
                .openGallery(mJumpType == 0 ? SelectMimeType.ofAudio() : SelectMimeType.ofVideo())
                .setLanguage(0)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .isDisplayCamera(false)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(1)
                .setSelectMaxDurationSecond(3600)
                .setSelectMinDurationSecond(20)
                .setSelectMaxFileSize(mJumpType == 0 ? 2048000000L : 200L * 1024)
                .isFilterSizeDuration(true)
                .setSelectLimitTipsListener(new OnSelectLimitTipsListener() {
                    @Override
                    public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
                        // Null media returns false. Otherwise each bound is tested on its own, so
                        // a file breaking two rules gets two toasts. Duration is in milliseconds:
                        // 19,500 / 1000 gives 19 in long division, which is under 20.
                        if (media == null) {
                            return false;
                        }
                        if (mJumpType == 1) {
                            if (media.getDuration() / 1000L < 20) {
                                ToastUtil.show(getContext(), "选择的视频不能小于20秒");
                            }
                            if (media.getDuration() / 1000L > 3600) {
                                ToastUtil.show(getContext(), "选择的视频不能大于60分钟");
                            }
                            // 200 × 1024 × 1024 = 209,715,200 bytes; audio has no size check here.
                            if (media.getSize() > 200L * 1024 * 1024) {
                                ToastUtil.show(getContext(), "选择的视频大小需在200M以内");
                            }
                        } else {
                            if (media.getDuration() / 1000L < 20) {
                                ToastUtil.show(getContext(), "选择的音频不能小于20秒");
                            }
                            if (media.getDuration() / 1000L > 3600) {
                                ToastUtil.show(getContext(), "选择的音频不能大于60分钟");
                            }
                        }
                        return true;
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result leaves the screen unchanged. Otherwise the first
                        // item's path, duration and size are stored. The dialog shown here is
                        // hidden by the player listener when it receives event 2017.
                        if (!StringUtil.isListNotEmpty(result)) {
                            return;
                        }
                        showDialog();
                        mMediaPath = result.get(0).getRealPath();
                        mMediaTime = result.get(0).getDuration();
                        // The size is rounded to an int and stored as a double: 5,767,168 bytes is
                        // 5.5 MB, which rounds to 6 and is later sent as "6.0".
                        mMediaSize = Math.round(result.get(0).getSize() / (1024f * 1024f));
                        Log.e("TTTTT", "音频选择路径：" + mMediaPath);
                        setFileToPlayView();
                        setMediaViewContent();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /*** 初始化音频M4A转MP3**/
    private void initAudioConverter() {
        // Takes the activity as its context; setM4AToMp3 reuses this one instance for every
        // conversion.
        mConverter = new FFmpegAudioConverter(this);
    }
    /*** M4A转MP3**/
    private void setM4AToMp3() {
        // The output goes to a millisecond-timestamped .mp3 under FileUtils.getSdCardDir plus
        // "voice/", so separate conversions get separate files. On success mMediaPath is replaced
        // and the upload uses the MP3, while mMediaTime and mMediaSize keep the picked file's
        // values and are what setPushAddChapter sends.
        String outputPath = FileUtils.getSdCardDir(getContext()) + "voice/" + System.currentTimeMillis() + ".mp3";
        String m4aFilePath = mMediaPath;
        mConverter.convertToMp3(m4aFilePath, outputPath, mMediaTime, new FFmpegAudioConverter.OnConvertListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                // Each callback replaces the whole label with the newest whole percentage.
                mBinding.creationChapterVideoPushProgress.setText("音频转换完成" + progress + "%");
            }

            @Override
            public void onSuccess(File outputFile) {
                mMediaPath = outputFile.getAbsolutePath();
                getPushMP3Sign();
            }

            @Override
            public void onError(String error) {
                Log.e("TTTTT", "音频转码失败：" + error);
                hideDialog();
                ToastUtil.show(getContext(), error);
            }
        });
    }

    /**
     * Loads the picked file into the player and leaves it paused. The time label and seek bar use
     * whole seconds: 125,400 ms becomes 125 and the bar's max is set to 125; a zero duration
     * leaves the previous max in place.
     */
    private void setFileToPlayView() {
        mBinding.creationChapterPushVoiceTime.setText(TimePercentage.getTimeStr((int) mMediaTime / 1000));
        if (mMediaTime > 0) {
            //设置最大时长
            mBinding.creationChapterPushVoiceProgress.setMax((int) mMediaTime / 1000);
        }
        mBinding.creationChapterPushVoicePlayTime.setText("00:00");
        // The start button and cover are hidden and the player is paused right after loading, so
        // playback only begins through setPlayOrStop.
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = 0; // 配置 AppId
        model.url = mMediaPath; // 配置播放地址
        model.playAction = 0; // 配置播放行为
        mBinding.creationChapterVideoView.playWithModelNeedLicence(model);
        mBinding.creationChapterVideoView.mWindowPlayer.mImageStartAndResume.setVisibility(View.INVISIBLE);
        mBinding.creationChapterVideoView.mWindowPlayer.toggleCoverView(false);
        mBinding.creationChapterVideoView.mSuperPlayer.pause();
        mBinding.creationChapterVideoView.onPause();
    }

    //协议文案内容
    private void setAgreementView() {
        // Builds "已阅读并同意《知识产权承诺》和《免责声明》", where each title is its own link that opens
        // BrowserActivity on a page under AppConfig.getHostUrl(). Each span covers its whole
        // SpannableString (0 to length) before it is appended, so only the bracketed titles
        // respond to taps.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("已阅读并同意");
        SpannableString clickableSpan1 = new SpannableString("《知识产权承诺》");
        clickableSpan1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("title", "知识产权承诺");
                intent.putExtra("url", AppConfig.getHostUrl() + "index/index/intellectual_property");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0090FF")); // 修改文字颜色
                // Draws the link in the given colour and removes the default underline; the second
                // link does the same.
                ds.setUnderlineText(false);
            }
        }, 0, clickableSpan1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString clickableSpan2 = new SpannableString("《免责声明》");
        clickableSpan2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("title", "免责声明");
                intent.putExtra("url", AppConfig.getHostUrl() + "index/index/disclaimer");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#0091FF")); // 修改文字颜色
                ds.setUnderlineText(false);
            }
        }, 0, clickableSpan2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(clickableSpan1);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append(clickableSpan2);
        mBinding.creationBookChapterPushCheckboxText.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        mBinding.creationBookChapterPushCheckboxText.setMovementMethod(new LinkMovementMethod());
    }

    //获取签名
    private void getPushMP4Sign() {
        // Fetches the upload signature for video; only a non-null data string continues to
        // setPushData. On failure the dialog is hidden and the exception message shown.
        EasyHttp.post(this).api(new CreationMp4Sign())
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        if (result != null && result.getData() != null) {
                            setPushData(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        if (e != null) {
                            ToastUtil.show(getContext(), e.getMessage());
                        }
                    }
                });
    }

    /**
     * Same as the video request, but for audio. It is reached directly for MP3 files or from the
     * converter's onSuccess, so mMediaPath points at an MP3 by now.
     */
    private void getPushMP3Sign() {
        EasyHttp.post(this).api(new CreationMp3Sign())
                .request(new HttpCallback<HttpData<String>>(this) {
                    @Override
                    public void onSucceed(HttpData<String> result) {
                        if (result != null && result.getData() != null) {
                            setPushData(result.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        if (e != null) {
                            ToastUtil.show(getContext(), e.getMessage());
                        }
                    }
                });
    }

    //开始发布
    private void setPushData(String sign) {
        // Starts the upload, and the completion arrives in the listener from initTXUGCPublish;
        // both branch on mJumpType == 1, so the listener type matches the publish call. Each
        // upload uses the current millisecond timestamp as its file name.
        if (mJumpType == 1) {
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            param.signature = sign;
            param.videoPath = mMediaPath;
            param.fileName = System.currentTimeMillis() + "";
            param.uploadResumeController = new UploadResumeDefaultController(getContext());//断点续传
            mVideoPublish.publishVideo(param);
        } else {
            TXUGCPublishTypeDef.TXMediaPublishParam param = new TXUGCPublishTypeDef.TXMediaPublishParam();
            param.signature = sign;
            param.mediaPath = mMediaPath;
            param.fileName = System.currentTimeMillis() + "";
            mVideoPublish.publishMedia(param);
            mBinding.creationChapterVideoPushProgress.setVisibility(View.VISIBLE);
        }

    }

    //修改章节
    private void setEditChapterData() {
        // Sends the chapter id and the current title. On success the EventBus event carries a
        // chapter built from the id and the text field, not from the server's reply, whose message
        // is only shown as a toast.
        EasyHttp.post(this)
                .api(new CreationEditChapterApi().setData(mChapterId, mBinding.creationChapterPushTitleEt.getText().toString()))
                .request(new HttpCallback<HttpData<CreationChapterBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<CreationChapterBean> result) {
                        hideDialog();
                        CreationChapterBean mChapter = new CreationChapterBean();
                        mChapter.setId(mChapterId);
                        mChapter.setChapter_name(mBinding.creationChapterPushTitleEt.getText().toString());
                        // Edits post event code 2 with a chapter; setPushAddChapter posts code 1
                        // without one.
                        EventBus.getDefault().post(new CreationChapterEvent(2, mChapter));
                        if (result != null) {
                            ToastUtil.show(getContext(), result.getMessage());
                        }
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "修改失败，请重试");
                    }
                });
    }

    //新增章节
    private void setPushAddChapter(String url, String mediaId) {
        // Registers the uploaded file as a new chapter of mBookId. The arguments, in order: book
        // id, title, media id from the upload, size as a string such as "6.0", duration in whole
        // seconds (125,400 ms gives "125"), and the media URL. On success it posts
        // CreationChapterEvent(1) and closes.
        EasyHttp.post(this)
                .api(new CreationAddChapterApi().setData(mBookId
                        , mBinding.creationChapterPushTitleEt.getText().toString()
                        , mediaId
                        , String.valueOf(mMediaSize)
                        , String.valueOf(mMediaTime / 1000)
                        , url))
                .request(new HttpCallback<HttpData<CreationBookBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CreationBookBean> result) {
                        hideDialog();
                        EventBus.getDefault().post(new CreationChapterEvent(1));
                        if (result != null) {
                            ToastUtil.show(getContext(), result.getMessage());
                        }
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtil.show(getContext(), e != null ? e.getMessage() : "创建失败，请重试");
                    }
                });
    }

    /*** 腾讯云播放**/
    private void setSuperPlayerListener(){
        // Handles on-demand playback events from the preview; the live and network callbacks are
        // left empty.
        mBinding.creationChapterVideoView.setSuperPlayerListener(new ISuperPlayerListener() {
            @Override
            public void onVodPlayEvent(TXVodPlayer player, int event, Bundle param) {
                // The config is rebuilt and applied again on every event, with autoplay off,
                // accurate seek on and the progress interval set, so these settings hold from the
                // first event onward.
                TXVodPlayConfig playConfig = new TXVodPlayConfig();
                playConfig.setEnableAccurateSeek(true); //开启精准seek
                playConfig.setProgressInterval(1);// 设置进度回调间隔
                player.setAutoPlay(false); //关闭自动播放
                player.setConfig(playConfig);
                // The label is set before the switch, so it shows the mPlayTime stored by the
                // previous progress event; a 65,300 ms event shows 65 seconds only when the next
                // event arrives.
                mBinding.creationChapterPushVoicePlayTime.setText(TimePercentage.getTimeStr((int) mPlayTime / 1000));
                switch (event) {
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS: // 播放进度
                        // EVT_PLAY_PROGRESS_MS is in milliseconds. The bar gets whole seconds to
                        // match the max set in setFileToPlayView, while mPlayTime keeps the
                        // milliseconds.
                        int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                        long playSecond = progress / 1000;
                        mPlayTime = progress;
                        mBinding.creationChapterPushVoiceProgress.setProgress((int) playSecond);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END: // 播放结束
                        // At the end the player is paused and the icon reset to play, so the next
                        // tap resumes through setPlayOrStop.
                        mBinding.creationChapterVideoView.onPause();
                        mBinding.creationChapterVideoView.mSuperPlayer.pause();
                        mBinding.creationChapterPushVoicePlayBtn.setImageResource(R.drawable.creation_video_play_icon);
                        break;
                    // This event closes the dialog that was opened when a file was picked.
                    case 2017:
                        hideDialog();
                        break;
                }
            }

            @Override
            public void onLivePlayEvent(int event, Bundle param) {

            }

            @Override
            public void onVodNetStatus(TXVodPlayer player, Bundle p1) {

            }

            @Override
            public void onLiveNetStatus(Bundle p1) {

            }
        });
    }

    /**
     * The preview is paused after the default back handling; mSuperPlayer is checked for null
     * before it is paused.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mBinding.creationChapterVideoView.onPause();
        if (mBinding.creationChapterVideoView.mSuperPlayer != null) {
            mBinding.creationChapterVideoView.mSuperPlayer.pause();
        }
    }

    /**
     * Pauses the preview whenever the screen is no longer visible, so playback does not go on
     * behind other screens.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mBinding.creationChapterVideoView.onPause();
        if (mBinding.creationChapterVideoView.mSuperPlayer != null) {
            mBinding.creationChapterVideoView.mSuperPlayer.pause();
        }
    }

    /**
     * Releases the player view first, then stops the underlying player when one exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.creationChapterVideoView.release();
        if (mBinding.creationChapterVideoView.mSuperPlayer != null) {
            mBinding.creationChapterVideoView.mSuperPlayer.stop();
        }
    }

}
