/*
 * Binds word categories as rows, each with a title, a checked icon, an expand arrow and a nested
 * list of that category's words. Only the row whose layout position equals mShowItems shows its
 * nested list, and only when that list is non-empty. setShowItems changes that index but leaves
 * the refresh to the caller. Each row's nested WordsTrainingUnitDataAdapter is built on first bind
 * and cached in the RecyclerView's tag. On later binds it is refilled with setNewInstance, so
 * recycled rows reuse it.
 */
package com.belbedor.learn.ui.word.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbedor.learn.R;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.ui.word.bean.WordsBean;

import java.util.List;

public class WordsTrainingUnitAdapter extends BaseQuickAdapter<WordClassifyBean, BaseViewHolder> {

    private Context mContext;

    private List<WordClassifyBean> mList;

    /**
     * Position of the expanded row; -1 means no row is expanded.
     */
    private int mShowItems = -1;

    public WordsTrainingUnitAdapter(Context context, List<WordClassifyBean> mList) {
        super(R.layout.words_list_training_item, mList);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, WordClassifyBean bean) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The tag holds the nested adapter created for this row view; null means this view has not
        // been bound before.
        WordsTrainingUnitDataAdapter unitDataAdapter = (WordsTrainingUnitDataAdapter) recyclerView.getTag();
        if (unitDataAdapter == null) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            WordsTrainingUnitDataAdapter mUnitDataAdapter = new WordsTrainingUnitDataAdapter(mContext, bean.getWords());
            recyclerView.setAdapter(mUnitDataAdapter);
            recyclerView.setTag(mUnitDataAdapter);
            // Tapping a word flips its checked flag and redraws only that child row. The
            // category's own checked flag is left unchanged.
            mUnitDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // getItem reads the adapter's current data, so after a later setNewInstance
                    // this same listener acts on the newly bound category's words.
                    WordsBean item = mUnitDataAdapter.getItem(position);
                    item.setChecked(!item.isChecked());
                    mUnitDataAdapter.notifyItemChanged(position);
                }
            });
        } else {
            unitDataAdapter.setNewInstance(bean.getWords());
        }
        // Example: with mShowItems at 2, the row at position 2 shows its list if it has words.
        // Every other row, and row 2 when it has no words, is GONE.
        recyclerView.setVisibility(mShowItems == holder.getLayoutPosition() && StringUtil.isListNotEmpty(bean.getWords()) ? View.VISIBLE : View.GONE);
        holder.setText(R.id.words_training_item_title, bean.getCat_name());
        holder.setImageResource(R.id.words_training_item_sel_btn, (bean.isChecked() ? R.drawable.words_training_sel_icon : R.drawable.words_training_nol_icon));
        holder.setImageResource(R.id.words_training_item_img, (mShowItems == holder.getLayoutPosition() ? R.drawable.shouqi : R.drawable.shouqi_down));
    }

    /**
     * Toggles the expanded row. With mShowItems at 2, setShowItems(2) sets it to -1, while
     * setShowItems(4) sets it to 4 and so collapses row 2. No notify is issued here.
     */
    public void setShowItems(int showItems) {
        if (showItems == mShowItems) {
            mShowItems = -1;
        } else {
            mShowItems = showItems;
        }
    }
}
