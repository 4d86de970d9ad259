/*
 * Shows a review list of words grouped by day names, with filters, row audio playback and a delete
 * mode. It first fetches the day names, which fill both the tab strip and the popup list in the
 * same order, and then fetches the words for the selected day, status filter and sort order into
 * the shared mList that the adapter draws. Tapping a row plays that word's whole-word clip and
 * then each letter-fragment clip in turn on one TXVodPlayer, and makes the matching fragment view
 * blink. The manage button switches into a mode where rows can be marked and deleted by a
 * comma-joined id string, after which the list is fetched again. While that mode is on, the tab,
 * filter, sort, cover and study controls refuse to act.
 */
package com.belbedor.learn.ui.word.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.action.StatusAction;
import com.belbedor.learn.app.BaseViewBindActivity;
import com.belbedor.learn.databean.EventWordStickyBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databinding.WordsListActivityBinding;
import com.belbedor.learn.http.api.WordReviewDataApi;
import com.belbedor.learn.http.api.WordReviewDelApi;
import com.belbedor.learn.http.api.WordsDayApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.adapter.TabAdapter;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.word.adapter.WordsListAdapter;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.ui.word.bean.WordsBean;
import com.belbedor.learn.ui.word.bean.WordsListBean;
import com.belbedor.learn.ui.word.popup.WordClassifyPopupView;
import com.belbedor.learn.widget.StatusLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in the fields below. Callbacks only change those fields and then call
 * getDataList or the adapter's notify methods, so a reload always uses the latest day, status and
 * sort values.
 */
public class WordReviewActivity extends BaseViewBindActivity<WordsListActivityBinding> implements StatusAction {

    /**
     * Its item positions match mDayList and mDayBeanList by index, because getDayList fills all
     * three in one loop.
     */
    private TabAdapter mTabAdapter;
    /**
     * Day names in server order. A tab position is used directly as an index here to find the day
     * to request.
     */
    private List<String> mDayList = new ArrayList<>();
    /**
     * The same day names wrapped as beans for the popup list, so popup positions and tab positions
     * point to the same day.
     */
    private List<WordClassifyBean> mDayBeanList = new ArrayList<>();
    /**
     * Only the third sort entry sets 1; the first two both map to 0.
     */
    private int mWordsSort = 0;//排序 0正序 1倒序
    /**
     * Takes the popup index directly and is passed to the adapter as is; changing it causes no
     * request.
     */
    private int mWordsCover = 0;// 0不遮盖 1遮盖单词 2遮盖翻译
    /**
     * Shared by the tab strip and the popup so the popup opens with the current day highlighted.
     */
    private int mTabPosition = 0;

    /**
     * Wraps the same list object as mList, so clearing and refilling mList and then notifying is
     * enough to redraw the rows.
     */
    private WordsListAdapter mRecyclerAdapter;//列表
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Besides the words, each bean carries the edit mark used in manage mode, so a reload that
     * replaces the beans also drops every mark.
     */
    private List<WordsBean> mList = new ArrayList<>();

    /**
     * Last tapped row, or -1 before any tap. It locates the row view for the fragment blink and
     * gives the start index for the study screen.
     */
    private int mItemPosition = -1;
    /**
     * Index 0 is the whole-word clip and indices 1..n are letter-fragment clips, so the clip at
     * index k belongs to fragment view k-1.
     */
    private List<String> mVoiceList = new ArrayList<>();
    /**
     * Index of the clip now playing in mVoiceList; the PLAY_END handler moves it forward one clip
     * at a time.
     */
    private int mPlayPosition = 0;
    private TXVodPlayer mTXVodPlayer;
    /**
     * Blink for the current fragment. It is built in setChildAnimation, started on PLAY_BEGIN with
     * the clip length, and set back to null on PLAY_END.
     */
    private ObjectAnimator mObjectAnimator;

    /**
     * Sent as the filter of the list request and changed only by the four top buttons.
     */
    private int mStudyStatus = 0;//0全部1未掌握2已掌握3生词
    /**
     * Day sent with the list request. While it is null or empty, a pull refresh loads the day list
     * again instead of the words.
     */
    private String mWordDay;
    /**
     * Starts as an empty string, so the first list load never counts as a reload of the same day.
     */
    private String mOldWordDay = "";//记录上次的

