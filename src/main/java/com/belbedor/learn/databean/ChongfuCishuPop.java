/*
 * Centered popup for choosing how often a video segment repeats and what happens after it. It
 * loads the saved count and mode from MMKVUtils and lets the user type a count up to 1000 or pick
 * the infinite, next-segment or pause option. setRepeatNumType redraws the three options after
 * each choice. Counts above 1000 mean infinite and are stored as 10000. Confirm saves the count,
 * hands the count and mode to the listener and closes; cancel closes without saving the count.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.belbedor.learn.R;
import com.belbedor.learn.databinding.ChongfucishuPopBinding;
import com.belbedor.learn.utils.MMKVUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 重复次数设置弹窗
 */
public class ChongfuCishuPop extends CenterPopupView {
    public Context context;

    private String content;
    private String[] popdatalist_s;
    private int position;
    private PopListSettingPopAdapter adapter;
    private ChongfucishuPopBinding mBinding;
    /**
     * Repeat count; any value above 1000 marks the infinite option, and the popup uses 10000 for
     * it.
     */
    private int mVideoRepeatNum;
    private boolean mVideoRepeatType = false;

    public ChongfuCishuPop(@NonNull Context context) {
        super(context);
        this.position = position;
        this.context = context;
        this.content = content;
        this.popdatalist_s = popdatalist_s;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chongfucishu_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = ChongfucishuPopBinding.bind(getPopupImplView());

        mVideoRepeatType = MMKVUtils.INSTANCE.getBoolean("videoRepeatType");
        // A stored 0 is read as no saved count and becomes 10000, so the popup opens on the
        // infinite option.
        mVideoRepeatNum = MMKVUtils.INSTANCE.getInt("videoRepeatNum") == 0 ? 10000 : MMKVUtils.INSTANCE.getInt("videoRepeatNum");

        // An infinite count leaves the box empty; setSelection then puts the cursor after any
        // digits shown.
        mBinding.setChongfuNum.setText(mVideoRepeatNum <= 1000 ? mVideoRepeatNum + "" : "");
        mBinding.setChongfuNum.setSelection(mBinding.setChongfuNum.getText().toString().length());

        mBinding.setChongfuNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtil.isNullOrEmpty(s.toString())) {
                    mBinding.setChongfuNum.setCursorVisible(true);
                    // 判断是否大于最大数值
                    if (Integer.parseInt(s.toString()) > 1000) {
                        // setText re-enters this watcher, and the second pass sees 1000, which is
                        // not above the cap, so the loop stops. Typing 1500 ends as 1000 with the
                        // cursor after the fourth digit.
                        mBinding.setChongfuNum.setText("1000");
                        mBinding.setChongfuNum.setSelection(4);
                    }
                } else {
                    mBinding.setChongfuNum.setCursorVisible(false);
                }

