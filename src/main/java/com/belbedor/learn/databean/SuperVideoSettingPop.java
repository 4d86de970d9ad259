/*
 * A bottom popup that shows the dub mode, playback rate, neirong choice and gendu choice handed to
 * the constructor, highlights the current one in each group, and reports a change through
 * PopClickListener. onCreate binds the layout, styles every group from the fields, then installs
 * click handlers. Each handler writes its field, calls onSubmit with all four current values and
 * dismisses, so one tap commits one change. A mode change goes through setSwitchMode, which asks
 * for confirmation in a MessageDialog before it touches mDunType. The fields are the only shared
 * state, and a tap is reported only if a listener was set beforehand.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.databinding.SupervideosettingpopBinding;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * XPopup's BottomPopupView inflates getImplLayoutId as the popup content and then calls onCreate,
 * so no view exists before onCreate runs.
 */
public class SuperVideoSettingPop extends BottomPopupView {

    private Context mContext;
    private int mDunType; // 0 练习 1 配音
    /**
     * Playback rate; the layout offers six, 0.5 to 1.75 in steps of 0.25, mapped in order to
     * tvBeisu1 through tvBeisu6.
     */
    private float beiSu_select;
    /**
     * Index 0 to 3 of the selected label among tvNeirong1 through tvNeirong4.
     */
    private int neirong_select;
    /**
     * 0 selects tvGenduHuifang and 1 selects tvYingcang.
     */
    private int gendu_select;
    /**
     * Null until onCreate binds it; every view access goes through it.
     */
    private SupervideosettingpopBinding mBinding;
    /**
     * Label for synthesisDescBtn; null or empty falls back to the built-in text.
     */
    private String mDubbindText;
    /**
     * Passed unchanged to StringUtil.setJumpUrl when synthesisDescBtn is tapped.
     */
    private String mDubbindTextUrl;

