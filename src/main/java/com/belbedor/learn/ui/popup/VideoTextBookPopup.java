/*
 * Centred dialog for one sentence of a text book. Its words are laid out in a wrapping grid, and
 * buttons collect or uncollect the sentence, ask for analysis or notes, and copy the text.
 * onCreate builds the word grid and wires the buttons. Then setDataView fills the words from the
 * bean given to the constructor and refetches that sentence from the server, so the collect icon
 * follows the server's flag. mVttBean is shared by every handler: the refetch replaces it, a
 * successful collect toggle flips its flag, and the icon is redrawn from it each time. Analysis,
 * note and word taps go to OnParseItemClickListener, which the caller sets.
 */
package com.belbedor.learn.ui.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.EnWordBean;
import com.belbedor.learn.databean.FlexboxAdapter;
import com.belbedor.learn.databean.TextBookVttBean;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.VideoTextBookDialogBinding;
import com.belbedor.learn.http.api.ImageVttResApi;
import com.belbedor.learn.http.api.ShuoCangItemApi;
import com.belbedor.learn.http.api.ShuoCangItemCancleApi;
import com.belbedor.learn.http.model.HttpData;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 点读文字管理
 */
public class VideoTextBookPopup extends CenterPopupView {

    public interface OnParseItemClickListener {
        /**
         * 获取分析的类型
         *
         * @param textContent 文字说明
         * @param itemId      课程的id
         * @param mCurSetting 分析的类型，0分析1做笔记2历史笔记
         */
        void onParseItem(String textContent, int itemId, int mCurSetting);

        /**
         * 点击文字时的操作
         *
         * @param textContent 当前点击的文字
         */
        void onGetWord(String textContent);
    }


    private VideoTextBookDialogBinding mBinding;
    private Context mContext;
    private FlexboxAdapter mRecyclerAdapter;
    /**
     * Words of the sentence, one entry per token split on whitespace. setDataView fills the list
     * and FlexboxAdapter shows it.
     */
    private List<EnWordBean> mList = new ArrayList<>();

    private OnParseItemClickListener mOnParseItemClickListener;

    private TextBookVttBean mVttBean;
    /**
     * The book and chapter ids are sent only with the collect and uncollect requests.
     */
    private int mBookId;
    private int mBookChapterId;

    public VideoTextBookPopup(Context context, TextBookVttBean vttBean, int bookId, int bookChapterId) {
        super(context);
        mContext = context;
        mVttBean = vttBean;
        mBookId = bookId;
        mBookChapterId = bookChapterId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = VideoTextBookDialogBinding.bind(getPopupImplView());

        // The flag is read from the MMKV store named first with a default of 0. The parse button
        // therefore shows unless the stored value is exactly 1.
        boolean canSubAnalysis = MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) == 1; //隐藏/显示 单句解析
        mBinding.textBookParseBtn.setVisibility(canSubAnalysis ? View.GONE : View.VISIBLE);//单句解析
        // FlexboxLayoutManager wraps the word chips onto new lines like running text.
        mBinding.recyclerView.setLayoutManager(new FlexboxLayoutManager(mContext));