                // 判断小数点后是否大于2位
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    // Keeps at most two digits after a point, so 1.234 becomes 1.23.
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    mBinding.setChongfuNum.setText(s);
                    mBinding.setChongfuNum.setSelection(s.length());
                }
                // 判断首位是否是.号，小数点前默认添加0
                if (s.toString().trim().substring(0).equals(".")) {
                    // A lone point becomes 0. with the cursor after it.
                    s = "0" + s;
                    mBinding.setChongfuNum.setText(s);
                    mBinding.setChongfuNum.setSelection(2);
                }
                // 判断首位是否为0
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // A leading zero followed by a digit cuts the text to just the zero, so 07
                    // becomes 0, while 0.5 is left alone.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        mBinding.setChongfuNum.setText(s.subSequence(0, 1));
                        mBinding.setChongfuNum.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.videoRepeatOverInfiniteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects infinite without touching the stored mode, so the current mode is kept
                // for when a finite count is chosen again.
                mVideoRepeatNum = 10000;
                setRepeatNumType();
            }
        });

        /*mVideoRepeatType : true:全部播完下一段再重复 ； false：重复到下一段暂停   mVideoRepeatNum 播放次数*/
        mBinding.videoRepeatOverNextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box falls back to 3 repeats. The count is saved only on confirm, but
                // the mode is saved right away, so a later cancel keeps the new mode.
                mVideoRepeatNum = StringUtil.isNullOrEmpty(mBinding.setChongfuNum.getText().toString()) ? 3 : Integer.parseInt(mBinding.setChongfuNum.getText().toString());
                mVideoRepeatType = true;
                MMKVUtils.INSTANCE.put("videoRepeatType", true);
                setRepeatNumType();
            }
        });

        mBinding.videoRepeatOverPauseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoRepeatNum = StringUtil.isNullOrEmpty(mBinding.setChongfuNum.getText().toString()) ? 3 : Integer.parseInt(mBinding.setChongfuNum.getText().toString());
                mVideoRepeatType = false;
                MMKVUtils.INSTANCE.put("videoRepeatType", false);
                setRepeatNumType();
            }
        });

        mBinding.tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // A finite count is re-read from the box, so digits edited after picking a
                    // mode still count; an infinite count keeps 10000. Nothing is saved unless a
                    // listener is set, and the popup closes either way.
                    if (mVideoRepeatNum <= 1000) {
                        mVideoRepeatNum = StringUtil.isNullOrEmpty(mBinding.setChongfuNum.getText().toString()) ? 3 : Integer.parseInt(mBinding.setChongfuNum.getText().toString());
                    }
                    MMKVUtils.INSTANCE.put("videoRepeatNum", mVideoRepeatNum);
                    mOnItemClickListener.onItemClick(mVideoRepeatNum, mVideoRepeatType);
                }
                dismiss();
            }
        });

        mBinding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChongfuCishuPop.this.dismiss();
            }
        });

        // Marks the option matching the loaded values once the views are bound.
        setRepeatNumType();
    }

    private void setRepeatNumType() {
        // Every option is reset to unselected first, so exactly one ends up marked.
        mBinding.videoRepeatOverInfiniteImg.setVisibility(View.INVISIBLE);
        mBinding.videoRepeatOverInfiniteTv.setTextColor(Color.parseColor("#666666"));
        mBinding.videoRepeatOverNextImg.setVisibility(View.INVISIBLE);
        mBinding.videoRepeatOverNextTv.setTextColor(Color.parseColor("#666666"));
        mBinding.videoRepeatOverPauseImg.setVisibility(View.INVISIBLE);
        mBinding.videoRepeatOverPauseTv.setTextColor(Color.parseColor("#666666"));

        if (mVideoRepeatNum > 1000) {
            mBinding.videoRepeatOverInfiniteImg.setVisibility(View.VISIBLE);
            mBinding.videoRepeatOverInfiniteTv.setTextColor(Color.parseColor("#F40001"));
        } else {
            mBinding.videoRepeatOverNextImg.setVisibility(mVideoRepeatType? View.VISIBLE: View.INVISIBLE);
            mBinding.videoRepeatOverNextTv.setTextColor(mVideoRepeatType? Color.parseColor("#F40001") : Color.parseColor("#666666"));
            mBinding.videoRepeatOverPauseImg.setVisibility(!mVideoRepeatType? View.VISIBLE: View.INVISIBLE);
            mBinding.videoRepeatOverPauseTv.setTextColor(!mVideoRepeatType? Color.parseColor("#F40001") : Color.parseColor("#666666"));
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", " onDismiss");
    }

    @Override
    protected boolean onBackPressed() {
        //禁用返回按钮
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        // Returning true consumes the back key, so it does not close the popup.
        return true;
    }

    // 1.自定义ItemClick接口及其set方法
    public interface OnItemClickListener {
        /**
         * Receives the confirmed count, which is above 1000 for infinite, and the mode flag.
         */
        void onItemClick(int mVideoRepeatNum, boolean mVideoRepeatType);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
}
