/*
 * Shows a bottom popup that lists a book's word categories, each of which can expand to show its
 * words. The data is loaded over HTTP as needed. onCreate binds the view, builds
 * WordsTrainingUnitAdapter over mList, and requests the categories through getClassifyList. A
 * category's words are fetched by getWordList the first time that row is expanded or checked while
 * its word list is empty. Both requests are tied to this view through EasyHttp.post(this) and cast
 * mContext to AppActivity, so the popup must be created with an AppActivity context. A
 * LoadingWaitDialog is shown around word requests and hidden on success, on failure and on
 * dismissal.
 */
package com.belbedor.learn.ui.word.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.WordsListTrainingPopupViewBinding;
import com.belbedor.learn.http.api.WordFourCatListApi;
import com.belbedor.learn.http.api.WordListDataApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.manager.ActivityManager;
import com.belbedor.learn.ui.dialog.LoadingWaitDialog;
import com.belbedor.learn.ui.word.adapter.WordsTrainingUnitAdapter;
import com.belbedor.learn.ui.word.bean.WordClassifyBean;
import com.belbedor.learn.ui.word.bean.WordsListBean;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WordsListTrainingPopupView extends BottomPopupView {

    private final Context mContext;
    private int mBookId;
    private int mType;
    private String mTitle;

    /**
     * The adapter is built over this same list, so changes made here followed by a notify call
     * update the rows.
     */
    private List<WordClassifyBean> mList = new ArrayList<>();
    private WordsTrainingUnitAdapter mWordsTrainingUnitAdapter;

    private LoadingWaitDialog mLoadingDialog;

    private WordsListTrainingPopupViewBinding mBinding;

    private Activity mTopActivity;

    public WordsListTrainingPopupView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public WordsListTrainingPopupView(@NonNull Context context, int bookId, int type, String title, List<WordClassifyBean> list) {
        super(context);
        this.mContext = context;
        this.mBookId = bookId;
        this.mType = type;
        this.mTitle = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = WordsListTrainingPopupViewBinding.bind(getPopupImplView());

        // Falls back to mContext when no top activity is tracked, which only works if the context
        // is an Activity.
        mTopActivity = ActivityManager.Companion.getInstance().getTopActivity();
        if (null == mTopActivity) {
            mTopActivity = (Activity) mContext;
        }

        mBinding.wordTrainingStudyTitle.setText((!StringUtil.isNullOrEmpty(mTitle) ? mTitle : ""));

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mWordsTrainingUnitAdapter = new WordsTrainingUnitAdapter(mContext, mList);
        mBinding.recyclerView.setAdapter(mWordsTrainingUnitAdapter);
        mWordsTrainingUnitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A full refresh is needed because expanding one row can collapse the row that was
                // expanded before.
                mWordsTrainingUnitAdapter.setShowItems(position);
                mWordsTrainingUnitAdapter.notifyDataSetChanged();
                // Words are fetched only when the tapped category has none loaded yet; once they
                // are loaded, later taps just toggle the expansion.
                if (!StringUtil.isListNotEmpty(mList.get(position).getWords())) {
                    getWordList(mList.get(position).getId(), position, false);
                }
            }
        });
        // Only taps on the select button reach the child listener; taps anywhere else on the row
        // go to the item listener.
        mWordsTrainingUnitAdapter.addChildClickViewIds(R.id.words_training_item_sel_btn);
        mWordsTrainingUnitAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // If the category's words are not loaded yet, checking it fetches them with
                // isCheck true, so the loaded words are also passed to setWordChecks. If the words
                // are already loaded, only the category flag changes here.
                mList.get(position).setChecked(!mList.get(position).isChecked());
                mWordsTrainingUnitAdapter.notifyItemChanged(position);

                if (!StringUtil.isListNotEmpty(mList.get(position).getWords())) {
                    getWordList(mList.get(position).getId(), position, true);
                }
            }
        });
        getClassifyList();
    }

    /**
     * The callback captures position, so that index must still point at the same category when the
     * response arrives.
     */
    private void getWordList(int catId, int position, boolean isCheck) {
        EasyHttp.post(this)
                .api(new WordListDataApi().setData(catId, 0, 0))
                .request(new HttpCallback<HttpData<WordsListBean>>((AppActivity) mContext) {
                    @Override
                    public void onStart(Call call) {
                        showProgressDialog();
                    }

                    @Override
                    public void onSucceed(HttpData<WordsListBean> data) {
                        // A missing or empty result leaves the words unset, so the next expand or
                        // check sends the request again.
                        if (null != data && null != data.getData()) {
                            if (StringUtil.isListNotEmpty(data.getData().getList())) {
                                mList.get(position).setWords(data.getData().getList());
                                if (isCheck) {
                                    mList.get(position).setWordChecks(data.getData().getList());
                                }
                            }
                        }
                        // Redraws the row in every success case, so its nested list appears when
                        // the row is expanded and words have arrived.
                        mWordsTrainingUnitAdapter.notifyItemChanged(position);
                        hideProgressDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (null != e) {
                            ToastUtil.show(mContext, e.getMessage());
                        }
                        hideProgressDialog();
                    }
                });
    }

    private void getClassifyList() {
        // The list is cleared before the request, so if the request fails it stays empty.
        mList.clear();
        EasyHttp.post(this)
                .api(new WordFourCatListApi().setThreeCatId(mBookId))
                .request(new HttpCallback<HttpData<List<WordClassifyBean>>>((AppActivity) mContext) {
                    @Override
                    public void onStart(Call call) {

                    }

                    @Override
                    public void onSucceed(HttpData<List<WordClassifyBean>> data) {
                        if (null != data) {
                            if (StringUtil.isListNotEmpty(data.getData())) {
                                mList.addAll(data.getData());
                            }
                        }
                        // Refreshes even when nothing was added, so the rows cleared above are
                        // removed from the display.
                        mWordsTrainingUnitAdapter.notifyDataSetChanged();

                        StringUtil.isListNotEmpty(mList);

                    }

                    @Override
                    public void onFail(Exception e) {
                        // No message is shown here beyond what the base callback does, and the
                        // list stays empty.
                        super.onFail(e);

                    }
                });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Hides a loading dialog left open by a request still in flight. The reference is then
        // dropped, so the next show creates a new dialog.
        hideProgressDialog();
        mLoadingDialog = null;
    }

    @Override
    protected int getPopupHeight() {
        // Example: a screen 2400 px tall gives a popup 1920 px tall.
        return (int) (ScreenUtil.getScreenHeight(mContext) * .80);
    }

    /**
     * 显示加载框
     */
    private void showProgressDialog() {
        // One dialog instance is reused across requests while the popup stays open. If it is
        // already showing, it is dismissed before being shown again.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingWaitDialog(mContext);
        }
        if (mLoadingDialog.isShow()) {
            mLoadingDialog.dismiss();
        }
        new XPopup.Builder(mContext)
                .hasShadowBg(false)
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(mLoadingDialog)
                .show();
    }

    /**
     * 隐藏加载框
     */
    private void hideProgressDialog() {
        // Does nothing when no dialog was created or the dialog is already hidden.
        if (null != mLoadingDialog && mLoadingDialog.isShow()) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    protected int getImplLayoutId() {
        // onCreate binds mBinding to the view inflated from this layout.
        return R.layout.words_list_training_popup_view;
    }
}
