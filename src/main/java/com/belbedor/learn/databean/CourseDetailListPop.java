/*
 * Bottom sheet for picking one of five rows, numbered 0 to 4, and one of three content filters,
 * numbered 0, 1 and 2. The constructor sets the starting row and filter. onCreate shows the check
 * image for the current row and highlights the current filter. onClick updates the shared
 * position_s and contenttype fields and passes both to the listener. A filter tap leaves the sheet
 * open so a row can still be chosen, while a row tap reports its choice and closes the sheet. Taps
 * made before a listener is set only change the local fields.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CourseDetailListPop extends BottomPopupView implements View.OnClickListener {
    private int position_s;
    private String[] popdatalist_s;
    private int paixuPosition = 0;
    public Context mContext;
    private PopListSettingPopAdapter adapter;
    private int contenttype;
    private ShapeTextView stv_all;
    private ShapeTextView stv_yidu;
    private ShapeTextView stv_weidu;

    /**
     * position_s decides which of the five check images is visible. contenttype decides which
     * filter button is highlighted; for example, contenttype 2 highlights stv_weidu.
     */
    public CourseDetailListPop(Context context, int position_s, int contenttype) {
        super(context);
        this.position_s = position_s;
        mContext = context;
        this.contenttype = contenttype;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        ConstraintLayout ll_0 = findViewById(R.id.ll_0);
        ConstraintLayout ll_1 = findViewById(R.id.ll_1);
        ConstraintLayout ll_2 = findViewById(R.id.ll_2);
        ConstraintLayout ll_3 = findViewById(R.id.ll_3);
        ConstraintLayout ll_4 = findViewById(R.id.ll_4);

        ImageView iv_list = findViewById(R.id.iv_list);
        ImageView iv_list_1 = findViewById(R.id.iv_list_1);
        ImageView iv_list_2 = findViewById(R.id.iv_list_2);
        ImageView iv_list_3 = findViewById(R.id.iv_list_3);
        ImageView iv_list_4 = findViewById(R.id.iv_list_4);


        stv_all = findViewById(R.id.stv_all);
        stv_yidu = findViewById(R.id.stv_yidu);
        stv_weidu = findViewById(R.id.stv_weidu);
        // The three filter views must be assigned before this call, because setShapeColor uses all
        // of them.
        setShapeColor(contenttype);


        // When position_s is between 0 and 4, exactly one check image is visible; any other value
        // hides all five.
        iv_list.setVisibility(position_s == 0 ? View.VISIBLE : View.GONE);
        iv_list_1.setVisibility(position_s == 1 ? View.VISIBLE : View.GONE);
        iv_list_2.setVisibility(position_s == 2 ? View.VISIBLE : View.GONE);
        iv_list_3.setVisibility(position_s == 3 ? View.VISIBLE : View.GONE);
        iv_list_4.setVisibility(position_s == 4 ? View.VISIBLE : View.GONE);

        // Cancel only dismisses the sheet and does not call the listener, so the caller keeps its
        // previous row and filter.
        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });

        ll_0.setOnClickListener(this);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        stv_all.setOnClickListener(this);
        stv_yidu.setOnClickListener(this);
        stv_weidu.setOnClickListener(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Returning true marks the back press as handled, so the back key does not close the sheet.
     */
    @Override
    protected boolean onBackPressed() {
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.coursedetaillist_pop;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Returns this so the call can be chained onto construction, for example new
     * CourseDetailListPop(ctx, 0, 0).setOnItemClickListener(l).
     */
    public CourseDetailListPop setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * A filter tap sets contenttype, restyles the buttons and reports the unchanged position_s. A
     * row tap sets position_s and reports that row with the current contenttype. For example, with
     * contenttype 1, tapping ll_3 calls onItemClick(3, 1) and then closes the sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_all:
                // The field is set before the listener runs, so both the reported contentType and
                // any later row tap carry the new filter.
                contenttype = 0;
                setShapeColor(0);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position_s,contenttype);
                }
                break;
            case R.id.stv_yidu:
                contenttype = 1;
                setShapeColor(1);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position_s,contenttype);
                }
                break;
            case R.id.stv_weidu:
                contenttype = 2;
                setShapeColor(2);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position_s,contenttype);
                }
                break;
            // Row cases pass the row's fixed index to the listener and then dismiss the sheet,
            // unlike the filter cases, which leave it open.
            case R.id.ll_0:
                position_s = 0;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(0,contenttype);
                }
                dismiss();
                break;
            case R.id.ll_1:
                position_s = 1;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(1,contenttype);
                }
                dismiss();
                break;
            case R.id.ll_2:
                position_s = 2;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(2,contenttype);
                }
                dismiss();
                break;
            case R.id.ll_3:
                position_s = 3;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(3,contenttype);
                }
                dismiss();
                break;
            case R.id.ll_4:
                position_s = 4;
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(4,contenttype);
                }
                dismiss();
                break;
        }
    }


    /**
     * Highlights one filter button with a white fill and black text, and gives the other two the
     * color_999999 text and the other fill value. Type 0 highlights stv_all, 1 highlights stv_yidu
     * and 2 highlights stv_weidu; any other value changes nothing.
     */
    public void setShapeColor(int type) {
        switch (type) {
            case 0:
                // Each case restyles all three buttons, so whichever button was highlighted
                // before, exactly one is highlighted afterwards.
                stv_all.getShapeDrawableBuilder().setSolidColor(0xffffffff).setStrokeColor(0xffffffff).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_all.setTextColor(getResources().getColor(R.color.black));
                stv_yidu.getShapeDrawableBuilder().setSolidColor(0xF5F6F7).setStrokeColor(0xF5F6F7).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_yidu.setTextColor(getResources().getColor(R.color.color_999999));
                stv_weidu.getShapeDrawableBuilder().setSolidColor(0xF5F6F7).setStrokeColor(0xF5F6F7).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_weidu.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 1:
                stv_yidu.getShapeDrawableBuilder().setSolidColor(0xffffffff).setStrokeColor(0xffffffff).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_yidu.setTextColor(getResources().getColor(R.color.black));
                stv_weidu.getShapeDrawableBuilder().setSolidColor(0xF5F6F7).setStrokeColor(0xF5F6F7).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_weidu.setTextColor(getResources().getColor(R.color.color_999999));
                stv_all.getShapeDrawableBuilder().setSolidColor(0xF5F6F7).setStrokeColor(0xF5F6F7).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_all.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case 2:
                stv_weidu.getShapeDrawableBuilder().setSolidColor(0xffffffff).setStrokeColor(0xffffffff).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_weidu.setTextColor(getResources().getColor(R.color.black));
                stv_yidu.getShapeDrawableBuilder().setSolidColor(0xF5F6F7).setStrokeColor(0xF5F6F7).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_yidu.setTextColor(getResources().getColor(R.color.color_999999));
                stv_all.getShapeDrawableBuilder().setSolidColor(0xF5F6F7).setStrokeColor(0xF5F6F7).intoBackground();//设置背景色，如果要设置圆角就在这里
                stv_all.setTextColor(getResources().getColor(R.color.color_999999));
                break;
        }
    }

    /**
     * Receives the row index (0 to 4) and the filter (0 to 2) after every row tap or filter tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,int contentType);
    }

}
