/*
 * Shows a chapter's video and study pages full screen with a row of tabs, each tab backed by a
 * hidden-or-shown fragment in one container. The sticky EventVideoStickyBean, delivered when the
 * activity registers with EventBus in initView, supplies the book and chapter ids, play position,
 * speed, page index and catalog JSON. onResume then loads the book detail, whose first success
 * loads the chapter detail, and that rebuilds the tab titles and mFragments together in one
 * transaction. Tab taps swap the visible fragment by index, a SwitchChaptersEvent rebuilds
 * everything for another chapter, and leaving can hand playback to the floating window.
 */
package com.belbedor.learn.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.base.FragmentPagerAdapter;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppFragment;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.EventVideoStickyBean;
import com.belbedor.learn.databean.RoomPlayService;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.VideoLandscapeActivityBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.CourseDetailApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.fragment.ChapterFavoritePageFragment;
import com.belbedor.learn.ui.fragment.ChapterQuestionPageFragment;
import com.belbedor.learn.ui.fragment.ChapterWordPageFragment;
import com.belbedor.learn.ui.fragment.JingjiangFragment;
import com.belbedor.learn.ui.fragment.VideoJIngjiangFragment;
import com.belbedor.learn.ui.fragment.VideoJieXiBijiListFragment;
import com.belbedor.learn.ui.fragment.VideoLandscapeFragment;
import com.belbedor.learn.ui.fragment.VideoTextBookFragment;
import com.belbedor.learn.utils.FullScreenHelper;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.FloatWindowWidget;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 视频详情页面（横屏播放）
 */

public class VideoLandscapeActivity extends BaseViewBindActivity<VideoLandscapeActivityBinding> {

    /**
     * Book detail from CourseDetailApi; supplies the purchase flag, the study flag and the cover
     * image used by the fragments and the floating window.
     */
    private CourseDetailApi.Entity mBookData;
    /**
     * Chapter detail; stays null until the first successful chapter request, which is what lets
     * getBookDetail request the chapter only once.
     */
    private VideoYuanwenApi.Data mChapterData;

    private int mBookId = 0;
    private int mBookChapterId=0;
    /**
     * Start position passed to the playback fragment; reset to 0 when the chapter is switched.
     */
    private float mPlayProgress = 0;
    private float mVideoRate = 1.0f;
    /**
     * 1 when the chapter can be studied; read back from the chapter detail and used, with the
     * purchase flag, to decide whether the floating window appears on exit.
     */
    private int isStudy = 0;
    private int isBuy=0;
    /**
     * Catalog entries parsed from the sticky event; serialised back to JSON for the playback
     * fragment.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;
    private TabAdapter mTabAdapter;
    private int mPageIndex;
    /**
     * Fragments in the same order as the tab titles, so a tab position indexes straight into this
     * list.
     */
    private List<Fragment> mFragments =new ArrayList<>();
    /**
     * Index of the visible fragment; kept across rebuilds and clamped to the new list size.
     */
    private int currentTabIndex = 0;

    /**
     * Playback fragment, reused across chapter rebuilds while it is still attached.
     */
    private VideoLandscapeFragment mVideoLandscapeFragment;

    /**
     * Top padding for non-first tabs, set once the top bar has been measured.
     */
    private int mPaddingHeight;

