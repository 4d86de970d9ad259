/*
 * Shows a paged grid of listen-plan book entries loaded from ListenWordBookListApi. It has an edit
 * mode in which a tap toggles a check flag on an entry instead of opening WordsListActivity.
 * Paging state lives in pageIndex and mList. initData, pull-to-refresh, load-more, the add-plan
 * event and a successful delete each reset or advance pageIndex before calling getDataList. Edit
 * mode is switched from outside through setEditData, and the cancel button reports back through
 * ListenCancelListener. A confirmed delete joins the checked ids into one comma-separated string
 * for ListenDelStudyPlanApi, then reloads page one.
 */
package com.belbedor.learn.ui.listen.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.PurchasedBookListFragmentBinding;
import com.belbedor.learn.http.api.ListenDelStudyPlanApi;
import com.belbedor.learn.http.api.ListenWordBookListApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.ui.activity.TabsActivity;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.listen.adapter.ListenTextWordAdapter;
import com.belbedor.learn.ui.listen.bean.ListenAddPlanEvent;
import com.belbedor.learn.ui.listen.bean.ListenWordBookBean;
import com.belbedor.learn.ui.word.activity.WordsListActivity;
import com.belbedor.learn.utils.ScreenUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des 听写整本书Fragment
 * 听写我的计划Fragment
 */
public class ListenTextWordFragment extends BaseViewBindFragment<TabsActivity, PurchasedBookListFragmentBinding> {

  //页面绑定
  private PurchasedBookListFragmentBinding mBinding;
  /**
   * The adapter is built on mList itself, so the grid shows whatever is changed in mList followed
   * by a notify call.
   */
  private ListenTextWordAdapter mListenTextWordAdapter;
  /**
   * Shared backing list for all pages; it is cleared only when a page-one request succeeds, and
   * later pages are appended.
   */
  private List<ListenWordBookBean> mList = new ArrayList<>();
  //页码数
  private int pageIndex = 1;
  //是否是编辑状态
  private boolean isEdit = false;

