/*
 * Binds the words of a video caption as rows and turns taps into callbacks. A row whose text
 * equals the marker string "[解析]" is treated specially: it is always blue, its image shows only
 * while `mCheckItem` is true, and double taps on it are ignored. The setters only store display
 * options, which take effect the next time rows are bound. Each bind sets the colour, typeface,
 * bold style and size, then fits a `GestureDetector` that tells single taps from double taps.
 */
package com.belbedor.learn.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.EnWordBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.utils.MMKVUtils;

import java.util.List;

public class VideoCaptionsAdapter extends BaseQuickAdapter<EnWordBean, BaseViewHolder> {
    private Context mContext;
    private List<EnWordBean> mList;
    private boolean mCheckItem = false;
    /**
     * Colour string read by `Color.parseColor` for non-marker words whenever `mCheckItem` is true.
     */
    private String mTextColor;
    private String mTextFonts;
    /**
     * Size index: 0 to 3 map to `sp_18`, `sp_22`, `sp_26` and `sp_30`. It starts at 1.
     */
    private int mTextSize = 1;
    private OnItemClickListener mOnItemClickListener;

    public VideoCaptionsAdapter(@NonNull Context context, @Nullable List<EnWordBean> list) {
        super(R.layout.video_captions_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, EnWordBean enWordBean) {

        TextView textView = holder.getView(R.id.captions_en_text);
        textView.setText(!StringUtil.isNullOrEmpty(enWordBean.name)?enWordBean.name:"");

        // The image is hidden for every ordinary word. For the marker row, it is hidden unless
        // `mCheckItem` is true.
        holder.setGone(R.id.captions_en_img,("[解析]".equals(enWordBean.name))?(!mCheckItem):true);
        if ("[解析]".equals(enWordBean.name)){
            holder.setTextColor(R.id.captions_en_text, Color.parseColor("#0056FF"));
        } else {
            holder.setTextColor(R.id.captions_en_text, (mCheckItem) ? Color.parseColor(mTextColor) : Color.BLACK);
        }


        // With no font name set, the typeface stays null and `setTypeface` uses the default family
        // in the chosen style.
        Typeface typeface = null;
        if(!StringUtil.isNullOrEmpty(mTextFonts)){
            // The file is looked up as `fonts/<name>` in assets. "Baskerville" and "Palatino" use
            // the ".ttc" extension and every other name uses ".ttf".
            String fontTs = ("Baskerville".equals(mTextFonts)||"Palatino".equals(mTextFonts))?".ttc":".ttf";
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/"+mTextFonts+fontTs);
        }

        // When the stored "isFontBold" flag is true the style is `NORMAL`; otherwise it is `BOLD`.
        textView.setTypeface(typeface,MMKVUtils.INSTANCE.getBoolean("isFontBold")?Typeface.NORMAL:Typeface.BOLD);

        // An index outside 0 to 3 matches no case, so the view keeps whatever size it had before.
        switch (mTextSize){
            case 0:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.sp_18));
                break;
            case 1:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.sp_22));
            break;
            case 2:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.sp_26));
            break;
            case 3:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimension(R.dimen.sp_30));
                break;
        }

        // A new listener is built per bind and captures this row's bean, so callbacks report the
        // word currently bound to the view.
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap passes the word to `onItemTwoClick`, except on the marker row.
                if (mOnItemClickListener != null && !"[解析]".equals(enWordBean.name)) {
                    mOnItemClickListener.onItemTwoClick(enWordBean.name);
                }
                return true;
            }
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnItemClickListener != null) {
                    // A confirmed single tap reports whether the tapped row is the marker row.
                    mOnItemClickListener.onItemClick("[解析]".equals(enWordBean.name));
                }
                return true;
            }
        };

        GestureDetector gestureDetector = new GestureDetector(holder.itemView.getContext(), listener);
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The listener returns true for every event, which consumes the whole touch
                // sequence so the detector sees each down and up it needs to recognise taps.
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * Like the other setters here, this only stores the value. Rows change once they are rebound.
     */
    public void setCheckItem(boolean check) {
        this.mCheckItem = check;
    }
    public void setWordSize(int wordSize) {
        this.mTextSize = wordSize;
    }
    public void setWordColor(String wordColor) {
        this.mTextColor = wordColor;
    }
    public void setWordFonts(String wordFonts) {
        this.mTextFonts = wordFonts;
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for single taps, which carry whether the row is the marker, and for double taps,
     * which carry the tapped word.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean isUiVisibil);

        void onItemTwoClick(String title);
    }
}
