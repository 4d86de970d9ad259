/*
 * Shows one textbook page image with a tappable rectangle over each subtitle segment, and connects
 * it to a video player that the host owns. The page data arrives as JSON in the fragment arguments
 * and is parsed in onAttach. setDataView then loads the image and, once the image view has been
 * laid out, places the rectangles. Tapping a rectangle asks the OnStopVideoListener to play that
 * segment's time range. Tapping its parse control stops playback and opens a popup whose callbacks
 * lead either to a sentence-analysis popup or to a word lookup over HTTP. The host reads the
 * current segment and its time bounds through the public getters and pushes playback progress in
 * through setPlayTime.
 */
package com.belbedor.learn.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.MessageEvent;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TextBookBean;
import com.belbedor.learn.databean.TextBookVttBean;
import com.belbedor.learn.databean.TimePercentage;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databean.VideoJieXiPop;
import com.belbedor.learn.databinding.VideoTextbookPagerFragmentBinding;
import com.belbedor.learn.http.api.ReadWordsApi;
import com.belbedor.learn.http.glide.GlideApp;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.popup.VideoTextBookPopup;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.popup.WordDetailsDialogFragment;
import com.belbedor.learn.widget.RectFrameLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoTextBookPagerFragment extends BaseViewBindFragment<AppActivity, VideoTextbookPagerFragmentBinding>{

    private VideoTextbookPagerFragmentBinding mBinding;
    /**
     * Parsed page data; it stays null when the "data" argument is missing or empty, and then
     * setDataView draws nothing.
     */
    private TextBookBean mTextBookBean;

    private int mBookId;
    /**
     * Index into the page's vtt list of the segment last tapped or last matched by setPlayTime.
     */
    private int mPlayPosition = 0;
    /**
     * Start of the first segment and end of the last one, filled by setDataView; both stay 0 when
     * the list is empty.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * The most recent sentence-analysis popup; each call to showBottomNotePop replaces it with a
     * newly built one.
     */
    private BasePopupView bottomNotePop;

    /**
     * Packs the book id and the page JSON into the arguments, where onAttach reads them back.
     */
    public static VideoTextBookPagerFragment newInstance(int id,String data) {
        VideoTextBookPagerFragment fragment = new VideoTextBookPagerFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("data",data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if(getArguments() != null){
            mBookId = getArguments().getInt("id");
            String textBook = getArguments().getString("data");
            if(!StringUtil.isNullOrEmpty(textBook)){
                // Gson maps the JSON onto TextBookBean, so a malformed string throws here, during
                // attach.
                mTextBookBean = new Gson().fromJson(textBook,TextBookBean.class);
            }
        }
    }


    @Override
    protected void initView() {

        mBinding = getMBinding();

        mBinding.textBookPagerFrame.setOnRectClickListener(new RectFrameLayout.OnRectClickListener() {
            @Override
            public void onRectViewClicked(int position) {
                // Until setOnStopVideoListener has been called, both handlers do nothing, and
                // mPlayPosition is not updated either.
                if(mOnStopVideoListener != null){
                    mPlayPosition = position;
                    // Converts the tapped segment's start and end with TimePercentage.getTimeLong
                    // so the player receives just that segment's range.
                    mOnStopVideoListener.PlayVideoTime(TimePercentage.getTimeLong(mTextBookBean.getVtt_list().get(position).getStart_time()), TimePercentage.getTimeLong(mTextBookBean.getVtt_list().get(position).getEnd_time()));
                }
            }

            @Override
            public void onParseViewClicked(int position) {
                if(mOnStopVideoListener != null){
                    mPlayPosition = position;
                    mOnStopVideoListener.StopVideo();
                    setShowParseData(position);
                }
            }
        });
        setDataView();
    }

    private void setDataView() {
        if(mTextBookBean == null){
            return;
        }
        if(StringUtil.isListNotEmpty(mTextBookBean.getVtt_list())){
            // The page-wide range runs from the first entry's start to the last entry's end, so it
            // spans the page only if the list is in time order.
            mStartTime = TimePercentage.getTimeLong(mTextBookBean.getVtt_list().get(0).getStart_time());
            mEndTime = TimePercentage.getTimeLong(mTextBookBean.getVtt_list().get(mTextBookBean.getVtt_list().size() - 1).getEnd_time());
        }
        // The bitmap loads asynchronously, and the rectangles are placed only after it arrives
        // because setViewSize needs the image view's measured size.
        GlideApp.with(requireContext())
                .asBitmap()
                .load(StringUtil.getHttpImage(mTextBookBean.getImage()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        mBinding.textBookPagerImg.setImageBitmap(resource);
                        setViewSize();
                    }
                });
    }

    private void setViewSize() {
        // Width and height read 0 before layout, so the measurement waits for a global layout
        // pass.
        mBinding.textBookPagerImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mBinding.textBookPagerImg.getWidth();
                int height = mBinding.textBookPagerImg.getHeight();
                if(StringUtil.isListNotEmpty(mTextBookBean.getVtt_list())){
                    // The measured size of the image is passed to addRectViews together with the
                    // fixed reference size 794 by 1123.
                    mBinding.textBookPagerFrame.addRectViews(mTextBookBean.getVtt_list(),width,height,794,1123);
                }
                // Removing the listener makes this block run once; otherwise it would run again on
                // every later layout pass.
                mBinding.textBookPagerImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setShowParseData(int position){
        // The popup receives the tapped segment together with the book id and the chapter id.
        VideoTextBookPopup textBookPopup = new VideoTextBookPopup(requireContext(),mTextBookBean.getVtt_list().get(position),mBookId,mTextBookBean.getBook_chapter_id());
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .asCustom(textBookPopup)
                .show();
        // onParseItem opens the sentence-analysis popup, and onGetWord shows the loading dialog
        // before the word request starts.
        textBookPopup.setOnParseItemClickListener(new VideoTextBookPopup.OnParseItemClickListener() {
            @Override
            public void onParseItem(String content, int parsePosition,int sort) {
                showBottomNotePop(content,parsePosition,sort);
            }

            @Override
            public void onGetWord(String word) {
                showDialog();
                getWordData(word);
            }
        });
    }

    private void getWordData(String word){
        // Every branch below calls hideDialog, either directly or through setWordPopup, so the
        // dialog opened in onGetWord is closed on success, on an empty result and on failure.
        EasyHttp.post(this).api(new ReadWordsApi().setData(word)).request(new HttpCallback<HttpData<WordsBean>>(this) {
            @Override
            public void onSucceed(HttpData<WordsBean> data) {
                // A response with no body, no data or an empty words field counts as not found: a
                // toast is shown instead of the details dialog.
                if (data == null || data.getData() == null || StringUtil.isNullOrEmpty(data.getData().getWords())) {
                    hideDialog();
                    ToastUtil.show(requireContext(),"未获取到相关单词信息");
                    return;
                }
                setWordPopup(data.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                ToastUtil.show(requireContext(),e.getMessage());
            }
        });
    }

    private void setWordPopup(WordsBean bean){
        Bundle bundle = new Bundle();
        // The word is handed to WordDetailsDialogFragment as JSON under the "data" key, the same
        // way newInstance passes page data.
        bundle.putString("data",new Gson().toJson(bean));
        WordDetailsDialogFragment wordsDialog = new WordDetailsDialogFragment();
        wordsDialog.setArguments(bundle);
        // Shown on the child fragment manager under the tag "wordDialog".
        wordsDialog.show(getChildFragmentManager(),"wordDialog");
        hideDialog();
    }

    //显示句子解析
    private void showBottomNotePop(String content,int parsePosition,int sort) {
        // Unlike the word dialog, this popup receives the activity's fragment manager, along with
        // the parse position, content, book and chapter ids and sort.
        VideoJieXiPop jieXiPop = new VideoJieXiPop(requireContext(),requireActivity().getSupportFragmentManager(),0,parsePosition,content,mBookId,mTextBookBean.getBook_chapter_id(),sort);
        bottomNotePop = new XPopup.Builder(requireContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(jieXiPop);
        if(bottomNotePop != null && !bottomNotePop.isShow()){
            bottomNotePop.show();
        }
    }

    @Override
    protected void initData() {
    }

    public int getPlayPosition(){
        return mPlayPosition;
    }

    public TextBookBean getPlayTextBookBean(){
        return mTextBookBean;
    }

    public long getPlayPositionStartTime(){
        // Returns 0 when there is no page data or when mPlayPosition is past the end of the list.
        if(mTextBookBean != null && mPlayPosition < mTextBookBean.getVtt_list().size()){
            return TimePercentage.getTimeLong(mTextBookBean.getVtt_list().get(mPlayPosition).getStart_time());
        }
        return 0;
    }

    public long getPlayPositionEndTime(){
        if(mTextBookBean != null && mPlayPosition < mTextBookBean.getVtt_list().size()){
            return TimePercentage.getTimeLong(mTextBookBean.getVtt_list().get(mPlayPosition).getEnd_time());
        }
        return 0;
    }

    /**
     * Both return 0 until setDataView has run on a non-empty segment list.
     */
    public long getVttStartTime(){
        return mStartTime;
    }
    public long getVttEndTime(){
        return mEndTime;
    }

    /**
     * Highlights the segment whose range contains playPosition, compared in the units
     * TimePercentage.getTimeLong returns. The range excludes its start and includes its end, and
     * the first match wins. For example, with segments 1000–3000 and 3000–5000, a position of 3000
     * selects index 0 and 3001 selects index 1. When no segment matches, the highlight and
     * mPlayPosition stay unchanged.
     */
    public void setPlayTime(int playPosition){
        if(!StringUtil.isListNotEmpty(mTextBookBean.getVtt_list())){
            return;
        }
        for (int i = 0; i < mTextBookBean.getVtt_list().size(); i++) {
            long startTime = TimePercentage.getTimeLong(mTextBookBean.getVtt_list().get(i).getStart_time());
            long endTime = TimePercentage.getTimeLong(mTextBookBean.getVtt_list().get(i).getEnd_time());
            if(playPosition > startTime && playPosition <= endTime){
                mBinding.textBookPagerFrame.setPlayItemView(i);
                mPlayPosition = i;
                break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only message code 50 redraws the rectangles, and only when the binding exists.
        if(messageEvent.getMessage() == 50){
            if(mBinding != null && mBinding.textBookPagerFrame != null){
                mBinding.textBookPagerFrame.setNotifyView();
            }
        }
    }

    /**
     * Same redraw as the event handler but without its null checks, so initView must have set
     * mBinding first.
     */
    public void setNotifyView(){
        mBinding.textBookPagerFrame.setNotifyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice. The
        // subscription lasts until onDestroy, so events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Host callback: StopVideo is called when a parse control is tapped, and PlayVideoTime
     * receives the tapped segment's start and end.
     */
    public interface OnStopVideoListener{
        void StopVideo();
        void PlayVideoTime(long start,long end);
    }
    private OnStopVideoListener mOnStopVideoListener;

    public void setOnStopVideoListener(OnStopVideoListener listener){
        mOnStopVideoListener = listener;
    }

}