  /**
   * Uses 2 columns by default and 4 when the "appPortrait" flag in MMKV "first" is true. Each cell
   * width is the screen width divided by the column count, e.g. 1080 px over 4 columns gives 270.
   */
  @Override protected void initView() {
    mBinding = getMBinding();
    int itemNum = 2;
    boolean appPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
    if (appPortrait) {
      itemNum = 4;
    }
    int parentViewWith = ScreenUtil.getScreenWidth(requireContext()) / itemNum;
    mBinding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    //设置列表类样式
    mBinding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), itemNum));
    //初始化适配器
    mListenTextWordAdapter =
        new ListenTextWordAdapter(requireContext(), mList, parentViewWith);
    mBinding.recyclerView.setAdapter(mListenTextWordAdapter);
    mListenTextWordAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view,
          int position) {
        //编辑状态切换选中，非编辑状态只是跳转
        if (isEdit) {//点击
          // Flips the bean in place; because the adapter reads the same list, notifyItemChanged
          // redraws only this cell while setDelDataSizeView recounts the whole list.
          mList.get(position).setCheck(!mList.get(position).isCheck());
          mListenTextWordAdapter.notifyItemChanged(position);
          setDelDataSizeView();
        } else {//跳转跟读列表
          HashMap<String, Object> data = new HashMap<>();
          data.put("type", 1);//监听是整本书
          // three_cat_id is the same id that setDeleteData sends for deletion.
          data.put("bookId",mList.get(position).getThree_cat_id());
          UiManager.switcher(requireContext(), data, WordsListActivity.class);
        }
      }
    });
    //下拉刷新
    mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSucceed clear the old entries before adding the new ones.
        pageIndex = 1;
        getDataList();
      }
    });
    //上拉加载
    mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; onFail steps it back so a failed load-more retries the same
        // page.
        pageIndex++;
        getDataList();
      }
    });
    //点击全选删除
    mBinding.listenBookListDelAllBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Alternates between checking and unchecking every loaded entry, not only the visible
        // ones.
        isAllDel = !isAllDel;
        setDelAllDataView();
      }
    });
    //取消删除
    mBinding.listenBookListCancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Check flags stay on the beans here; setEditData clears them when edit mode is next
        // entered.
        isEdit = false;
        mListenTextWordAdapter.setEditView(false);
        mListenTextWordAdapter.notifyDataSetChanged();
        mBinding.listenBookListDelView.setVisibility(View.GONE);
        //取消事件
        if (mOnListenCancelListener != null) {
          mOnListenCancelListener.onCancelDel();
        }
      }
    });
    //点击确定删除
    mBinding.listenBookListConfirmBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Stops the confirmation dialog from opening when no entry is checked.
        if (!isCheckData()) {
          ToastUtils.show("请先选择要删除的计划");
          return;
        }
        new MessageDialog.Builder(getContext()).setTitle("提示")
            .setMessage("确定删除所选计划么？")
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.common_cancel)
            .setAutoDismiss(true).setListener(new MessageDialog.OnListener() {
          @Override public void onConfirm(BaseDialog dialog) {
            setDeleteData();
          }

          @Override public void onCancel(BaseDialog dialog) {

          }
        }).show();
      }
    });
  }


  /**
   * Returns true at the first checked entry; an empty list gives false.
   */
  private boolean isCheckData() {
    boolean isCheckData = false;
    if (!StringUtil.isListNotEmpty(mList)) {
      return false;
    }
    for (int i = 0; i < mList.size(); i++) {
      if (mList.get(i).isCheck()) {
        isCheckData = true;
        break;
      }
    }
    return isCheckData;
  }

  @Override protected void initData() {
    // This loading dialog is closed by setListDataView on both success and failure.
    showDialog();
    pageIndex = 1;
    getDataList();
  }

  private void getDataList() {
    EasyHttp.post(this)
        .api(new ListenWordBookListApi().setData(pageIndex))
        .request(new HttpCallback<HttpListData<ListenWordBookBean>>(this) {
          @Override public void onStart(Call call) {

          }

          @Override public void onSucceed(HttpListData<ListenWordBookBean> result) {
            //1.设置是否可加载更多
            if (result != null && result.getData() != null) {
              // Load-more stays enabled until the requested page equals lastPage, e.g. lastPage 3
              // with pageIndex 3 disables it.
              mBinding.refreshLayout.setEnableLoadMore(
                  result.getData().getLastPage() != pageIndex);
            }

            //2.第一页把数据清掉
            if (pageIndex == 1) {
              // The counter is reset because the beans that held the check flags are discarded.
              mBinding.listenBookListDelNum.setText("已选0");
              mList.clear();
            }
            //3.设置返回数据
            if (result != null && result.getData() != null
                && StringUtil.isListNotEmpty(result.getData().getItems())) {
              mList.addAll(result.getData().getItems());
            }
            setListDataView();
          }

          @Override public void onFail(Exception e) {
            super.onFail(e);
            // Never goes below 1, so a failed refresh still asks for page one next time.
            if (pageIndex > 1) pageIndex--;
            setListDataView();
          }
        });
  }


  /**
   * 设置列表信息
   */
  private void setListDataView() {
    // The recycler and empty view are toggled on the same StringUtil.isListNotEmpty sense used
    // in isCheckData and onSucceed, so these checks must change together.
    if (StringUtil.isListNotEmpty(mList)) {
      mBinding.recyclerView.setVisibility(View.VISIBLE);
      mBinding.listDataEmpty.setVisibility(View.GONE);
    } else {
      mBinding.recyclerView.setVisibility(View.GONE);
      mBinding.listDataEmpty.setVisibility(View.VISIBLE);
    }
    // Finishes both refresh and load-more, whichever one started, and hides the dialog, so every
    // request path ends here.
    mListenTextWordAdapter.notifyDataSetChanged();
    mBinding.refreshLayout.finishRefresh();
    mBinding.refreshLayout.finishLoadMore();
    hideDialog();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The guard is needed because onStart runs each time the fragment starts, while unregistering
    // happens only in onDestroy.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  //添加计划刷新数据事件
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onListenAddPlanEvent(ListenAddPlanEvent event) {
    if (event == null) return;
    // Only events of type 1 reload the list from page one.
    if (event.getType() == 1) {
      pageIndex = 1;
      getDataList();
    }
  }


  //点击全选删除
  private boolean isAllDel = false;

  /**
   * Sets every loaded entry to isAllDel and shows either the full count or 0, e.g. 12 loaded
   * entries show "已选12".
   */
  private void setDelAllDataView() {
    for (int i = 0; i < mList.size(); i++) {
      mList.get(i).setCheck(isAllDel);
    }
    mBinding.listenBookListDelNum.setText("已选" + (isAllDel ? mList.size() : 0));
    mBinding.listenBookListDelAllBtn.setImageResource(
        isAllDel ? R.drawable.listen_del_item_sel_icon : R.drawable.listen_del_item_nol_icon);
    mListenTextWordAdapter.notifyDataSetChanged();
  }

  /**
   * 设置删除的数据
   */
  private void setDelDataSizeView() {
    // Counts checked entries across all loaded pages.
    int delSize = 0;
    for (int i = 0; i < mList.size(); i++) {
      if (mList.get(i).isCheck()) {
        delSize++;
      }
    }
    mBinding.listenBookListDelNum.setText("已选" + delSize);
  }


  /**
   * 设置要删除的数据
   */
  private void setDeleteData() {
    showDialog();
    // Each checked id is followed by a comma, e.g. ids 5 and 9 give "5,9,", which is trimmed to
    // "5,9" below.
    StringBuilder idSb = new StringBuilder();
    for (int i = 0; i < mList.size(); i++) {
      if (mList.get(i).isCheck()) {
        idSb.append(mList.get(i).getThree_cat_id()).append(",");
      }
    }
    if (StringUtil.isNullOrEmpty(idSb.toString())) {
      ToastUtils.show("请先选择要删除的跟读信息");
      return;
    }
    // A trailing comma exists whenever at least one id was appended; the last character is cut
    // before sending.
    if (idSb.toString().endsWith(",")) {
      setUpDataDelete(new StringBuilder(idSb.substring(0, idSb.length() - 1)).toString());
    }
  }

  /**
   * 删除选择的数据
   */
  private void setUpDataDelete(String studyId) {
    EasyHttp.post(this).api(new ListenDelStudyPlanApi().setData(1,studyId))
        .request(new HttpCallback<HttpData>(this) {
          @Override public void onSucceed(HttpData result) {
            // Resets the select-all icon; the check flags go away because the page-one reload
            // clears mList.
            isAllDel = false;
            mBinding.listenBookListDelAllBtn.setImageResource(
                R.drawable.listen_del_item_nol_icon);
            ToastUtils.show("删除成功");
            // The dialog is shown again and is closed by setListDataView after the reload.
            showDialog();
            pageIndex = 1;
            getDataList();
          }

          @Override public void onFail(Exception e) {
            super.onFail(e);
            // isAdded is checked first because requireContext throws once the fragment is
            // detached.
            if (isAdded() && e != null) {
              ToastUtil.show(requireContext(), e.getMessage());
            }
          }
        });
  }


  /**
   * 设置是否可以编辑
   */
  public void setEditData(boolean isEdit) {
    // Both entering and leaving edit mode clear every check flag and the select-all state, so each
    // edit session starts with nothing selected.
    this.isEdit = isEdit;
    this.isAllDel = false;
    for (ListenWordBookBean bean : mList) {
      bean.setCheck(false);
    }
    mBinding.listenBookListDelNum.setText("已选0");
    mBinding.listenBookListDelView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    //恢复未选中状态
    mBinding.listenBookListDelAllBtn.setImageResource(
        R.drawable.listen_del_item_nol_icon);
    if (mListenTextWordAdapter != null) {
      mListenTextWordAdapter.setEditView(isEdit);
      mListenTextWordAdapter.notifyDataSetChanged();
    }
  }


  /**
   * 取消删除事件
   */
  public interface ListenCancelListener {
    /**
     * Invoked by the cancel button after edit mode is closed, so the host can reset its own edit
     * control.
     */
    void onCancelDel();
  }

  public void setOnListenCancelListener(ListenCancelListener onListenCancelListener) {
    mOnListenCancelListener = onListenCancelListener;
  }

  /**
   * Optional; the cancel button calls it only when it is set.
   */
  private ListenCancelListener mOnListenCancelListener;
}