    @Override
    protected void initView() {
        // Full screen plus keep-screen-on for video playback; the flag is cleared again in
        // onDestroy.
        new FullScreenHelper(this).enterFullScreen();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registering delivers the sticky EventVideoStickyBean at once, so the ids are set before
        // onResume sends its first request.
        EventBus.getDefault().register(this);

        Intent intent = new Intent(getActivity(), RoomPlayService.class);
        getActivity().startForegroundService(intent);

        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // Some devices report a zero status bar height; dp_20 stands in so the top bar is not
        // drawn under the status bar.
        if(statusBarHeight==0){
            statusBarHeight = (int) getResources().getDimension(R.dimen.dp_20);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBinding.videoDetailsTopView.getLayoutParams();
        lp.setMargins(0,statusBarHeight,0,(int)getResources().getDimension(R.dimen.dp_10));

        // Effectively final copy so the anonymous listener can capture the height, which was
        // reassigned above.
        int finalStatusBarHeight = statusBarHeight;
        mBinding.videoDetailsTopView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself so the padding is computed on the first layout only.
                        mBinding.videoDetailsTopView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height1 = mBinding.videoDetailsTopView.getMeasuredHeight();
                        // Content on non-first tabs starts below the status bar, the top bar and a
                        // gap; e.g. 24 px + 48 px + a 30 px dp_15 gives 102 px.
                        mPaddingHeight = finalStatusBarHeight+height1+(int)getResources().getDimension(R.dimen.dp_15);
                    }
                });

        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mTabAdapter = new TabAdapter(this, 2,true,false,
                R.color.red,R.color.white,R.color.transparent,R.color.transparent,R.color.transparent
        ,R.color.transparent,R.color.transparent,17,15);
        mBinding.videoDetailsTab.setAdapter(mTabAdapter);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        // Lazy mode on the pager adapter.
        mPagerAdapter.setLazyMode(true);
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView view, int position) {
                // The playback fragment is told every tab position so it can react to leaving or
                // returning to its tab.
                if (mVideoLandscapeFragment!=null){
                    mVideoLandscapeFragment.setPausePlay(position);
                }
                // Styling runs before the fragment swap, so the colours and padding match the
                // incoming tab.
                setPaddingView(position);
                OnTabSelected(position);
                return true;
            }
        });


        mBinding.videoDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    /**
     * Swaps the visible fragment with hide/show rather than replace, so each fragment keeps its
     * state; a repeat tap on the current tab does nothing.
     */
    private void OnTabSelected(int position){
        if (currentTabIndex != position) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(mFragments.get(currentTabIndex));
            // Fragments not yet attached are added to video_frame before being shown.
            if (!mFragments.get(position).isAdded()) {
                ft.add(R.id.video_frame, mFragments.get(position));
            }
            ft.show(mFragments.get(position)).commit();
            currentTabIndex = position;
        }
    }

    /**
     * Position 0 uses a light back icon, white title, white tab text and no top padding; every
     * other tab gets dark text and mPaddingHeight padding so it sits under the top bar.
     */
    private void setPaddingView(int position){
        // The tab at the pager adapter's count minus 2 gets a light grey background; all others
        // are white.
        mBinding.videoLandFrame.setBackgroundColor(position==(mPagerAdapter.getCount()-2)? Color.parseColor("#EFEFEF"):Color.parseColor("#FFFFFF"));
        mBinding.videoDetailsBack.setImageResource(position == 0? R.drawable.word_details_last_icon:R.drawable.fanhui);
        mBinding.videoDetailsTitle.setTextColor(position==0?Color.parseColor("#FFFFFF"):Color.parseColor("#333333"));
        mTabAdapter.setNormalColor(position==0?R.color.white:R.color.color_666666);
        mBinding.videoLandFrame.setPadding(0,position==0?0:mPaddingHeight,0,0);
    }


    @Override
    protected void initData() {

        // Binds the floating window helper to this activity before any book data is loaded.
        FloatWindowWidget.getInstance().initWindow(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while logged in, so returning to the screen refreshes the purchase
        // state.
        if (MMKVUtils.INSTANCE.isLogin()) {
            getBookDetail();
        }
        // Closes any floating window on return, since playback is back in this screen.
        if (FloatWindowWidget.getInstance().isShowWindow()) {
            FloatWindowWidget.getInstance().setCloseFloatWindow();
        }
    }

    /**
     * Passed to the playback fragment and reset to false once a chapter loads without study
     * access.
     */
    private boolean isDlna = false;

    private void getBookDetail(){
        CourseDetailApi api = new CourseDetailApi();
        api.setBook_id(mBookId);
        EasyHttp.post(this)
                .api(api)
                .request(new HttpCallback<HttpData<CourseDetailApi.Entity>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(HttpData<CourseDetailApi.Entity> data) {
                        // A response without data is treated as a network error: a toast is shown
                        // and the screen closes.
                        if (data!=null&& data.getData()!=null){
                            mBookData = data.getData();
                            // The chapter is loaded only after the first book detail; later
                            // resumes only refresh the purchase banner and floating window fields.
                            if (mChapterData==null){
                                getChapterDetail();
                            }

                            isBuy = mBookData.is_buy();
                            // The not-VIP banner is shown by default and hidden when the book is
                            // bought or open for study.
                            mBinding.videoDetailsNotVipView.setVisibility(View.VISIBLE);
                            if (isBuy == 1 || mBookData.is_study() == 1){
                                mBinding.videoDetailsNotVipView.setVisibility(View.GONE);
                            }

                            if (FloatWindowWidget.getInstance()!=null&&FloatWindowWidget.getInstance().isShowWindow()){
                                FloatWindowWidget.getInstance().setCloseFloatWindow();
                            }
                            // The floating window gets this book's id and cover so it can show
                            // them after the screen is left.
                            FloatWindowWidget.getInstance().setBookId(mBookId);
                            FloatWindowWidget.getInstance().setBookCoverImg(mBookData.getBanner_image());
                            return;
                        }
                        ToastUtil.show(getContext(),"网络异常，请稍后重试");
                        finish();
                    }

                    // On failure the screen stays open and only the floating window is closed.
                    @Override
                    public void onFail(Exception e) {
                        if (FloatWindowWidget.getInstance()!=null&&FloatWindowWidget.getInstance().isShowWindow()){
                            FloatWindowWidget.getInstance().setCloseFloatWindow();
                        }
                    }
                });

    }

    private void getChapterDetail(){
        // Tab titles and the fragment list are cleared before the request, so both are rebuilt
        // from scratch in the same order.
        mTabAdapter.getData().clear();
        mTabAdapter.notifyDataSetChanged();
        mFragments.clear();
        EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(mBookChapterId))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {

                     @Override
                     public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                         // A null chapter leaves the tabs empty and only shows a toast.
                         mChapterData = data.getData();
                         if (mChapterData==null){
                             ToastUtil.show(getContext(),"网络异常，请稍后重试");
                             return;
                         }
                         mBinding.videoDetailsTitle.setText(mChapterData.getChapter_name());

                         // The chapter's own book id overwrites the one from the event.
                         mBookId = mChapterData.getBook_id();
                         isStudy = mChapterData.getIs_study();
                         // With study access the banner is hidden; otherwise isDlna is reset to
                         // false.
                         if(data.getData().getIs_study()==1) {
                             mBinding.videoDetailsNotVipView.setVisibility(View.GONE);
                         }else if (isDlna){

                             isDlna = false;
                         }

                         boolean isNormal;


                         // The catalog list goes to the playback fragment as JSON.
                         String json = new Gson().toJson(mList);
                         mBinding.videoDetailsTitle.setText(mChapterData.getChapter_name());

                         // All tab fragments are added and hidden in this one transaction, and
                         // only the selected one is shown at the end.
                         FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                         Fragment find = getSupportFragmentManager().findFragmentByTag("课本");
                         // Style 2 chapters get a textbook tab at position 0; for other styles a
                         // leftover textbook fragment and its title are removed.
                         if (mChapterData.getStyle()==2) {

                             isNormal = false;
                             VideoTextBookFragment textBookFragment = VideoTextBookFragment.newInstance(mBookId, mBookChapterId, mBookData.is_buy(),mPageIndex);
                             // A fragment left under the same tag is removed first so the tag
                             // lookup later finds only the new instance.
                             if (find!=null && find.isAdded()){
                                 ft.remove(find);
                                 ft.add(R.id.video_land_frame, textBookFragment,"课本");
                             }else {
                                 ft.add(R.id.video_land_frame, textBookFragment,"课本");
                             }
                             ft.hide(textBookFragment);//"课本"
                             mFragments.add(textBookFragment);
                             mTabAdapter.addItem(0,"课本");

                         }else {
                             isNormal = true;
                             if (find!=null){
                                 ft.remove(find);
                                 mTabAdapter.removeItem("课本");
                             }
                         }

                         Fragment findOne = getSupportFragmentManager().findFragmentByTag("原文");
                         // The playback fragment is built only when none is attached; otherwise
                         // the existing instance keeps playing and is reused below.
                         if (findOne==null || !findOne.isAdded()){
                             mVideoLandscapeFragment= VideoLandscapeFragment
                                     .newInstance(mBookData.getBanner_image(),isBuy, isStudy,
                                             isNormal, isDlna,
                                             mPlayProgress, mVideoRate,
                                             mChapterData,json,mPageIndex);  //播放位置、倍数
                             ft.add(R.id.video_land_frame, mVideoLandscapeFragment,"原文");
                         }

                         ft.hide(mVideoLandscapeFragment);//"原文"
                         mFragments.add(mVideoLandscapeFragment);
                         mTabAdapter.addItem("原文");

                         Fragment findTwo = getSupportFragmentManager().findFragmentByTag("精讲");
                         // The lecture tab appears only when a lecture URL is present; the
                         // external URL wins when it is not blank, e.g. blank external plus set
                         // miracle URL plays the miracle URL.
                         if (StringUtils.isTrimEmpty(mChapterData.getMiracle_video_url())&& StringUtils.isTrimEmpty(mChapterData.getVideo_out_url())){
                             if (findTwo!=null){
                                 ft.remove(findTwo);
                                 mTabAdapter.removeItem("精讲");
                             }
                         }else {
                             VideoJIngjiangFragment jingjianfragment = VideoJIngjiangFragment.newInstance(mChapterData.getChapter_name(),//"精讲"
                                     !StringUtils.isTrimEmpty(mChapterData.getVideo_out_url())? mChapterData.getVideo_out_url():mChapterData.getMiracle_video_url(),
                                     mChapterData.getYun_style());
                             if (findTwo!=null && findTwo.isAdded()){
                                 ft.remove(findTwo);
                                 ft.add(R.id.video_land_frame, jingjianfragment,"精讲");
                             }else {
                                 ft.add(R.id.video_land_frame, jingjianfragment,"精讲");
                             }

                             ft.hide(jingjianfragment);//"精讲"
                             mFragments.add(jingjianfragment);
                             mTabAdapter.addItem("精讲");
                         }

                         Fragment findThree =getSupportFragmentManager().findFragmentByTag("答题");
                         // The question tab appears only when the chapter flags questions;
                         // otherwise a stale one is removed.
                         if (mChapterData.getIs_questions() != 0) {
                             ChapterQuestionPageFragment questionFragment =
                                     ChapterQuestionPageFragment.Companion.newInstance(mBookChapterId);
                             if (findThree!=null && findThree.isAdded()){
                                 ft.remove(findThree);
                                 ft.add(R.id.video_land_frame, questionFragment,"答题");
                             }else {
                                 ft.add(R.id.video_land_frame, questionFragment,"答题");
                             }
                             ft.hide(questionFragment);//"答题"
                             mFragments.add(questionFragment);
                             mTabAdapter.addItem("答题");
                         }else {
                             if (findThree!=null){
                                 ft.remove(findThree);
                                 mTabAdapter.removeItem("答题");
                             }
                         }

                         Fragment findFore = getSupportFragmentManager().findFragmentByTag("教材");
                         // The textbook-image tab appears only when the chapter has a non-blank
                         // textbook image.
                         if (!StringUtils.isTrimEmpty(mChapterData.getTextbook_image())) {
                             JingjiangFragment jingjiangFragment =
                                     JingjiangFragment.newInstance(mBookChapterId);
                             if (findFore!=null && findFore.isAdded()){
                                 ft.remove(findFore);
                                 ft.add(R.id.video_land_frame, jingjiangFragment,"教材");
                             }else {
                                 ft.add(R.id.video_land_frame, jingjiangFragment,"教材");
                             }

                             ft.hide(jingjiangFragment);//"教材"
                             mFragments.add(jingjiangFragment);
                             mTabAdapter.addItem("教材");
                         }else {
                             if (findFore!=null){
                                 ft.remove(findFore);
                                 mTabAdapter.removeItem("教材");
                             }
                         }

                         // The vocabulary, favourites and notes tabs are always added, so a
                         // rebuilt chapter has between 4 and 8 tabs.
                         Fragment findFive =getSupportFragmentManager().findFragmentByTag("词汇");
                         ChapterWordPageFragment wordFragment =
                                 ChapterWordPageFragment.Companion.newInstance(mBookChapterId);
                         if (findFive!=null && findFive.isAdded()){
                             ft.remove(findFive);
                             ft.add(R.id.video_land_frame, wordFragment,"词汇");
                         }else {
                             ft.add(R.id.video_land_frame, wordFragment,"词汇");
                         }
                         ft.hide(wordFragment);//"词汇"
                         mFragments.add(wordFragment);
                         mTabAdapter.addItem("词汇");

                         Fragment findSix =getSupportFragmentManager().findFragmentByTag("收藏");
                         ChapterFavoritePageFragment favoriteFragment =
                                 ChapterFavoritePageFragment.Companion.newInstance(mBookChapterId);
                         if (findSix!=null && findSix.isAdded()){
                             ft.remove(findSix);
                             ft.add(R.id.video_land_frame, favoriteFragment,"收藏");
                         }else {
                             ft.add(R.id.video_land_frame, favoriteFragment,"收藏");
                         }
                         ft.hide(favoriteFragment);//"收藏"
                         mFragments.add(favoriteFragment);
                         mTabAdapter.addItem("收藏");

                         Fragment findSev =getSupportFragmentManager().findFragmentByTag("笔记");
                         VideoJieXiBijiListFragment textBookFragment = VideoJieXiBijiListFragment.newInstance(mBookId,mBookChapterId,0);
                         if (findSev!=null && findSev.isAdded()){
                             ft.remove(findSev);
                             ft.add(R.id.video_land_frame, textBookFragment,"笔记");
                         }else {
                             ft.add(R.id.video_land_frame, textBookFragment,"笔记");
                         }
                         ft.hide(textBookFragment);//"笔记"
                         mFragments.add(textBookFragment);
                         mTabAdapter.addItem("笔记");
                         // One refresh after all titles are in place.
                         mTabAdapter.notifyDataSetChanged();

                         // All fragments were hidden as they were added, so only the one at the
                         // previously selected tab index, kept within the rebuilt list, becomes visible.
                         if (currentTabIndex >= mFragments.size()) {
                             currentTabIndex = mFragments.size() - 1;
                         }
                         ft.show(mFragments.get(currentTabIndex));
                         // The response can arrive after the activity's state is saved, when a
                         // plain commit would throw; this variant commits anyway and accepts that
                         // the change may not be restored.
                         ft.commitAllowingStateLoss();
                     }
                });
    }

    /**
     * Undoes the EventBus registration and the keep-screen-on flag set in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Switching chapter keeps the current speed and tab index but restarts playback from 0 and
     * rebuilds every tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SwitchChaptersEvent event){
        if (event==null)return;
        mBookId = event.getBookId();
        mBookChapterId = event.getChapterId();
        setRefreshData();
    }

    private void setRefreshData(){
        mPlayProgress = 0;
        getChapterDetail();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setFloatWindowView();
        finish();
    }
    /*
     * 管理悬浮窗
     */
    private void setFloatWindowView() {
        // The floating window is shown only when logged in and either the book is bought or the
        // chapter is open for study; playback here is stopped first so only one player runs.
        if ((mBookData!=null&&mBookData.is_buy() == 1||isStudy == 1) && MMKVUtils.INSTANCE.isLogin()) {
            if (mVideoLandscapeFragment != null) {
                mVideoLandscapeFragment.setStopPlay();
            }
            FloatWindowWidget.getInstance().showGlobalWindow();
        }
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//可以收到粘性事件
    public void EventBusSticky(EventVideoStickyBean mStickyBean) {
        // Copies the launch parameters; since the event is sticky, a later registration would
        // receive the same values again.
        if (mStickyBean != null) {
            mBookId = mStickyBean.getBookId();
            mBookChapterId = mStickyBean.getBookChapterId();
            mPlayProgress = mStickyBean.getPlayProgress();
            mVideoRate = mStickyBean.getVideoRate();
            mPageIndex = mStickyBean.getPosition();
            // A blank catalog string or an empty parsed list leaves the previous catalog in place.
            if (!StringUtil.isNullOrEmpty(mStickyBean.getmCatalogs())){
                List<CatalogApi.Entity> list = new Gson().fromJson(mStickyBean.getmCatalogs(),new TypeToken<List<CatalogApi.Entity>>(){}.getType());
                if (StringUtil.isListNotEmpty(list)){
                    mList.clear();
                    mList.addAll(list);
                }
            }

        }
    }
}