        mRecyclerAdapter = new FlexboxAdapter(mContext, mList);
        mBinding.recyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new FlexboxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
            }

            @Override
            public void onItemTwoClick(String textContent) {
                // Strips ASCII and full-width periods, commas, exclamation marks and question
                // marks before the word is reported. A tap on "world!" reports "world".
                String content = textContent.replaceAll("[.,!?，。！？]", "");
                if (mOnParseItemClickListener != null) {
                    mOnParseItemClickListener.onGetWord(content);
                }
            }
        });

        setViewClick();
        setDataView();
    }

    /**
     * 设置点击事件
     */
    private void setViewClick() {
        //收藏
        mBinding.textBookCollectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVttBean == null) {
                    return;
                }
                // The sentence is added to or removed from the collection on the server; once it
                // answers, the flag flips between 1 and 0 on the local bean and the icon is redrawn.
                IRequestApi api = mVttBean.getIs_collect() == 1
                        ? new ShuoCangItemCancleApi().setChapterParams(mVttBean.getId(), mBookChapterId)
                        : new ShuoCangItemApi().setSentenceParams(mVttBean.getEn_text(), "", mBookId,
                        mVttBean.getStart_time(), mVttBean.getEnd_time(), mVttBean.getId(), mBookChapterId);
                EasyHttp.post(VideoTextBookPopup.this)
                        .api(api)
                        .request(new HttpCallback<HttpData<Void>>((AppActivity) mContext) {
                            @Override
                            public void onSucceed(HttpData<Void> result) {
                                // The flag is toggled locally only after the server reports
                                // success. A failed request leaves the flag and the icon
                                // unchanged.
                                mVttBean.setIs_collect(mVttBean.getIs_collect() == 1 ? 0 : 1);
                                setDataCollect();
                            }
                        });
            }
        });
        //单句解析
        mBinding.textBookParseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnParseItemClickListener != null) {
                    // Always requests setting 0, the analysis type named in the listener's
                    // documentation.
                    mOnParseItemClickListener.onParseItem(mVttBean.getEn_text(), mVttBean.getId(), 0);
                }
            }
        });
        //做笔记
        mBinding.textBookNoteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnParseItemClickListener != null) {
                    // The setting sent depends on the same MMKV flag as the parse button's
                    // visibility: 1 when that flag is not 1, otherwise 0.
                    mOnParseItemClickListener.onParseItem(mVttBean.getEn_text(), mVttBean.getId(),
                            MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) != 1 ? 1 : 0);
                }
            }
        });
        //查看笔记
        mBinding.textBookNoteListBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnParseItemClickListener != null) {
                    // Same rule one step higher: 2 when the flag is not 1, otherwise 1. With the
                    // flag at 1, the note button sends 0 and this button sends 1.
                    mOnParseItemClickListener.onParseItem(mVttBean.getEn_text(), mVttBean.getId(),
                            MMKV.mmkvWithID("first").getInt("is_hidden_analysis", 0) != 1 ? 2 : 1);
                }
            }
        });
        //复制内容
        mBinding.textBookCopyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the sentence's English text as plain text. The label is only a
                // description attached to the clip.
                ClipData mClipData = ClipData.newPlainText("copy content", mVttBean.getEn_text());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.show(mContext, mContext.getString(R.string.share_platform_copy_hint));
            }
        });
    }

    /**
     * 设置布局
     */
    private void setDataView() {
        // Without a sentence bean, nothing is fetched and the word grid stays empty, although the
        // buttons are already wired.
        if (mVttBean == null) {
            return;
        }
        //重新获取收藏
        getDataCollect();
        //处理内容
        String[] split = mVttBean.getEn_text().split("\\s");
        for (String item : split) {
            EnWordBean wordBean = new EnWordBean(item, -1);
            mList.add(wordBean);
        }
        // One full refresh runs after all the words are added, rather than one per word.
        mRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * 更新收藏图标
     */
    private void setDataCollect() {
        // Only a flag of exactly 1 shows the collected icon; 0 or any other value shows the
        // uncollected one.
        mBinding.textBookCollectIcon.setImageResource(mVttBean.getIs_collect() == 1 ?
                R.drawable.shoucang_pop_on : R.drawable.text_book_collect_nol_icon);
    }

    /**
     * 获取数据
     */
    private void getDataCollect() {
        EasyHttp.post(this)
                .api(new ImageVttResApi()
                        .setData(mVttBean.getId()))
                .request(new HttpCallback<HttpData<TextBookVttBean>>((AppActivity) mContext) {
                    @Override
                    public void onSucceed(HttpData<TextBookVttBean> result) {
                        // A missing response body leaves mVttBean unchanged and skips the icon
                        // update.
                        if (result != null && result.getData() != null) {
                            // Replacing the bean means later collect, note and copy taps use the
                            // fetched copy, including its id and text.
                            mVttBean = result.getData();
                            setDataCollect();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void setOnParseItemClickListener(OnParseItemClickListener onParseItemClickListener) {
        mOnParseItemClickListener = onParseItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_text_book_dialog;
    }
}
