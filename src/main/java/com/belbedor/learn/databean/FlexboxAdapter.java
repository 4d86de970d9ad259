/*
 * RecyclerView adapter that shows each EnWordBean as its name plus a score badge, colouring both
 * by the band the score falls in. Single and double taps on a row become listener callbacks. The
 * list reference is held as passed in and is replaced wholesale by updateList, which triggers a
 * full rebind, and setTextColor changes the default word colour in the same way.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;

import java.util.ArrayList;
import java.util.List;

public class FlexboxAdapter extends RecyclerView.Adapter<FlexboxAdapter.ViewHolder> {

    private List<EnWordBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * Default word colour, used until a score band overrides it and for any negative score other
     * than -1.
     */
    private int textColor = Color.parseColor("#333333");

    public FlexboxAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public FlexboxAdapter(Context context, List<EnWordBean> list) {
        this.context = context;
        dataList = list;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list only show after
     * another notify call.
     */
    public void updateList(List<EnWordBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPoint;
        TextView tvEnWord;
        LinearLayout mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPoint = itemView.findViewById(R.id.tv_point_text);
            tvEnWord = itemView.findViewById(R.id.tv_en_text);
            mItemView = itemView.findViewById(R.id.words_en_view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_en_words, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EnWordBean bean = dataList.get(position);
        holder.tvEnWord.setText(bean.name);

        // The default colour is reset first, because a recycled holder still carries the colour
        // from its previous word.
        holder.tvEnWord.setTextColor(textColor);

        // point is a boxed Integer and setText runs before the null check, so a null score writes
        // "null" into the badge, which the else branch then hides.
        holder.tvPoint.setText(String.valueOf(bean.point));
        if (bean.point != null) {
            // The badge is made visible again because a recycled holder may have hidden it for an
            // earlier word.
            holder.tvPoint.setVisibility(View.VISIBLE);

            // The bands are 75 and up green, 25 to 74 yellow, and 0 to 24 red, each colouring the
            // badge and the word. For example, 30 fails the first test and lands in yellow. -1
            // hides the badge and uses the fixed dark colour.
            if (bean.point >= 75) {//3档 绿色
                holder.tvPoint.setBackgroundResource(R.drawable.text_green_bg);
                holder.tvEnWord.setTextColor(context.getResources().getColor(R.color.color_12bd61));
            } else if (bean.point >= 25) { //2档  黄色
                holder.tvPoint.setBackgroundResource(R.drawable.text_yellow_bg);
                holder.tvEnWord.setTextColor(context.getResources().getColor(R.color.color_ffad00));
            } else if (bean.point >= 0) {//1档  红色
                holder.tvPoint.setBackgroundResource(R.drawable.text_red_bg);
                holder.tvEnWord.setTextColor(context.getResources().getColor(R.color.color_ff2900));
            } else if (bean.point == -1) {//黑色
                holder.tvEnWord.setTextColor(Color.parseColor("#333333"));
                holder.tvPoint.setVisibility(View.GONE);
            } else {
                holder.tvEnWord.setTextColor(textColor);
                holder.tvPoint.setVisibility(View.GONE);
            }
        } else {
            holder.tvPoint.setVisibility(View.GONE);
        }


        // A new listener and GestureDetector are built on every bind. The single tap fires only
        // after the detector rules out a double tap, so onItemClick arrives with a short delay,
        // while onItemTwoClick receives this row's word name.
        GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemTwoClick(bean.name);
                }
                return true;
            }
        };
        GestureDetector detector = new GestureDetector(holder.itemView.getContext(), listener);
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the row, so the detector sees the whole
                // gesture and the view's own click handling never runs.
                detector.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Forces a full rebind, but rows with a score of 0 or more, or of -1, still take their band
     * colour instead.
     */
    public void setTextColor(int color) {
        textColor = color;
        notifyDataSetChanged();
    }

    /**
     * onItemClick carries no position or word, and only the double tap passes the name.
     */
    public interface OnItemClickListener {
        void onItemClick();
        void onItemTwoClick(String name);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
