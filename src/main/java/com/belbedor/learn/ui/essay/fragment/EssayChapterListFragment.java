/*
 * Shows one book category's chapters as a paged list and runs a per-chapter offline download.
 * `getDataList` fetches one page at a time into `mList`, which the adapter renders; paging, sort
 * changes and failures all go through `pageIndex`. Tapping a row's download icon fills
 * `mDownBean`, then passes through the storage-permission check, the chapter-details request, the
 * banner image download and the media download. At the end it writes the chapter name and caption
 * JSON to MMKV. Each step copies `mDownBean` into a local `bean` and writes it back before calling
 * the next step, so a running chain keeps using its own chapter's data.
 */
package com.belbedor.learn.ui.essay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belbedor.base.BaseDialog;
import com.belbedor.base.manager.UiManager;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.app.BaseViewBindFragment;
import com.belbedor.learn.databean.DownListBean;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.ToastUtil;
import com.belbedor.learn.databinding.CourseCatalogFragmentBinding;
import com.belbedor.learn.http.api.CatalogApi;
import com.belbedor.learn.http.api.VideoYuanwenApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.http.model.HttpListData;
import com.belbedor.learn.other.PermissionCallback;
import com.belbedor.learn.ui.dialog.MessageDialog;
import com.belbedor.learn.ui.essay.EssayChapterDetailsActivity;
import com.belbedor.learn.ui.essay.adapter.EssayChapterListAdapter;
import com.belbedor.learn.utils.FileUtils;
import com.belbedor.learn.utils.MMKVUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds to the catalog layout. Only the refresh container `page`, the list `catalogRv` and the
 * hidden `catalogRefreshBtn` are used.
 */
public class EssayChapterListFragment extends BaseViewBindFragment<AppActivity, CourseCatalogFragmentBinding> {

    /**
     * Rows shown by the adapter, which is built over this same list instance. A page-1 response
     * clears it; later pages append to it.
     */
    private List<CatalogApi.Entity> mList = new ArrayList<>();
    private EssayChapterListAdapter mRecyclerAdapter;
    private CourseCatalogFragmentBinding mBinding;
    /**
     * Holds the download being prepared. Each tap on a download icon replaces it, so each
     * download chain keeps its own reference for its later callbacks.
     */
    private DownListBean mDownBean;
    /**
     * One-based page number sent to the server. Refresh and sort changes reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int pageIndex = 1;
    private int mBookId;
    /**
     * Category id, read from the "twoId" argument.
     */
    private int mCateId;
    /**
     * Sent as `sort_style`. It stays 0 until `setSortType` is called.
     */
    private int mSortType;
    private int mIsBuy;
    private String mBookName;

