/*
 * Binds catalog entities into rows showing a title, a study count and a progress label. Only the
 * row at `selectedPosition` shows its title, in orange; every other row hides its title. The
 * selected position is fixed when the adapter is constructed. updateList swaps in a new list and
 * redraws every row.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.belbedor.learn.R;
import com.belbedor.learn.http.api.CatalogApi;

import java.util.ArrayList;
import java.util.List;

public class ZhangjiePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private  Context mContext;
  private List<CatalogApi.Entity> popdatalist = new ArrayList<>();
  private OnItemClickListener mOnItemClickListener;
  /**
   * Compared with each bound position. Nothing shown changes it after the constructor.
   */
  private int selectedPosition; // 记录当前选中的 item 的位置

  /**
   * The given list replaces the empty default and is used directly, so a null list fails as soon
   * as getItemCount is called.
   */
  public ZhangjiePopAdapter(Context context,List<CatalogApi.Entity> popdatalist,int position) {
    this.popdatalist = popdatalist;
    this.selectedPosition=position;
    this.mContext = context;
  }

  @androidx.annotation.NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with no parent means the row root's layout params from the XML are not applied.
    View view = View.inflate(parent.getContext(), R.layout.course_catalog_item, null);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewholder = (ViewHolder) holder;
    // The text is set even for rows that are then hidden, so a visible title always matches the
    // current entity.
    viewholder.catalog_title.setText(popdatalist.get(position).getBook_id());
    if (selectedPosition == position) {
      // 选中项显示标题
      viewholder.catalog_title.setVisibility(View.VISIBLE);
      // The colour is set in both branches because recycled holders keep the colour from their
      // previous binding.
      viewholder.catalog_title.setTextColor(mContext.getResources().getColor(R.color.color_ff570d));
    } else {
      // 未选中项隐藏标题
      viewholder.catalog_title.setVisibility(View.GONE);
      viewholder.catalog_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
    }
    //设置学习次数
    int count = popdatalist.get(position).getStudy_count();
    viewholder.time_count.setText(count+"");
    // Progress above zero shows a label capped at 100, so 42 gives `已学42%` and 150 gives `已学100%`.
    // Zero or less hides the label.
    if (popdatalist.get(position).getStudy_progress()>0) {
      viewholder.proportion.setVisibility(View.VISIBLE);
      viewholder.proportion.setText("已学"+(popdatalist.get(position).getStudy_progress()>100? 100:popdatalist.get(position).getStudy_progress())+"%");
    } else {
      viewholder.proportion.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return popdatalist.size();
  }

  /**
   * This replaces the list and rebinds every row. The selected position is not adjusted to the new
   * list.
   */
  public void updateList( List<CatalogApi.Entity> popdatalist) {
    this.popdatalist = popdatalist;
    notifyDataSetChanged();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public TextView catalog_title;
    public ShapeTextView proportion;
      public TextView time_count;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      catalog_title = itemView.findViewById(R.id.catalog_title);
      proportion = itemView.findViewById(R.id.proportion);
      time_count = itemView.findViewById(R.id.time_count);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(List<CatalogApi.Entity> datas, int position);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.mOnItemClickListener = onItemClickListener;
  }
}