    private boolean isEdit = false;//是否是编辑
    /**
     * Kept in line with the row marks by setItemEditStatus and setEditAllItem; it drives the
     * select-all icon.
     */
    private boolean isEditAll = false;//是否全选

    @Override
    protected void initView() {
        // The word-list layout is reused here. The general sort and settings buttons are hidden
        // and the review manage button is shown in their place.
        mBinding.wordsListSortBtn.setVisibility(View.INVISIBLE);
        mBinding.wordsListSetBtn.setVisibility(View.GONE);
        mBinding.wordsReviewSetBtn.setVisibility(View.VISIBLE);

        mBinding.wordsListTitleTv.setText("单元复习");

        setBtnOnClick();

        mTabAdapter = new TabAdapter(getContext(), 1, false, false, R.color.color_00D78E,
                R.color.color_333333, R.color.color_DBFFF0, R.color.transparent, R.color.transparent,
                R.color.transparent, R.color.transparent, 16F, 16F, 12, 12, 4, 4, 40F);
        mTabAdapter.setTextSize(getContext().getResources().getDimension(R.dimen.sp_16), getContext().getResources().getDimension(R.dimen.sp_16));
        mBinding.wordsListTabRv.setAdapter(mTabAdapter);

        //列表
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // With no item animator, the frequent notifyDataSetChanged and notifyItemChanged calls
        // redraw rows at once, without change animations.
        mBinding.wordsListRv.setItemAnimator(null);
        mBinding.wordsListRv.setLayoutManager(mLinearLayoutManager);
        mRecyclerAdapter = new WordsListAdapter(this, mList);
        // RecyclerView requires stable ids to be set before the adapter gets observers, which is
        // why this call comes before setAdapter.
        mRecyclerAdapter.setHasStableIds(true);
        mRecyclerAdapter.setSwipeEnable(false);//不设置侧滑删除
        mBinding.wordsListRv.setAdapter(mRecyclerAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getDrawable(R.drawable.list_divider));
        mBinding.wordsListRv.addItemDecoration(decoration);

        // The player must exist before any row click reaches setPlayVoice, because that method
        // uses mTXVodPlayer without a null check.
        initTXVodPlayer();

        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A full notify, not notifyItemChanged, so the row that was highlighted before is
                // redrawn without its highlight as well.
                mRecyclerAdapter.setCheckItem(position);
                mRecyclerAdapter.notifyDataSetChanged();

                setPlayVoice(position);
            }
        });
        // Child clicks fire only for registered view ids, so without this line the edit button
        // would never reach the listener below.
        mRecyclerAdapter.addChildClickViewIds(R.id.words_review_edit_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.words_review_edit_btn) {
                    // Flips the mark on the bean itself; getEditIds reads these marks when delete
                    // is pressed.
                    mList.get(position).setEdit(!mList.get(position).isEdit());
                    mRecyclerAdapter.notifyItemChanged(position);
                    // Checks the select-all icon again after every single toggle, so marking the
                    // last unmarked row turns the icon on.
                    setItemEditStatus();
                }
            }
        });
        // Clicks inside a row's own views act the same as a row click; status clicks are ignored
        // here.
        mRecyclerAdapter.setOnItemViewClickListener(new WordsListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int position) {
                mRecyclerAdapter.setCheckItem(position);
                mRecyclerAdapter.notifyDataSetChanged();

                setPlayVoice(position);
            }

            @Override
            public void onItemStatusClick(int view, int position) {

            }
        });

        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                // Returns false without touching mWordDay or mTabPosition, so the list shown stays
                // in line with the marked rows.
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return false;
                }
                // Tab positions index mDayList directly, because both were filled in the same
                // loop.
                mWordDay = mDayList.get(position);
                mTabPosition = position;
                mTabAdapter.setSelectedPosition(position);
                mBinding.wordsListTabRv.smoothScrollToPosition(position);
                getDataList();
                return true;
            }
        });
        //刷新数据
        mBinding.pageRefresh.setEnableLoadMore(false);
        // A pull refresh reloads whatever is missing: the day list if no day is chosen yet,
        // otherwise the words for the current filters.
        mBinding.pageRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //没有词表时重新获取词表
                if (StringUtil.isNullOrEmpty(mWordDay)) {
                    getDayList();
                } else {
                    getDataList();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only the day list is requested here; the first word request is chained from its success
        // once mWordDay is set.
        getDayList();
    }

    /**
     * Writes the four counts into the filter buttons, for example all_num 30 gives "全部(30)". A
     * null response or null data shows zeros on all four, and the button bar is made visible in
     * both cases.
     */
    private void setTopNumView(HttpData<WordsListBean> bean) {
        if (bean == null || bean.getData() == null) {
            mBinding.wordsListOneBtn.setText("全部(0)");
            mBinding.wordsListTwoBtn.setText("未掌握(0)");
            mBinding.wordsListThreeBtn.setText("已掌握(0)");
            mBinding.wordsListFourBtn.setText("生词(0)");
        } else {
            mBinding.wordsListOneBtn.setText("全部(" + bean.getData().getAll_num() + ")");
            mBinding.wordsListTwoBtn.setText("未掌握(" + bean.getData().getNot_study_num() + ")");
            mBinding.wordsListThreeBtn.setText("已掌握(" + bean.getData().getStudy_num() + ")");
            mBinding.wordsListFourBtn.setText("生词(" + bean.getData().getSheng_ci_num() + ")");
        }
        mBinding.wordsListTopBtnView.setVisibility(View.VISIBLE);
    }

    //视频播放相关============start=========
    private void initTXVodPlayer() {
        // One player serves every row, so starting a new word has to stop the current clip first,
        // as setPlayVoice does.
        mTXVodPlayer = new TXVodPlayer(this);
        //播放器点播模式下自动播放设置为false
        mTXVodPlayer.setAutoPlay(false);
        TXVodPlayConfig cfg = new TXVodPlayConfig();
        cfg.setEnableAccurateSeek(true);
        // Progress events every 200 ms; accurate seek is turned on in the line above.
        cfg.setProgressInterval(200);
        mTXVodPlayer.setConfig(cfg);

        mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                switch (i) {
                    // The duration is in seconds and is turned into milliseconds, so a 0.8 s
                    // fragment gives an 800 ms fade. Whole-word clips normally have no animator at
                    // this point, since only setChildAnimation creates one.
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN://开始播放
                        float duration = mTXVodPlayer.getDuration(); // 获取视频总时长,单位为秒
                        if (mObjectAnimator != null) {
                            //设置持续时长
                            mObjectAnimator.setDuration((long) (duration * 1000));
                            mObjectAnimator.start();
                        }
                        break;
                    // Cancel also runs onAnimationEnd, which puts the alpha back to 1, before the
                    // field is cleared for the next fragment.
                    case TXLiveConstants.PLAY_EVT_PLAY_END://播放结束
                        if (mObjectAnimator != null) {
                            mObjectAnimator.cancel();
                            mObjectAnimator = null;
                        }
                        // Moves through the clips: with four entries (word plus three fragments)
                        // the clip ends at positions 0, 1 and 2 each start the next one, and the
                        // end at position 3 stops, since 3 < 3 is false.
                        if (mVoiceList != null && mVoiceList.size() > 1) {
                            if (mPlayPosition < mVoiceList.size() - 1) {
                                setChildAnimation();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }


    /**
     * Moves to the next clip, starts it, and builds a blink for the fragment view at index
     * mPlayPosition - 1 in the tapped row's inner list. The animator is only started later, when
     * PLAY_BEGIN arrives. If the row or the child has scrolled out of view, the audio still plays
     * with no blink.
     */
    private void setChildAnimation() {
        mPlayPosition++;
        View view = mLinearLayoutManager.findViewByPosition(mItemPosition);
        mTXVodPlayer.startVodPlay(mVoiceList.get(mPlayPosition));
        if (view != null) {
            //开始碎片字母动画
            RecyclerView imgRv = view.findViewById(R.id.words_list_item_rv);
            if (imgRv != null) {
                BaseViewHolder holder = (BaseViewHolder) imgRv.findViewHolderForAdapterPosition(mPlayPosition - 1);
                if (holder != null) {
                    TextView tv = holder.getView(R.id.words_child_item_tv);

                    // 透明度渐变来制作闪烁效果
                    mObjectAnimator = ObjectAnimator.ofFloat(tv, "alpha", 1.0F, 0.0F);
                    mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Restores full opacity on both normal end and cancel, so a fragment
                            // is never left invisible.
                            tv.setAlpha(1.0F);
                        }
                    });
                }
            }
        }
        // Needed because auto play is off, so startVodPlay alone only prepares the clip.
        mTXVodPlayer.resume();
    }

    private void setPlayVoice(int position) {
        // Recorded before the audio check, so the study button starts at this word even when it
        // has no audio.
        mItemPosition = position;
        mVoiceList.clear();
        // With no whole-word audio the method returns and the fragment clips are not played
        // either; mVoiceList stays empty.
        if (mList.get(position).getWordVoiceEn() == null || mList.get(position).getWordVoiceEn().isEmpty()) {
            return;
        }
        mVoiceList.add(StringUtil.getHttpVoice(mList.get(position).getWordVoiceEn()));//整词声音

        //碎片字母单词动画
        if (mList.get(position).getEn_syllable_letterSplitDataList() != null && mList.get(position).getEn_syllable_letterSplitDataList().size() > 1) {
            // Fragment clips are added only when there are at least two fragments; a single
            // fragment adds nothing after the whole word.
            for (int i = 0; i < mList.get(position).getEn_syllable_letterSplitDataList().size(); i++) {
                String letterStr = mList.get(position).getEn_syllable_letterSplitDataList().get(i).getLetterVoice();
                mVoiceList.add(StringUtil.getHttpVoice(letterStr));
            }
        }
        // Stops any clip that is playing so the chain from an earlier word does not keep running.
        if (mTXVodPlayer.isPlaying()) {
            mTXVodPlayer.stopPlay(true);
        }
        // Resetting to 0 makes the PLAY_END chain start again from the whole word.
        mPlayPosition = 0;
        mTXVodPlayer.startVodPlay(mVoiceList.get(0));
        mTXVodPlayer.resume();
    }
    //视频播放相关============end=========

    private void setBtnOnClick() {
        //返回
        mBinding.wordsListBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置
        mBinding.wordsReviewSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press switches manage mode. The bottom edit bar and the study button trade
                // visibility, and the adapter shows or hides the row edit controls. Marks already
                // on rows are not cleared when the mode is left.
                isEdit = !isEdit;
                mBinding.wordsReviewEditView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                mBinding.wordsStudyBtn.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                mBinding.wordsReviewSetBtn.setText(isEdit ? "退出管理" : "管理");

                mRecyclerAdapter.setItemEdit(isEdit);
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });

        //设置全选
        mBinding.wordsReviewEditAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all is a toggle, and its new value is written to every row by
                // setEditAllItem.
                isEditAll = !isEditAll;
                setEditAllItem();
            }
        });

        //删除
        mBinding.wordsReviewDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are worked out at click time and captured by the dialog listener, so
                // confirm deletes exactly the rows marked when delete was pressed.
                String mDelIds = getEditIds();
                if (StringUtil.isNullOrEmpty(mDelIds)) {
                    ToastUtils.show("请先选择要删除的单词");
                    return;
                }
                new MessageDialog.Builder(getContext()).setTitle("提示").setMessage("确定删除所选单词吗？").setConfirm(R.string.common_confirm).setCancel(R.string.common_cancel).setAutoDismiss(true).setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setDelWords(mDelIds);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                }).show();
            }
        });

        //切换词表
        mBinding.wordsListTabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocked in manage mode like the other filter controls, because a reload would
                // replace mList and lose the marks.
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return;
                }
                showTabDialog(v);
            }
        });
        //筛选方式
        mBinding.wordsListSortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return;
                }
                setSortDialog(v);
            }
        });
        //设置遮盖
        mBinding.wordsListCoverBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return;
                }
                setCoverDialog(v);
            }
        });

        //全部
        mBinding.wordsListOneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return;
                }
                // Each filter button sets its status code and then calls setStatusBtnView, which
                // restyles the buttons and makes the request.
                mStudyStatus = 0;
                setStatusBtnView();
            }
        });

        //未掌握
        mBinding.wordsListTwoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return;
                }
                mStudyStatus = 1;
                setStatusBtnView();
            }
        });
        //已掌握
        mBinding.wordsListThreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return;
                }
                mStudyStatus = 2;
                setStatusBtnView();
            }
        });
        //生词
        mBinding.wordsListFourBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return;
                }
                mStudyStatus = 3;
                setStatusBtnView();
            }
        });

        //开始学习
        mBinding.wordsStudyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    ToastUtils.show("请先退出管理！");
                    return;
                }
                if (mList.size() == 0)
                    return;
                // The start index falls back to 0 when no row was tapped (-1) or when the tapped
                // index is past the end, for example 5 after the list shrank to 3 rows. A sticky
                // post lets the detail screen receive the list after it starts.
                EventBus.getDefault().postSticky(new EventWordStickyBean(mItemPosition == -1 || mItemPosition >= mList.size() ? 0 : mItemPosition, mList));
                UiManager.switcher(getContext(), WordsDetailsActivity.class);
            }
        });
    }

    //设置全部选中
    private void setEditAllItem() {
        // Writes the single isEditAll value to every row, so select-all both marks and clears all
        // rows.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setEdit(isEditAll);
        }
        mRecyclerAdapter.notifyDataSetChanged();
        mBinding.wordsReviewEditImg.setImageResource(isEditAll ? R.drawable.edit_sel_icon : R.drawable.edit_nol_icon);
    }
    //设置全部选中

    //每行的选择状态
    private void setItemEditStatus() {
        // Starts true and drops to false at the first unmarked row, so an empty list counts as all
        // selected.
        isEditAll = true;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isEdit()) {
                isEditAll = false;
                break;
            }
        }
        mBinding.wordsReviewEditImg.setImageResource(isEditAll ? R.drawable.edit_sel_icon : R.drawable.edit_nol_icon);
    }
    //每行的选择状态

    //获取选中的item
    private String getEditIds() {
        // Joins the ids of marked rows with commas, for example rows with ids 3 and 7 marked give
        // "3,7". With no marks it returns an empty string, which the delete click treats as
        // nothing selected.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isEdit()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(mList.get(i).getId());
            }
        }
        return builder.toString();
    }
    //获取选中的item

    //设置按钮样式
    private void setStatusBtnView() {
        // All four buttons are first reset to their pale unselected style, so only the button
        // chosen below gets the solid style.
        mBinding.wordsListOneBtn.setTextColor(Color.parseColor("#46D394"));
        mBinding.wordsListOneBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#DBFFF0")).intoBackground();

        mBinding.wordsListTwoBtn.setTextColor(Color.parseColor("#FF9300"));
        mBinding.wordsListTwoBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFF4E5")).intoBackground();

        mBinding.wordsListThreeBtn.setTextColor(Color.parseColor("#34A853"));
        mBinding.wordsListThreeBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#EDF7ED")).intoBackground();

        mBinding.wordsListFourBtn.setTextColor(Color.parseColor("#E02020"));
        mBinding.wordsListFourBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FFF4F4")).intoBackground();

        // Codes match the mStudyStatus field, 0 to 3, one for each of the four buttons; any other
        // value leaves all four unselected.
        switch (mStudyStatus) {
            case 0:
                mBinding.wordsListOneBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordsListOneBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#46D394")).intoBackground();
                break;
            case 1:
                mBinding.wordsListTwoBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordsListTwoBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#FF9300")).intoBackground();

                break;
            case 2:
                mBinding.wordsListThreeBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordsListThreeBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#34A853")).intoBackground();

                break;
            case 3:
                mBinding.wordsListFourBtn.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.wordsListFourBtn.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#E02020")).intoBackground();
                break;
        }
        // Runs on every filter click, even when the same status is chosen again.
        getDataList();
    }
    //设置按钮样式

    //词表选择
    private void showTabDialog(View view) {
        // The popup gets the current tab index so it opens with that day marked.
        WordClassifyPopupView popupView = new WordClassifyPopupView(getContext(), mDayBeanList, mTabPosition);
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .atView(view)
                .asCustom(popupView)
                .show();
        popupView.setWordClassifyClickListener(new WordClassifyPopupView.onWordClassifyClickListener() {
            @Override
            public void onWordClassify(int positon) {
                // This path mirrors tab selection. The day name comes from mDayBeanList, which lines up
                // with mDayList by index.
                mWordDay = mDayBeanList.get(positon).getCat_name();
                mTabPosition = positon;
                mTabAdapter.setSelectedPosition(positon);
                mBinding.wordsListTabRv.smoothScrollToPosition(positon);
                getDataList();
            }
        });
    }
    //词表选择

    //显示遮盖设置
    private void setCoverDialog(View view) {
        // Items are picked by index; the three entries match cover codes 0, 1 and 2 in the same
        // order.
        new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .isViewMode(true)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(new String[]{"无遮盖", "遮盖单词", "遮盖翻译"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Only the adapter's drawing changes; no request is made. Index 0 shows
                        // the no-cover icon and 1 or 2 show the cover icon.
                        mWordsCover = position;
                        mBinding.wordsListCoverImg.setImageResource(position == 0 ? R.drawable.word_not_cover_icon : R.drawable.word_cover_icon);
                        mBinding.wordsListCoverTv.setText(text);

                        mRecyclerAdapter.setCoverAdapter(mWordsCover);
                        mRecyclerAdapter.notifyDataSetChanged();
                    }
                }, 0, 0).show();
    }
    //显示遮盖设置

    //排序设置
    private void setSortDialog(View view) {
        new XPopup.Builder(getContext())
                .hasStatusBarShadow(false)
                .isViewMode(true)
                .isCoverSoftInput(true)
                .hasShadowBg(false)
                .atView(view)
                .asAttachList(new String[]{"默认排序", "字母正序", "字母倒序"}, null, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The "default" and "ascending" entries both send 0, for example position
                        // 1 gives 0 and position 2 gives 1. A new request follows at once.
                        mWordsSort = (position == 2) ? 1 : 0;
                        mBinding.wordsListSortBtn.setText(text);
                        getDataList();
                    }
                }, 0, 0).show();
    }
    //排序设置

    //===============数据相关===========
    private void getDayList() {
        // All three day lists are cleared before the request, so a failed request leaves no tabs
        // behind.
        mDayList.clear();
        mDayBeanList.clear();
        mTabAdapter.clearData();
        EasyHttp.post(this).api(new WordsDayApi()).request(new HttpCallback<HttpData<List<String>>>(this) {
            @Override
            public void onSucceed(HttpData<List<String>> data) {
                // A null response, null data or an empty list all lead to the empty branch below.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    mDayList.addAll(data.getData());
                }

                if (mDayList.size() > 0) {
                    for (int i = 0; i < mDayList.size(); i++) {
                        WordClassifyBean bean = new WordClassifyBean();
                        bean.setCat_name(mDayList.get(i));
                        // mDayList and mDayBeanList get the same names in the same order. Tab positions and
                        // popup positions then point to the same day, which lets mTabPosition be
                        // shared.
                        mDayBeanList.add(bean);
                        mTabAdapter.addItem(mDayList.get(i));
                    }
                    // The first day becomes the day to request; the tab and sort rows are shown
                    // before the word request starts.
                    mWordDay = mDayList.get(0);

                    mBinding.wordsListTabView.setVisibility(View.VISIBLE);
                    mBinding.wordsListSortView.setVisibility(View.VISIBLE);
                    getDataList();
                } else {
                    // With no days there is no word request, so the empty state is shown and the
                    // refresh is ended here.
                    mBinding.wordsListTabView.setVisibility(View.GONE);
                    mBinding.wordsListSortView.setVisibility(View.GONE);
                    showEmpty();
                    mBinding.pageRefresh.finishRefresh();
                }
            }


            @Override
            public void onStart(Call call) {
                showDialog();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                mBinding.pageRefresh.finishRefresh();
            }
        });
    }

    //获取列表数据
    private void getDataList() {
        // The request reads mWordDay, mStudyStatus and mWordsSort at call time, so callers set
        // those fields before calling.
        showDialog();
        EasyHttp.post(this).api(new WordReviewDataApi().setDay(mWordDay).setStudyStatus(mStudyStatus).setSort(mWordsSort)).request(new HttpCallback<HttpData<WordsListBean>>(this) {
            @Override
            public void onSucceed(HttpData<WordsListBean> data) {
                // The counts are updated before the list; both methods accept a null response.
                setTopNumView(data);
                setListData(data);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
                // On success setListData ends the refresh, and on failure it is ended here.
                mBinding.pageRefresh.finishRefresh();
            }

            @Override
            public void onStart(Call call) {
            }

        });
    }
    //获取列表数据

    //删除已经选中的数据
    private void setDelWords(String ids) {
        showDialog();
        // ids is the comma-joined string from getEditIds.
        EasyHttp.post(this).api(new WordReviewDelApi().setId(ids)).request(new HttpCallback<HttpData<WordsBean>>(this) {

            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(HttpData<WordsBean> data) {
                ToastUtils.show(data.getMessage());
                // After a delete, select-all and its icon are reset, and the following reload
                // replaces mList, removing the deleted rows and all marks. Manage mode itself
                // stays on.
                isEditAll = false;
                mBinding.wordsReviewEditImg.setImageResource(R.drawable.edit_nol_icon);
                //刷新词表
                getDataList();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                hideDialog();
            }
        });
    }
    //删除已经选中的数据

    private void setListData(HttpData<WordsListBean> bean) {
        // The list is cleared first, so a null response still leaves an empty list and the empty
        // state.
        mList.clear();
        if (bean == null) {
            mRecyclerAdapter.notifyDataSetChanged();
            showEmpty();
            mBinding.pageRefresh.finishRefresh();
            return;
        }
        // Words are added only when data and its list exist and are not empty; otherwise the empty
        // state is shown below.
        if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            mList.addAll(bean.getData().getList());
        }

        mRecyclerAdapter.notifyDataSetChanged();
        if (mList != null && mList.size() > 0) {
            showComplete();
        } else {
            showEmpty();
        }

        // Scrolls to the top only when the same day is loaded again, for example after a filter
        // change, sort change, refresh or delete. A first load never matches, because mOldWordDay
        // starts empty.
        if (mWordDay != null && mOldWordDay.equals(mWordDay)) {
            mBinding.wordsListRv.scrollToPosition(0);
        }
        if (mWordDay != null) {
            // Remembers the day for the comparison on the next load.
            mOldWordDay = mWordDay;
        }

        // Ends a pull refresh that may have started this load; on other paths nothing is
        // refreshing.
        mBinding.pageRefresh.finishRefresh();
    }
    //===============数据相关===========

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground; any fragment chain does not
        // start again on return.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player when the screen is destroyed as well.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(false);
        }
    }

    /**
     * Loading is shown through the dialog calls, so this status hook does nothing.
     */
    @Override
    public void showLoading(@DrawableRes int iconId) {

    }

    @Override
    public void showComplete() {
        // Hides the status layout only if it is showing; otherwise there is nothing to do.
        if (!getStatusLayout().isShow()) {
            return;
        }
        getStatusLayout().hide();
    }

    @Override
    public void showEmpty() {
        // The empty state passes no retry listener; a pull refresh is how a reload happens.
        showLayout(R.drawable.img_status_empty, R.string.status_layout_no_data, null);
    }

    @Override
    public void showError(StatusLayout.OnRetryListener listener) {

    }

    @Override
    public StatusLayout getStatusLayout() {
        return mBinding.statusLayout;
    }

    @Override
    public void showLayout(@DrawableRes int iconId, @StringRes int hintId, StatusLayout.OnRetryListener listener) {
        // Turns the resource ids into a drawable and a string, then passes them to the overload
        // below.
        showLayout(ContextCompat.getDrawable(getContext(), iconId), getContext().getString(hintId), listener);
    }

    @Override
    public void showLayout(Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener) {
        // The layout is shown before icon, hint and listener are set; a null listener means no
        // retry action.
        getStatusLayout().show();
        getStatusLayout().setIcon(icon);
        getStatusLayout().setHint(hint);
        getStatusLayout().setOnRetryListener(listener);
    }
}