    /**
     * Only stores the starting state; nothing is styled here because the views are not inflated
     * until onCreate.
     */
    public SuperVideoSettingPop(Context context, int mDunType, float beiSu_select, int neirong_select, int gendu_select, String mDubbindText, String mDubbindTextUrl) {
        super(context);
        mContext = context;
        this.mDunType = mDunType;
        this.beiSu_select = beiSu_select;
        this.neirong_select = neirong_select;
        this.gendu_select = gendu_select;
        this.mDubbindText = mDubbindText;
        this.mDubbindTextUrl = mDubbindTextUrl;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // 绑定视图
        mBinding = SupervideosettingpopBinding.bind(getPopupImplView());
        mBinding.ivGuanbi.setOnClickListener(v -> dismiss());
        // These three colours are shared by the initial styling and by every click handler below;
        // the lambdas can capture them because they are effectively final.
        int qian = Color.parseColor("#FFFFFF");
        int hei = Color.parseColor("#000000");
        int lv = Color.parseColor("#12bd61");
        setSwitchModeView();

        mBinding.synthesisDescBtn.setText(!StringUtil.isNullOrEmpty(mDubbindText) ? mDubbindText : "配音模式说明");
        // beiSu_select is a float compared with double literals. Each of 0.5, 0.75, 1, 1.25, 1.5
        // and 1.75 is exact in binary, so 1.25f widens to exactly 1.25 and matches. Any other
        // value, such as 1.1f, matches no branch and leaves all six labels in their layout
        // colours.
        if (0.5 == beiSu_select) {
            mBinding.tvBeisu1.setTextColor(lv);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(hei);
        } else if (0.75 == beiSu_select) {
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(lv);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(hei);
        } else if (1 == beiSu_select) {
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(lv);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(hei);
        } else if (1.25 == beiSu_select) {
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(lv);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(hei);
        } else if (1.5 == beiSu_select) {
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(lv);
            mBinding.tvBeisu6.setTextColor(hei);
        } else if (1.75 == beiSu_select) {
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(lv);
        }

        // Only 0 and 1 are handled; any other value leaves both labels as the layout defines them.
        if (gendu_select == 0) {
            mBinding.tvGenduHuifang.setTextColor(qian);
            mBinding.tvGenduHuifang.setBackgroundResource(R.drawable.tv_video_setting_bg);
            mBinding.tvYingcang.setTextColor(hei);
            mBinding.tvYingcang.setBackgroundResource(R.drawable.tv_video_setting_bg_w);
        } else if (1 == gendu_select) {
            mBinding.tvYingcang.setTextColor(qian);
            mBinding.tvYingcang.setBackgroundResource(R.drawable.tv_video_setting_bg_r);
            mBinding.tvGenduHuifang.setTextColor(hei);
            mBinding.tvGenduHuifang.setBackgroundResource(R.drawable.tv_video_setting_bg_l);
        }

        // The selected label gets the qian text colour and a filled background, and the others get
        // hei text with their unselected backgrounds; a value outside 0 to 3 changes nothing.
        if (neirong_select == 0) {
            mBinding.tvNeirong1.setTextColor(qian);
            mBinding.tvNeirong1.setBackgroundResource(R.drawable.tv_video_setting_bg);
            mBinding.tvNeirong2.setTextColor(hei);
            mBinding.tvNeirong2.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong3.setTextColor(hei);
            mBinding.tvNeirong3.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong4.setTextColor(hei);
            mBinding.tvNeirong4.setBackgroundResource(R.drawable.tv_video_setting_bg_w);
        } else if (1 == neirong_select) {
            mBinding.tvNeirong2.setTextColor(qian);
            mBinding.tvNeirong2.setBackgroundResource(R.drawable.tv_video_setting_bg_c_b);
            mBinding.tvNeirong1.setTextColor(hei);
            mBinding.tvNeirong1.setBackgroundResource(R.drawable.tv_video_setting_bg_l);
            mBinding.tvNeirong3.setTextColor(hei);
            mBinding.tvNeirong3.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong3.setTextColor(hei);
            mBinding.tvNeirong4.setTextColor(hei);
            mBinding.tvNeirong4.setBackgroundResource(R.drawable.tv_video_setting_bg_w);
        } else if (2 == neirong_select) {
            mBinding.tvNeirong3.setTextColor(qian);
            mBinding.tvNeirong3.setBackgroundResource(R.drawable.tv_video_setting_bg_c_b);
            mBinding.tvNeirong1.setTextColor(hei);
            mBinding.tvNeirong1.setBackgroundResource(R.drawable.tv_video_setting_bg_l);
            mBinding.tvNeirong2.setTextColor(hei);
            mBinding.tvNeirong2.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong4.setTextColor(hei);
            mBinding.tvNeirong4.setBackgroundResource(R.drawable.tv_video_setting_bg_w);
        } else if (3 == neirong_select) {
            mBinding.tvNeirong4.setTextColor(qian);
            mBinding.tvNeirong4.setBackgroundResource(R.drawable.tv_video_setting_bg_r);
            mBinding.tvNeirong1.setTextColor(hei);
            mBinding.tvNeirong1.setBackgroundResource(R.drawable.tv_video_setting_bg_l);
            mBinding.tvNeirong2.setTextColor(hei);
            mBinding.tvNeirong2.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong3.setTextColor(hei);
            mBinding.tvNeirong3.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
        }

        // Both mode buttons call setSwitchMode, which does nothing when the requested mode is
        // already active.
        mBinding.practiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchMode(0);
            }
        });

        mBinding.synthesisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSwitchMode(1);
            }
        });

        mBinding.synthesisDescBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtil.setJumpUrl(mContext, mDubbindTextUrl);
            }
        });

        // The handlers from here on follow one pattern: restyle the group, store the choice,
        // notify, dismiss. The listener gets the new value together with the unchanged others; for
        // example, tapping tvNeirong2 while the rate is 1.0 and gendu is 0 sends (mDunType, 1.0,
        // 1, 0).
        mBinding.tvNeirong1.setOnClickListener(view -> {
            mBinding.tvNeirong1.setTextColor(qian);
            mBinding.tvNeirong1.setBackgroundResource(R.drawable.tv_video_setting_bg);
            mBinding.tvNeirong2.setTextColor(hei);
            mBinding.tvNeirong2.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong3.setTextColor(hei);
            mBinding.tvNeirong3.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong4.setTextColor(hei);
            mBinding.tvNeirong4.setBackgroundResource(R.drawable.tv_video_setting_bg_w);
            // The field is updated before onSubmit so the callback reads the new choice.
            neirong_select = 0;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, beiSu_select, neirong_select, gendu_select);
            }
            // The popup closes even without a listener, so the tap then has no effect beyond
            // closing it.
            dismiss();
        });

        mBinding.tvNeirong2.setOnClickListener(view -> {
            mBinding.tvNeirong2.setTextColor(qian);
            mBinding.tvNeirong2.setBackgroundResource(R.drawable.tv_video_setting_bg_c_b);
            mBinding.tvNeirong1.setTextColor(hei);
            mBinding.tvNeirong1.setBackgroundResource(R.drawable.tv_video_setting_bg_l);
            mBinding.tvNeirong3.setTextColor(hei);
            mBinding.tvNeirong3.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong4.setTextColor(hei);
            mBinding.tvNeirong4.setBackgroundResource(R.drawable.tv_video_setting_bg_w);
            neirong_select = 1;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, beiSu_select, neirong_select, gendu_select);
            }
            dismiss();
        });

        mBinding.tvNeirong3.setOnClickListener(view -> {
            mBinding.tvNeirong3.setTextColor(qian);
            mBinding.tvNeirong3.setBackgroundResource(R.drawable.tv_video_setting_bg_r);
            mBinding.tvNeirong1.setTextColor(hei);
            mBinding.tvNeirong1.setBackgroundResource(R.drawable.tv_video_setting_bg_l);
            mBinding.tvNeirong2.setTextColor(hei);
            mBinding.tvNeirong2.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong4.setTextColor(hei);
            mBinding.tvNeirong4.setBackgroundResource(R.drawable.tv_video_setting_bg_w);
            neirong_select = 2;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, beiSu_select, neirong_select, gendu_select);
            }
            dismiss();
        });
        mBinding.tvNeirong4.setOnClickListener(view -> {
            mBinding.tvNeirong4.setTextColor(qian);
            mBinding.tvNeirong4.setBackgroundResource(R.drawable.tv_video_setting_bg_r);
            mBinding.tvNeirong1.setTextColor(hei);
            mBinding.tvNeirong1.setBackgroundResource(R.drawable.tv_video_setting_bg_l);
            mBinding.tvNeirong2.setTextColor(hei);
            mBinding.tvNeirong2.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            mBinding.tvNeirong3.setTextColor(hei);
            mBinding.tvNeirong3.setBackgroundResource(R.drawable.tv_video_setting_bg_c);
            neirong_select = 3;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, beiSu_select, neirong_select, gendu_select);
            }
            dismiss();
        });

        // Same pattern for the two-way gendu group; the neirong choice and the rate travel along
        // unchanged.
        mBinding.tvGenduHuifang.setOnClickListener(view -> {
            mBinding.tvGenduHuifang.setTextColor(qian);
            mBinding.tvGenduHuifang.setBackgroundResource(R.drawable.tv_video_setting_bg);
            mBinding.tvYingcang.setTextColor(hei);
            mBinding.tvYingcang.setBackgroundResource(R.drawable.tv_video_setting_bg_w);
            gendu_select = 0;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, beiSu_select, neirong_select, gendu_select);
            }
            dismiss();
        });

        mBinding.tvYingcang.setOnClickListener(view -> {
            mBinding.tvYingcang.setTextColor(qian);
            mBinding.tvYingcang.setBackgroundResource(R.drawable.tv_video_setting_bg_r);
            mBinding.tvGenduHuifang.setTextColor(hei);
            mBinding.tvGenduHuifang.setBackgroundResource(R.drawable.tv_video_setting_bg_l);
            gendu_select = 1;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, beiSu_select, neirong_select, gendu_select);
            }
            dismiss();
        });

        // Rate handlers pass the literal rather than the field, but it equals the value just
        // stored in beiSu_select.
        mBinding.tvBeisu1.setOnClickListener(view -> {
            mBinding.tvBeisu1.setTextColor(lv);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(hei);
            beiSu_select = 0.5f;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, 0.5f, neirong_select, gendu_select);
            }
            dismiss();
        });

        mBinding.tvBeisu2.setOnClickListener(view -> {
            mBinding.tvBeisu2.setTextColor(lv);
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(hei);
            beiSu_select = 0.75f;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, 0.75f, neirong_select, gendu_select);
            }
            dismiss();
        });

        mBinding.tvBeisu3.setOnClickListener(view -> {
            mBinding.tvBeisu3.setTextColor(lv);
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(hei);
            beiSu_select = 1f;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, 1f, neirong_select, gendu_select);
            }
            dismiss();
        });

        mBinding.tvBeisu4.setOnClickListener(view -> {
            mBinding.tvBeisu4.setTextColor(lv);
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            mBinding.tvBeisu6.setTextColor(hei);
            beiSu_select = 1.25f;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, 1.25f, neirong_select, gendu_select);
            }
            dismiss();
        });

        mBinding.tvBeisu5.setOnClickListener(view -> {
            mBinding.tvBeisu5.setTextColor(lv);
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            beiSu_select = 1.5f;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, 1.5f, neirong_select, gendu_select);
            }
            dismiss();
        });
        mBinding.tvBeisu6.setOnClickListener(view -> {
            mBinding.tvBeisu6.setTextColor(lv);
            mBinding.tvBeisu1.setTextColor(hei);
            mBinding.tvBeisu2.setTextColor(hei);
            mBinding.tvBeisu3.setTextColor(hei);
            mBinding.tvBeisu4.setTextColor(hei);
            mBinding.tvBeisu5.setTextColor(hei);
            beiSu_select = 1.75f;
            if (null != popClickListener) {
                popClickListener.onSubmit(mDunType, 1.75f, neirong_select, gendu_select);
            }
            dismiss();
        });


    }

    /**
     * The two tests differ: practiceBtn looks selected unless mDunType is 1, and synthesisBtn
     * unless it is 0. Only 0 and 1 therefore give exactly one highlighted button. The description
     * text switches only on the value 1.
     */
    private void setSwitchModeView() {
        mBinding.practiceBtn.setTextColor(mDunType == 1 ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        mBinding.practiceBtn.setBackgroundResource(mDunType == 1 ? R.drawable.tv_video_setting_bg_l : R.drawable.tv_video_setting_bg);
        mBinding.synthesisBtn.setTextColor(mDunType == 0 ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        mBinding.synthesisBtn.setBackgroundResource(mDunType == 0 ? R.drawable.tv_video_setting_bg_w : R.drawable.tv_video_setting_bg_r);
        mBinding.dubDescribeTv.setText(mDunType == 1 ? "限制每句的跟读时长，与原文句子时长一样，读完可以合成音/视频。" : "不限制句子的跟读时长，推荐平时练习使用");
    }

    /**
     * Choosing the active mode returns before any dialog is built, so no confirmation appears and
     * nothing is reported.
     */
    private void setSwitchMode(int type) {
        if (type == mDunType) {
            return;
        }
        // The span offsets below are character indices into this exact string. Editing the text
        // means recounting them, because setSpan throws IndexOutOfBoundsException if an end goes
        // past the length.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("切换模式会清除已有配音信息，配音时长需保持与原文句子时长一致，如果配音时修改配音倍速，配音文件会按照原文句子时长加速生成一倍速文件。是否切换？");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2900")), 14, 66, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 66, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The coloured message is used only when switching to mode 1; switching to mode 0 shows a
        // shorter plain message.
        new MessageDialog.Builder(getContext())
                .setTitle(type == 1 ? "配音模式" : "练习模式")
                .setMessage(type == 1 ? spannableString : "切换模式会清除已有配音信息，是否切换？")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setAutoDismiss(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // mDunType changes only on confirm. onCancel is empty, so a cancel leaves
                        // the mode, the listener and this popup untouched.
                        mDunType = type;
                        if (null != popClickListener) {
                            popClickListener.onSubmit(mDunType, beiSu_select, neirong_select, gendu_select);
                        }
                        // The popup closes right after reporting, so setSwitchModeView is not
                        // rerun for the new mode.
                        dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must be the one SupervideosettingpopBinding was generated from, or bind in
        // onCreate will fail to find its views.
        return R.layout.supervideosettingpop;
    }

    // 拦截返回按钮
    @Override
    protected boolean onBackPressed() {
        // Returning true consumes the back key, so pressing back shows this toast and leaves the
        // popup open.
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        return true; // 返回true表示已处理返回事件
    }

    /**
     * Optional; every notifying path checks it for null first.
     */
    private SuperVideoSettingPop.PopClickListener popClickListener;

    public void setPopClickListener(SuperVideoSettingPop.PopClickListener listener) {
        this.popClickListener = listener;
    }

    public interface PopClickListener {
        /**
         * Receives the full state on every change: mode, rate, neirong index and gendu index, with
         * only one of them different from before.
         */
        void onSubmit(int dunType, float beiSu_select, int neirong_select, int gendu_select);
    }

}
