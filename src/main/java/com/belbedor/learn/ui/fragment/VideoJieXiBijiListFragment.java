/*
 * Lists notes for a book, chapter and vtt id in pages, filtered by a search box, with edit, delete
 * and share actions on each row. currentPage, totalPage and isLoadMore are shared by the refresh
 * and load-more callbacks, onResume, the EventBus handler and getListData. getListData sends the
 * ids and search text, then either replaces the adapter list or appends to it. Edit and delete
 * first ask in a dialog, then post to the server and patch the adapter list in place rather than
 * reloading. A SwitchChaptersEvent received between onStart and onDestroy swaps the book and
 * chapter and reloads from page 1.
 */
package com.belbedor.learn.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.drake.brv.PageRefreshLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.TitleBarFragment;
import com.belbedor.learn.databean.BIjiListAdater;
import com.belbedor.learn.databean.NoteListBean;
import com.belbedor.learn.databean.SwitchChaptersEvent;
import com.belbedor.learn.http.api.Mp3DelNoteApi;
import com.belbedor.learn.http.api.Mp3EditNoteApi;
import com.belbedor.learn.http.api.Mp3GetNoteListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.dialog.Input2Dialog;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.popup.SharePopup;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.widget.StatusLayout;
import com.belbedor.umeng.Platform;
import com.belbedor.umeng.UmengShare;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class VideoJieXiBijiListFragment extends TitleBarFragment<AppActivity> {

    /**
     * Held per instance and read from the arguments. A SwitchChaptersEvent replaces mBookId and mChapterId
     * but leaves mVttId as it was.
     */
    private int mBookId;
    private int mChapterId;
    private int mVttId;

    /**
     * The ids go into the argument bundle and are read back in onCreate.
     */
    public static VideoJieXiBijiListFragment newInstance(int bookId, int chapterId, int vttId) {
        VideoJieXiBijiListFragment fragment = new VideoJieXiBijiListFragment();
        Bundle args = new Bundle();
        args.putInt("bookId", bookId);
        args.putInt("chapterId", chapterId);
        args.putInt("vttId", vttId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all three ids stay 0 and the request is sent with those zeros.
        Bundle args = getArguments();
        if (args != null) {
            mBookId = args.getInt("bookId");
            mChapterId = args.getInt("chapterId");
            mVttId = args.getInt("vttId");
        }
    }

    private ShapeEditText etSearch;
    private StatusLayout statusLayout;
    private PageRefreshLayout smartRefreshLayout;

    private RecyclerView rcv_my_gendu_peiyin;
    private BIjiListAdater bIjiListAdater;

    /**
     * Pages are counted from 1; totalPage is overwritten with the server's last page after each
     * successful load.
     */
    private int currentPage = 1; // 当前页码
    private int totalPage = 1; // 总页码
    /**
     * Lets onFail tell a failed load-more, which must step currentPage back, from a failed
     * refresh.
     */
    private boolean isLoadMore = false; // 是否加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.videojiexibijilist_fragment;
    }

    @Override
    protected void initView() {
        int padding_h = 0;
        // 获取当前模式
        MMKV mmkv = MMKV.mmkvWithID("first");
        // Only the portrait flag adds padding (dp_40 a side); otherwise the padding stays 0.
        padding_h = (int) (mmkv.getBoolean("appPortrait", false) ? getResources().getDimension(R.dimen.dp_40) : padding_h);
        LinearLayout ll = findViewById(R.id.chapter_note_view);
        ll.setPadding(padding_h, 0, padding_h, 0);
        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search key and the done key start a refresh; getListData reads the
                // search box when it builds the request, so the new text is used.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // smartRefreshLayout is assigned later in initView, but this listener only
                    // runs after initView returns, so it is set by then.
                    smartRefreshLayout.autoRefresh();
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    smartRefreshLayout.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        rcv_my_gendu_peiyin = findViewById(R.id.rcv_my_gendu_peiyin);
        bIjiListAdater = new BIjiListAdater(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcv_my_gendu_peiyin.setLayoutManager(manager);
        rcv_my_gendu_peiyin.setAdapter(bIjiListAdater);
        // 初始化
        statusLayout = findViewById(R.id.status_layout);
        smartRefreshLayout = findViewById(R.id.page_refresh);
        smartRefreshLayout.onRefresh(new Function1<PageRefreshLayout, Unit>() {
            @Override
            public Unit invoke(PageRefreshLayout pageRefreshLayout) {
                //刷新数据,重置加载状态
                currentPage = 1;
                isLoadMore = false;
                getListData();
                return null;
            }
        });
        smartRefreshLayout.onLoadMore(new Function1<PageRefreshLayout, Unit>() {
            @Override
            public Unit invoke(PageRefreshLayout pageRefreshLayout) {
                //加载更多数据
                if (currentPage < totalPage) {
                    currentPage++;
                    isLoadMore = true;
                    getListData();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                return null;
            }
        });

        bIjiListAdater.setOnItemChildClickListener(new BIjiListAdater.OnItemChildClickListener() {
            @Override
            public void onEditClick(NoteListBean noteListBean) {
                showInputDialog(noteListBean);
            }

            @Override
            public void onDelClick(NoteListBean noteListBean) {
                showDelDialog(noteListBean);
            }

            @Override
            public void onShareClick(NoteListBean noteListBean) {
                toShare();
            }
        });
    }

    private void showInputDialog(NoteListBean noteListBean) {
        new Input2Dialog.Builder(getContext())
                .setTitle("编辑")
                .setContent(noteListBean.getContent())
                .setAutoDismiss(true)
                .setListener(new Input2Dialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String content) {
                        toEditNote(noteListBean.getId(), content);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    private void toEditNote(int id, String content) {
        // isTrimEmpty rejects empty or whitespace-only text before any request is made.
        if (StringUtils.isTrimEmpty(content)) {
            ToastUtils.show("请输入内容");
            return;
        }
        Mp3EditNoteApi mp3EditNoteApi = new Mp3EditNoteApi();
        mp3EditNoteApi.setId(id);
        mp3EditNoteApi.setContent(content);
        EasyHttp.post(this)
                .api(mp3EditNoteApi)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        hideDialog();
                        ToastUtils.show("编辑成功");
                        List<NoteListBean> datas = bIjiListAdater.getDatas();
                        // Only the first row with a matching id is updated in place, and then
                        // every row is redrawn; if no row matches, only the redraw happens.
                        for (NoteListBean noteListBean : datas) {
                            if (noteListBean.getId() == id) {
                                noteListBean.setContent(content);
                                break;
                            }
                        }
                        bIjiListAdater.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private void showDelDialog(NoteListBean noteListBean) {
        new MessageDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定删除此条笔记么？")
                // 确定按钮文本
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setAutoDismiss(true)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        toDelNote(noteListBean);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    private void toDelNote(NoteListBean noteListBean) {
        Mp3DelNoteApi mp3DelNoteApi = new Mp3DelNoteApi();
        mp3DelNoteApi.setId(noteListBean.getId());
        EasyHttp.post(this)
                .api(mp3DelNoteApi)
                .request(new HttpCallback<HttpData<Void>>(this) {

                    @Override
                    public void onSucceed(HttpData<Void> data) {
                        hideDialog();
                        ToastUtils.show("删除成功");
                        // Removes the same object the row was bound to, then switches to the empty
                        // view if that was the last note.
                        bIjiListAdater.getDatas().remove(noteListBean);
                        bIjiListAdater.notifyDataSetChanged();
                        if (bIjiListAdater.getDatas().size() == 0) {
                            smartRefreshLayout.showEmpty("");
                        }else{
                            smartRefreshLayout.showContent(true,"");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private void toShare() {
        // With no stored user info the share action does nothing and shows no message.
        if (MMKVUtils.INSTANCE.getUserInfo() == null) {
            return;
        }
        String invite_url = MMKVUtils.INSTANCE.getUserInfo().getInvite_url();
        UMWeb umWeb = new UMWeb(invite_url);
        umWeb.setTitle("每日听读");
        umWeb.setThumb(new UMImage(getContext(), R.drawable.tingdu_logo));
        umWeb.setDescription(getContext().getString(R.string.app_name));
        // 创建分享面板
        SharePopup popup = new SharePopup(getActivity(), umWeb, 0);
        // 设置分享回调
        popup.setListener(new UmengShare.OnShareListener() {
            @Override
            public void onStart(Platform platform) {
            }

            @Override
            public void onSucceed(Platform platform) {
            }

            @Override
            public void onError(Platform platform, Throwable t) {
                // Only share errors reach the user; start, success and cancel are ignored.
                toast(t.getMessage());
            }

            @Override
            public void onCancel(Platform platform) {
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                // 按返回键时不关闭弹窗
                .dismissOnBackPressed(false)
                // 隐藏时不销毁弹窗
                .isDestroyOnDismiss(false)
                .asCustom(popup) // 自定义弹窗
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据,重置加载状态
        currentPage = 1;
        isLoadMore = false;
        getListData();
    }


    public void getListData() {
        // Sent as the search filter; an untouched box sends an empty string.
        String nickname = etSearch.getText().toString();
        Mp3GetNoteListApi mp3GetNoteListApi = new Mp3GetNoteListApi();
        // The order of the arguments is page, vtt id, chapter id, book id, search text.
        mp3GetNoteListApi.setdata(currentPage, mVttId, mChapterId, mBookId, nickname);
        EasyHttp.post(this)
                .api(mp3GetNoteListApi)
                .request(new HttpCallback<HttpListData<NoteListBean>>(this) {

                    @Override
                    public void onSucceed(HttpListData<NoteListBean> data) {
                        // Both indicators are stopped whichever one started the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        hideDialog();
                        // A reply without data leaves the list, totalPage and the load-more
                        // setting as they were.
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // 更新总页码
                        smartRefreshLayout.setEnableLoadMore(data.getData().getLastPage() != currentPage);
                        totalPage = data.getData().getLastPage();
                        List<NoteListBean> items = data.getData().getItems();
                        List<NoteListBean> newList = new ArrayList<>();
                        // Page 1 replaces the list; later pages copy the current rows and then
                        // append the new items, so a fresh list is given to the adapter each time.
                        if (currentPage > 1) {
                            newList.addAll(bIjiListAdater.getDatas());
                        }
                        if (items != null && !items.isEmpty()) {
                            newList.addAll(items);
                        }
                        // 更新适配器
                        bIjiListAdater.setDatas(newList);
                        // The empty view depends on the combined list, so an empty later page
                        // still shows the rows already loaded.
                        if (newList.isEmpty()) {
                            smartRefreshLayout.showEmpty("");
                        } else {
                            smartRefreshLayout.showContent(true, "");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the list is left as it was. A failed load-more gives back
                        // its page increment.
                        if (isLoadMore && currentPage > 1) {
                            currentPage--;
                        }
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        hideDialog();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second registration when onStart runs again after onStop; EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts past onStop until onDestroy, so events are still handled while the
        // fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler leads to view updates in getListData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SwitchChaptersEvent refreshEvent) {
        if (refreshEvent == null) {
            return;
        }
        // 刷新数据
        mBookId = refreshEvent.getBookId();
        mChapterId = refreshEvent.getChapterId();
        setRefreshData();
    }

    private void setRefreshData() {
        // A null adapter means initView has not run yet; the new ids are kept and used by the
        // first load in onResume.
        if (bIjiListAdater == null)
            return;
        //刷新数据,重置加载状态
        currentPage = 1;
        isLoadMore = false;
        getListData();
    }
}