    /**
     * Values only reach the fields through these argument keys, read in `onAttach`. A fragment
     * created without this factory keeps zero ids and a null name.
     */
    public static EssayChapterListFragment newInstance(int bookId, int cateId, int isBuy,String bookName) {
        EssayChapterListFragment fragment = new EssayChapterListFragment();
        Bundle args = new Bundle();
        args.putInt("id",bookId);
        args.putInt("buy",isBuy);
        args.putInt("twoId",cateId);
        args.putString("name",bookName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs in `onAttach`, before `initView` builds the adapter, so `mIsBuy` is already set
        // when it is passed to the adapter.
        if (getArguments() != null) {
            mBookId = getArguments().getInt("id");
            mCateId = getArguments().getInt("twoId");
            mIsBuy = getArguments().getInt("buy");
            mBookName = getArguments().getString("name");
        }
    }

    @Override
    protected void initView() {
        mBinding = getMBinding();
        mBinding.catalogRefreshBtn.setVisibility(View.GONE);
        // Pull-to-refresh is disabled on the next line, so paging here normally advances only
        // through load-more.
        mBinding.page.setPreloadIndex(-1);
        mBinding.page.setEnableRefresh(false);
        mRecyclerAdapter = new EssayChapterListAdapter(getContext(), mList,mIsBuy);
        mBinding.catalogRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.catalogRv.setAdapter(mRecyclerAdapter);
        //下载
        mRecyclerAdapter.addChildClickViewIds(R.id.iv_download);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //文章缓存
                mDownBean = new DownListBean();
                // The position is stored so later callbacks can update this row. Those callbacks
                // check it against the current list size first, because the list may have been
                // reloaded by then.
                mDownBean.setChapterId(mList.get(position).getId());
                mDownBean.setChapterName(mList.get(position).getChapter_name());
                mDownBean.setBookId(mList.get(position).getBook_id());
                mDownBean.setPosition(position);
                checkPermissions();
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HashMap<String, Object> params = new HashMap<>();
                // Opens the details screen with only the book id and the chapter id as `itemId`.
                params.put("bookId", mList.get(position).getBook_id());
                params.put("itemId", mList.get(position).getId());
                UiManager.switcher(getContext(), params, EssayChapterDetailsActivity.class);
            }
        });
        mBinding.page.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 so that `onSucceed` clears the old rows before adding the new
                // ones.
                pageIndex = 1;
                getDataList();
            }
        });
        mBinding.page.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request. `onFail` undoes this, so a retry asks for the same
                // page again.
                pageIndex++;
                getDataList();
            }
        });
    }

    @Override
    protected void initData() {
        showDialog();
        getDataList();
    }

    private void getDataList() {
        CatalogApi api = new CatalogApi();
        api.setBook_id(mBookId);
        api.setBook_cat_id(mCateId);
        api.setPage(pageIndex);
        api.setSort_style(mSortType);
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<HttpListData<CatalogApi.Entity>>() {
                    @Override
                    public void onSucceed(HttpListData<CatalogApi.Entity> data) {
                        // The clear happens inside the success callback, so a failed refresh
                        // leaves the old rows on screen.
                        if (pageIndex == 1)
                            mList.clear();
                        if (data != null && data.getData() != null) {
                            // Load-more stays on until the page just loaded equals the server's
                            // last page. For example, with `lastPage` 3, pages 1 and 2 keep it on
                            // and page 3 turns it off. If `data` or its payload is null, the
                            // previous setting is kept.
                            mBinding.page.setEnableLoadMore(data.getData().getLastPage() != pageIndex);
                            if (StringUtil.isListNotEmpty(data.getData().getItems()))
                                mList.addAll(data.getData().getItems());
                        }
                        // Empty or content is decided from the accumulated list, not from this
                        // page. An empty later page therefore still shows content.
                        if (StringUtil.isListNotEmpty(mList)) {
                            mBinding.page.showContent(true,"essayChapter");
                        } else {
                            mBinding.page.showEmpty("essayChapter");
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        mBinding.page.finishRefresh();
                        mBinding.page.finishLoadMore();
                        hideDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        mBinding.page.finishRefresh();
                        mBinding.page.finishLoadMore();
                        // Page 1 is never stepped back below 1. Only a failed load-more gives back
                        // its increment.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    //获取文章详情
    private void getChapterDetails() {
        // Captures the bean for this chain. The request id on the next line is read from the same
        // object, since nothing runs in between.
        final DownListBean bean = mDownBean;
        EasyHttp.post(this)
                .api(new VideoYuanwenApi().setBookChapterId(mDownBean.getChapterId()))
                .request(new HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                    @Override
                    public void onSucceed(HttpData<VideoYuanwenApi.Data> data) {
                        // A missing payload ends the chain here, before the row is marked as
                        // downloaded.
                        if (data.getData() == null) {
                            ToastUtil.show(getContext(), "下载失败，请稍后重试");
                            return;
                        }
                        // Captions are kept as JSON text of the Chinese and English caption URL
                        // fields, ready to be stored as strings in MMKV later.
                        bean.setZhCaptions(new Gson().toJson(data.getData().getZh_vtt_url_json()));
                        bean.setEnCaptions(new Gson().toJson(data.getData().getEn_vtt_url_json()));
                        bean.setDownImageUrl(data.getData().getBanner_image());
                        bean.setDownVideoUrl(data.getData().getM3u8_url());
                        // Puts this chain's bean back into the field. `setDownImage` reads
                        // `mDownBean`, and another tap may have replaced it while the request was
                        // running.
                        mDownBean = bean;
                        setDownImage();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtil.show(getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Reloads from page 1 with the loading dialog shown. The new sort value is used by this
     * request and by every later page request.
     */
    public void setSortType(int sortType) {
        mSortType = sortType;
        showDialog();
        pageIndex = 1;
        getDataList();
    }

    //下载文件
    private void checkPermissions() {
        // With storage already granted, the chain goes straight to the details request. Otherwise
        // an explanatory dialog comes before the system prompt.
        if (!XXPermissions.isGranted(getContext(), Permission.Group.STORAGE)) {
            showRequestPermissionDialog();
            return;
        }
        getChapterDetails();
    }

    private void showRequestPermissionDialog() {
        new MessageDialog.Builder(getContext())
                .setTitle("权限申请说明")
                .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
                .setConfirm(R.string.common_confirm)
                .setCancel(R.string.common_cancel)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        setRequestPermissions();
                    }
                })
                .show();
    }

    /**
     * 申请权限
     */
    private void setRequestPermissions() {
        XXPermissions.with(getContext())
                .permission(Permission.Group.STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Continues only when the whole storage group is granted. A partial grant
                        // just shows the hint toast.
                        if (all) {
                            getChapterDetails();
                        } else
                            toast("请授权APP文件存储权限");
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        super.onDenied(permissions, never);
                        toast("请授权APP文件存储权限");
                    }
                });
    }

    /**
     * 下载-背景图片
     */
    private void setDownImage() {
        final DownListBean bean = mDownBean;
        // Images go in an `images/` folder under the path from `FileUtils.getSdCardDir`. The
        // directory is created on first use.
        String dirPath = FileUtils.getSdCardDir(getContext()) + "images/";
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        // The row is flagged as downloaded when the image download starts, not when the media
        // finishes. The size check skips rows that no longer exist after a reload.
        if (mDownBean.getPosition() < mList.size()) {
            mList.get(mDownBean.getPosition()).setDown(true);
            mRecyclerAdapter.notifyItemChanged(mDownBean.getPosition());
        }
        String bannerImage = StringUtil.getHttpImage(mDownBean.getDownImageUrl());
        // Files are named "bookId-chapterId". For example, book 7, chapter 42 gives `7-42.jpg`.
        // Downloading the same chapter again targets the same file.
        String fileName = mDownBean.getBookId() + "-" + mDownBean.getChapterId() + ".jpg";
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(dirPath, fileName))
                .url(bannerImage)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                        // Restores this chain's bean, because `setDownVideo` reads the field
                        // rather than taking a parameter.
                        mDownBean = bean;
                        setDownVideo();
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        ToastUtil.show(getContext(), "下载失败：" + e.getMessage());
                        // Removes the partial image. The media download is never started, so the
                        // chain stops here.
                        file.delete();
                    }

                    @Override
                    public void onEnd(File file) {
                    }
                })
                .start();
    }

    /**
     * 下载-音频文件
     */
    private void setDownVideo() {
        // Media goes in a `files/` folder next to `images/`, created on first use.
        String dirPath = FileUtils.getSdCardDir(getContext()) + "files/";
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        String fileName;
        final DownListBean bean = mDownBean;
        // The extension is `.mp4` only when the URL ends in "mp4". Any other ending, such as an
        // `.m3u8` URL, gets `.mp3`.
        if (mDownBean.getDownVideoUrl().endsWith("mp4")) {
            fileName = mDownBean.getBookId() + "-" + mDownBean.getChapterId() + ".mp4";
        } else {
            fileName = mDownBean.getBookId() + "-" + mDownBean.getChapterId() + ".mp3";
        }
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(new File(dirPath, fileName))
                .url(mDownBean.getDownVideoUrl())
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // Progress is written into the row model and that single row is redrawn.
                        // It uses the captured `bean` position, so it is unaffected by newer taps.
                        if (bean.getPosition() < mList.size()) {
                            mList.get(bean.getPosition()).setDownloadProgress(progress);
                            mRecyclerAdapter.notifyItemChanged(bean.getPosition());
                        }
                    }

                    @Override
                    public void onComplete(File file) {
                        // Keys start with the chapter id. For chapter 42 they are `42Name`,
                        // `42captionsZH` and `42captionsEN`. These are written only after the
                        // media file completes.
                        MMKVUtils.INSTANCE.put(bean.getChapterId() + "Name", bean.getChapterName());
                        MMKVUtils.INSTANCE.put(bean.getChapterId() + "captionsZH", bean.getZhCaptions());
                        MMKVUtils.INSTANCE.put(bean.getChapterId() + "captionsEN", bean.getEnCaptions());
                        com.hjq.toast.ToastUtils.show("缓存完成");
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        toast("下载失败：" + e.getMessage());
                        // Deletes the partial media file. The image file and the row's downloaded
                        // flag stay as they are.
                        file.delete();
                    }

                    @Override
                    public void onEnd(File file) {
                    }
                })
                .start();
    }
}
