/*
 * Drop-down popup with a partial shadow that lists word categories in a wrapping flexbox layout,
 * marks the one at the given index as selected, and reports the tapped position before closing
 * itself. The constructor only stores the list and index; onCreate, run by the popup library when
 * the content is built, creates the adapter from them. The listener is read only when an item is
 * tapped, so it can be set any time before then.
 */
package com.belbedor.learn.ui.word.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belbedor.learn.R;
import com.belbedor.learn.ui.word.adapter.WordPopupClassifyAdapter;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class WordClassifyPopupView extends PartShadowPopupView {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private WordPopupClassifyAdapter mRecyclerAdapter;
    private List<WordClassifyBean> mList = new ArrayList<>();
    /**
     * Position marked as selected when the popup opens.
     */
    private int mCheckIndex = 0;
    private onWordClassifyClickListener mOnWordClassifyClickListener;

    public WordClassifyPopupView(Context context, List<WordClassifyBean> list, int checkIndex) {
        super(context);
        this.mContext = context;
        // Keeps the caller's list reference in place of the empty default list.
        this.mList = list;
        this.mCheckIndex = checkIndex;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new FlexboxLayoutManager(mContext));
        mRecyclerAdapter = new WordPopupClassifyAdapter(mContext, mList);
        mRecyclerAdapter.setCheckItem(mCheckIndex);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mOnWordClassifyClickListener != null) {
                    mOnWordClassifyClickListener.onWordClassify(position);
                }
                dismiss();
            }
        });
    }

    public void setWordClassifyClickListener(onWordClassifyClickListener onWordClassifyClickListener) {
        this.mOnWordClassifyClickListener = onWordClassifyClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.word_classify_popup_view;
    }

    public interface onWordClassifyClickListener {
        void onWordClassify(int classifyType);
    }

}
