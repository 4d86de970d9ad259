/*
 * Shows the second- and third-level categories under the first-level id passed in the arguments: a
 * top list of second-level categories and a bottom list of books under the checked one. A
 * successful top load checks its first entry and loads that entry's books; tapping another entry
 * moves the check and reloads the books. Tapping a book stores its id under "wordBookId" and calls
 * finish(), while a long press sends a collect request and toasts the server's message. mBookCatId
 * links each book response to the latest request, so an older answer cannot replace the current
 * list.
 */
package com.belbedor.learn.ui.word.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databinding.WordStackListFragmentBinding;
import com.belbedor.learn.http.api.WordBookCollectApi;
import com.belbedor.learn.http.api.WordThreeCatListApi;
import com.belbedor.learn.http.api.WordTwoCatListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.ui.word.adapter.WordStackBookAdapter;
import com.belbedor.learn.ui.word.adapter.WordStackClassifyAdapter;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * desc   : 词库列表
 */
public class WordStackListFragment extends BaseViewBindFragment<AppActivity, WordStackListFragmentBinding> {

    /**
     * Bundle key under which newInstance stores the first-level category id.
     */
    private static final String ID = "itemId";

    /**
     * First-level category id sent with the top-list request; it stays 0 when no arguments were
     * set.
     */
    private int itemId;

    private WordStackListFragmentBinding mBinding;

    private List<WordClassifyBean> mClassifyList = new ArrayList<>();
    private WordStackClassifyAdapter mWordStackClassifyAdapter;

    private List<WordClassifyBean> mBookList = new ArrayList<>();
    private WordStackBookAdapter mWordStackBookAdapter;

    /**
     * Index of the checked top entry; it starts at 0 to match the entry checked after loading, so
     * tapping the first entry does not reload it.
     */
    private int mCheckPosition = 0;

    /**
     * Second-level category id of the latest book request; older responses are ignored.
     */
    private int mBookCatId;

    public WordStackListFragment() {

    }

    public static WordStackListFragment newInstance(int itemId) {
        WordStackListFragment fragment = new WordStackListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ID, itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            itemId = getArguments().getInt(ID);
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();

        mBinding.wordStackTopRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mWordStackClassifyAdapter = new WordStackClassifyAdapter(getContext(), mClassifyList);
        mBinding.wordStackTopRv.setAdapter(mWordStackClassifyAdapter);
        mWordStackClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Re-tapping the checked entry is ignored, which avoids a duplicate book request.
                if (mCheckPosition == position) {
                    return;
                }
                mCheckPosition = position;
                getBookList(mClassifyList.get(position).getId());
                mWordStackClassifyAdapter.setCheckItem(position);
                mWordStackClassifyAdapter.notifyDataSetChanged();
            }
        });

        mBinding.wordStackBottomRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mWordStackBookAdapter = new WordStackBookAdapter(getContext(), mBookList);
        mBinding.wordStackBottomRv.setAdapter(mWordStackBookAdapter);
        mWordStackBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The chosen id is stored before finish() so it is already saved when the screen
                // closes.
                MMKVUtils.INSTANCE.put("wordBookId", mBookList.get(position).getId());
                finish();
            }
        });
        mWordStackBookAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The collect request carries both the book's id and its name.
                setBookCollect(mBookList.get(position).getId(), mBookList.get(position).getCat_name());
                return true;
            }
        });

        getClassifyList();
    }

    private void getClassifyList() {
        // Cleared before the request so a new load does not append to an earlier one.
        mClassifyList.clear();
        EasyHttp.post(this)
                .api(new WordTwoCatListApi().setOneCatId(itemId))
                .request(new HttpCallback<HttpData<List<WordClassifyBean>>>(this) {
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(HttpData<List<WordClassifyBean>> data) {
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            mClassifyList.addAll(data.getData());
                            // Checks the first entry and loads its books, in step with
                            // mCheckPosition starting at 0.
                            mWordStackClassifyAdapter.setCheckItem(0);
                            getBookList(mClassifyList.get(0).getId());
                        }
                        // Notifies even after an empty success, so the top list then shows
                        // nothing.
                        mWordStackClassifyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        mWordStackClassifyAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getBookList(int twoCatId) {
        mBookList.clear();
        // Recorded before sending; each response compares the id it was sent with against this
        // field.
        mBookCatId = twoCatId;
        EasyHttp.post(this)
                .api(new WordThreeCatListApi().setTwoCatId(twoCatId))
                .request(new HttpCallback<HttpData<List<WordClassifyBean>>>(this) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<WordClassifyBean>> data) {
                        // Taps on ids 5 and then 9 leave mBookCatId at 9, so a reply for 5
                        // arriving later is dropped.
                        if (twoCatId != mBookCatId) {
                            return;
                        }
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            mBookList.addAll(data.getData());
                        }
                        mWordStackBookAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        mWordStackBookAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setBookCollect(int id, String name) {
        EasyHttp.post(this)
                .api(new WordBookCollectApi().setData(id, name))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onStart(Call call) {
                        showDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        // The toast shows the message text of the server's response.
                        ToastUtils.show(data.getMessage());
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    @Override
    protected void initData() {
    }
}
