/*
 * Shows a bottom sheet that lets the user choose a subtitle track before casting. The last stored
 * subtitle type is read from MMKV and remapped before being handed to the list adapter. When no
 * entry in the list has subtitles, the title is replaced with a notice. Tapping a row passes that
 * entry's m3u8 URL, name and no-vtt flag to the listener and dismisses the sheet, while the close
 * button only dismisses.
 */
package com.belbedor.learn.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.VideoAnimationBean;
import com.belbedor.learn.databinding.DlnaSwitchSubtitlesDialogBinding;
import com.belbedor.learn.ui.adapter.DlnaSwitchSubtitlesAdapter;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/** 切换字幕dialog对话框 */
@SuppressLint("SetTextI18n")
public class DlnaSwitchSubtitlesDialog extends BottomPopupView {

    private DlnaSwitchSubtitlesDialogBinding mBinding;
    private final Context mContext;
    private final List<VideoAnimationBean> mList; //数据
    /**
     * This starts as the stored dlnaSrtType value and is remapped in onCreate before the adapter
     * receives it.
     */
    private int mDlnaType;

    private OnDlnaSwitchSubtitlesListener mOnParseItemClickListener;

    public DlnaSwitchSubtitlesDialog(Context context, List<VideoAnimationBean> list) {
        super(context);
        mContext = context;
        mList = list;
        // The value is read at construction, so a change to dlnaSrtType made later is not seen by
        // this instance.
        mDlnaType = MMKVUtils.INSTANCE.getInt("dlnaSrtType");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DlnaSwitchSubtitlesDialogBinding.bind(getPopupImplView());

        // Values 0 and 3 are swapped and all others pass through, so a stored 0 becomes 3, a
        // stored 3 becomes 0 and a stored 2 stays 2.
        mDlnaType = (mDlnaType == 0) ? 3 : ((mDlnaType == 3) ? 0 : mDlnaType);

        // The notice replaces the layout's title only when the check below finds no entry with
        // subtitles.
        if (isHaveOneSubtitles()) mBinding.subtitlesSwitchTitle.setText("当前章节暂无有字幕投屏资源，目前有字幕投屏资源正在加紧制作中，后续会持续更新。选择后将会被设置为默认投屏字幕语言。");

        mBinding.subtitlesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DlnaSwitchSubtitlesAdapter subtitlesAdapter = new DlnaSwitchSubtitlesAdapter(mContext, mList,mDlnaType);
        mBinding.subtitlesRecyclerView.setAdapter(subtitlesAdapter);
        subtitlesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mOnParseItemClickListener != null) {
                    // The entry is read from mList by position, so mList must be the same list the
                    // adapter displays.
                    mOnParseItemClickListener.setDlnaData(mList.get(position).getM3u8_url(), mList.get(position).getName(), mList.get(position).getIs_not_vtt());
                }
                // The sheet is dismissed even when no listener is set.
                dismiss();
            }
        });

        mBinding.subtitlesSwitchCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /** 检测是否有未禁用字幕选择 */
    private boolean isHaveOneSubtitles() {
        // The result starts true, so a null or empty list counts as having no subtitles.
        boolean isSubtitles = true;
        if (StringUtil.isListNotEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                // Any single entry whose is_not_vtt is not 1 ends the loop with false; for example
                // flags 1, 1, 0 give false and 1, 1 give true.
                if (mList.get(i).getIs_not_vtt() != 1) {
                    isSubtitles = false;
                    break;
                }
            }
        }
        return isSubtitles;
    }

    /** 点击回调 */
    public void setOnDlnaSwitchSubtitlesListener(OnDlnaSwitchSubtitlesListener onParseItemClickListener) {
        this.mOnParseItemClickListener = onParseItemClickListener;
    }

    /**
     * The third argument carries the entry's is_not_vtt flag unchanged.
     */
    public interface OnDlnaSwitchSubtitlesListener {
        void setDlnaData(String url ,String name,int isNorVtt);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dlna_switch_subtitles_dialog;
    }

}
