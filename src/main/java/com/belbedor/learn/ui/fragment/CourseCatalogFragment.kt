/*
 * Shows one book's chapters as a paged list, opens a chapter online in the video detail screen or
 * offline from saved files, and downloads a chapter's cover image and then its media for offline
 * use. On first load, `initData` calls the page layout's `refresh`, whose `onRefresh` block resets
 * `pageIndex` and `mList` and calls `loadData`; load-more and the refresh button call `loadData`
 * as well. A download runs in a fixed chain: `checkPermissions`, the optional permission dialog
 * and request, `getDetailData`, `setDownImage`, then `setDownVideo`. Each step starts only after
 * the one before succeeds. Download state lives on `mList` entries, found by adapter position and
 * redrawn with `notifyItemChanged`, so `mList` must stay in the same order as the adapter's
 * models.
 */
package com.belbedor.learn.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.utils.*
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.belbedor.base.BaseDialog
import com.belbedor.base.manager.UiManager
import com.belbedor.learn.R
import com.belbedor.learn.app.AppApplication
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.DownListBean
import com.belbedor.learn.databean.OfflineMediaBean
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databean.utils.LargeDataViewModel
import com.belbedor.learn.databinding.CourseCatalogFragmentBinding
import com.belbedor.learn.databinding.CourseCatalogItemBinding
import com.belbedor.learn.http.api.CatalogApi
import com.belbedor.learn.http.api.VideoYuanwenApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.manager.ActivityManager
import com.belbedor.learn.other.PermissionCallback
import com.belbedor.learn.ui.activity.CourseDetailActivity
import com.belbedor.learn.ui.activity.LoginActivity
import com.belbedor.learn.ui.activity.OfflineVideoPlayActivity
import com.belbedor.learn.ui.activity.VideoDetailsActivity
import com.belbedor.learn.ui.activity.VideoLandscapeActivity
import com.belbedor.learn.ui.dialog.MessageDialog
import com.belbedor.learn.utils.FileUtils
import com.belbedor.learn.utils.MMKVUtils
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.HashMap

class CourseCatalogFragment : BaseViewBindFragment<CourseDetailActivity, CourseCatalogFragmentBinding>() {
    /**
     * Set by the refresh button so the next successful `loadData` swaps the newest page into
     * `mList` instead of appending it. It is cleared on a success that returns items, or in
     * `onFail`.
     */
    var isRefreshData: Boolean = false
    /**
     * Sent as `sort_style` on every catalog request. Only `sortType` changes it, and it then
     * reloads from page 1.
     */
    private var sort = 0

    private val mDownList = ArrayList<DownListBean>()
    /**
     * All chapters loaded so far, in page order. Indexes match adapter positions, and download
     * callbacks rely on that. `setJumpToMp3` also hands this list to the player.
     */
    val mList = ArrayList<CatalogApi.Entity>()
    /**
     * 1-based number of the last page requested. Load-more increments it before the request,
     * refresh resets it to 1, and a failed load-more rolls it back.
     */
    var pageIndex: Int = 1
    /**
     * Read from the arguments on first use. It is null when there are no arguments, and `loadData`
     * then sends 0.
     */
    private val bookId by lazy { arguments?.getLong("bookId", 0) }
    private val is_buy by lazy { arguments?.getInt("is_buy", 0) }
    private val catalogType by lazy { arguments?.getInt("catalogType", 0) }
    private val book_name by lazy { arguments?.getString("bookname", "") }
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. Any
     * return from the launched screen, whatever its result code, reloads the list from page 1.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mBinding?.page?.refresh()
        }

    override fun initView() {
        mBinding?.page?.preloadIndex = -1
        // With pull-to-refresh off, reloads come only from `refresh()` calls, the refresh button
        // and load-more.
        mBinding?.page?.setEnableRefresh(false)
        // Re-requests the current `pageIndex` with `isRefreshData` set, so the newest page's study
        // data is updated without resetting the list.
        mBinding?.catalogRefreshBtn?.setOnClickListener {
            showDialog()
            isRefreshData =true
            loadData()
        }
        // Without an item animator, the frequent `notifyItemChanged` calls from download progress
        // redraw rows without change animations.
        mBinding?.catalogRv?.itemAnimator = null

        mBinding?.catalogRv?.linear()?.setup {
            addType<CatalogApi.Entity>(R.layout.course_catalog_item)
            onBind {
                getBinding<CourseCatalogItemBinding>().apply {
                    val chapter = getModel<CatalogApi.Entity>()
                    catalogTitle.text = chapter.chapter_name
                    timeCount.text = "${chapter.study_count}人学习"
                    // The learner count is hidden when it is zero.
                    timeCount.visibility = if (chapter.study_count > 0) View.VISIBLE else View.GONE
                    tryLearn.visibility = if (chapter.is_study == 1) View.VISIBLE else View.GONE
                    if (chapter.study_progress > 0) {
                        proportion.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FEEBED")).intoBackground()
                        proportion.textColorBuilder.setTextColor(Color.parseColor("#E87F9C")).intoTextColor()
                        // Progress above 100 is shown as 100, so a value of 130 displays as 100%.
                        proportion.text = "已学${if (chapter.study_progress > 100) 100 else chapter.study_progress}%"
                    } else {
                        proportion.shapeDrawableBuilder.setSolidColor(Color.parseColor("#EDECEC")).intoBackground()
                        proportion.textColorBuilder.setTextColor(Color.parseColor("#666666")).intoTextColor()
                        proportion.text = "未学"
                    }
                    // Uses the same `images/<book_id>-<id>.jpg` naming that `setDownImage` writes
                    // to.
                    val image_name = FileUtils.getSdCardDir(this@CourseCatalogFragment.context) + "images/" + chapter.book_id + "-" + chapter.id + ".jpg"
                    val mp3_name =
                        FileUtils.getSdCardDir(this@CourseCatalogFragment.context) + "files/" + chapter.book_id + "-" + chapter.id
                    // A chapter counts as downloaded only when the cover and one media file both
                    // exist. For book 12, chapter 7, that means `images/12-7.jpg` plus
                    // `files/12-7.mp3` or `files/12-7.mp4`. This check comes before `isDown`, so a
                    // finished download shows the play icon even though nothing resets `isDown` on
                    // success.
                    if (FileUtils.checkFilePathExists(image_name) && (FileUtils.checkFilePathExists("$mp3_name.mp3") || FileUtils.checkFilePathExists(
                            "$mp3_name.mp4"
                        ))
                    ) {
                        ivDownload.setImageResource(R.drawable.ic_greee_play)
                        ivDownload.visibility = View.VISIBLE
                        tvDownloadTip.visibility = View.INVISIBLE
                    } else if (chapter.isDown) {
                        tvDownloadTip.text = "正在下载\n${chapter.downloadProgress}%"
                        tvDownloadTip.visibility = View.VISIBLE
                        ivDownload.visibility = View.INVISIBLE
                    } else {
                        ivDownload.setImageResource(R.drawable.xiazai_item_icon)
                        ivDownload.visibility = View.VISIBLE
                        tvDownloadTip.visibility = View.INVISIBLE
                    }
                }
            }
            onClick(R.id.cl_catalgo_item) {
                // A user who is not logged in is sent to the login screen. `resultLauncher`
                // reloads the list when it returns.
                if (!MMKVUtils.isLogin()) return@onClick resultLauncher.launch(LoginActivity.start(requireContext()))
                val chapter = getModel<CatalogApi.Entity>()
                // With a network connection, the chapter opens in the online player through
                // `setJumpToMp3`.
                if (isInternetAvailable()) {
                    val mark = MMKV.mmkvWithID("first")

                    if (!mark.getBoolean("appPortrait", false)) {
                        setJumpToMp3(chapter)

                    } else {
                        setJumpToMp3(chapter)
                    }
                } else {
                    val image_name =
                        FileUtils.getSdCardDir(this@CourseCatalogFragment.context) + "images/" + chapter.book_id + "-" + chapter.id + ".jpg"
                    var suffix = ""
                    // Offline playback first tries the extension from chapter_name after its last '.'.
                    // "Unit.mp4" for book 12 chapter 7 gives files/12-7.mp4. With no '.', the
                    // suffix stays empty. When that file is missing, the saved .mp4 or .mp3 is used.
                    val lastIndex = if (!StringUtil.isNullOrEmpty((chapter.chapter_name))) {
                        chapter.chapter_name.lastIndexOf('.')
                    } else -1
                    if (lastIndex != -1) suffix = chapter.chapter_name.substring(lastIndex + 1)
                    val mp3_base =
                        FileUtils.getSdCardDir(this@CourseCatalogFragment.context) + "files/" + chapter.book_id + "-" + chapter.id
                    val mp3_name = when {
                        File("$mp3_base.$suffix").exists() -> "$mp3_base.$suffix"
                        File("$mp3_base.mp4").exists() -> "$mp3_base.mp4"
                        else -> "$mp3_base.mp3"
                    }
                    // If none of the three candidate files exists, the `.mp3` fallback fails this
                    // check and the click ends with a network-error toast.
                    if (StringUtil.isNullOrEmpty(mp3_name) || !File(mp3_name).exists()) return@onClick ToastUtils.show("网络异常，请检查网络后重试")
                    // Carries the book id, the chapter id and both local paths to
                    // `OfflineVideoPlayActivity` as the "data" extra.
                    val bean = OfflineMediaBean()
                    bean.id = chapter.book_id
                    bean.itemId = chapter.id
                    bean.videoPath = mp3_name
                    bean.imagePath = image_name
                    startActivity(Intent(context, OfflineVideoPlayActivity::class.java).putExtra("data", bean))

                }
            }
            onClick(R.id.iv_download) {
                val chapter = getModel<CatalogApi.Entity>()
                val bean = DownListBean()
                // The adapter position is stored so later download callbacks can update this row's
                // entry in `mList`.
                bean.position = modelPosition
                bean.bookId = chapter.book_id
                bean.chapterId = chapter.id
                bean.chapterName = chapter.chapter_name
                checkPermissions(bean)
            }

        }
        // Page 1 starts from an empty `mList` and empty adapter models, so the append in
        // `onSucceed` rebuilds the list from scratch.
        mBinding?.page?.onRefresh {
            pageIndex = 1
            mList.clear()
            mBinding?.catalogRv?.models = null
            loadData()
        }?.showLoading()
        mBinding?.page?.onLoadMore {
            // The page number is advanced before the request, and `onFail` rolls it back if the
            // request fails.
            pageIndex++
            loadData()
        }
    }

    /**
     * Closes any open `VideoDetailsActivity` and `VideoLandscapeActivity` first, so that opening
     * the new one leaves a single player screen. The full chapter list is shared through a view
     * model instead of the intent; only page, ids and saved playback progress travel as extras.
     */
    internal fun setJumpToMp3(chapter: CatalogApi.Entity) {
        ActivityManager.getInstance().finishActivity(VideoDetailsActivity::class.java)
        ActivityManager.getInstance().finishActivity(VideoLandscapeActivity::class.java)

        // The owner is the Application, so the model outlives this fragment and the player screen
        // can read the same instance.
        val dataViewModel: LargeDataViewModel = ViewModelProvider(AppApplication.getInstance()).get(LargeDataViewModel::class.java)
        // The key includes `book_id`, so lists for different books are stored under separate keys.
        dataViewModel.setData("chapterList" + chapter.book_id, mList)

        val extra = HashMap<String, Any?>()
        extra["pageIndex"] = pageIndex
        extra["bookId"] = chapter.book_id
        extra["chapterId"] = chapter.id
        extra["playProgress"] = chapter.player_progress
        UiManager.switcher(requireContext(), extra, VideoDetailsActivity::class.java)

    }


    override fun initData() {
        // Runs the `onRefresh` block set up in `initView`, which loads page 1.
        mBinding?.page?.refresh()
    }

    override fun onResume() {
        super.onResume()
    }

    fun loadData() {
        // Requests page `pageIndex` for the current category, book and sort. The result either
        // appends to the list or, when `isRefreshData` is set, replaces its newest page.
        EasyHttp.post(this)
            .api(
                CatalogApi().apply {
                    book_cat_id = catalogType ?: 0
                    book_id = bookId ?: 0
                    sort_style = sort
                    page = pageIndex
                }
            )
            .request(object : HttpCallback<HttpListData<CatalogApi.Entity>>(this) {
                override fun onSucceed(data: HttpListData<CatalogApi.Entity>?) {
                    hideDialog()
                    val is_finish =
                        data?.data?.let { it.lastPage == pageIndex } ?: false
                    mBinding?.page?.setEnableLoadMore(!is_finish)
                    val list = data?.data?.items
                    // Replaces the last `list.size` entries with the new page. With 25 chapters
                    // loaded and a refreshed page of 5 items, `startIndex` is 20, so entries 20 to
                    // 24 give way to the 5 new ones. If the page holds more items than `mList`,
                    // `startIndex` is negative and `mList` is left unchanged.
                    if (isRefreshData && list != null && list.size > 0) {
                        val startIndex = mList.size - list.size
                        if (startIndex >= 0 && startIndex < mList.size) {
                            val subLis = mList.subList(startIndex, mList.size)
                            mList.removeAll(subLis)
                            mList.addAll(list)
                        }


                        // Reassigning the whole model list makes the adapter rebind every row.
                        mBinding?.catalogRv?.models = mList
                        isRefreshData = false
                        hideDialog()
                        return
                    }
                    // Appends to `mList` and the adapter in the same order, keeping indexes and
                    // positions aligned.
                    if (list != null && list.size > 0) {
                        mList.addAll(list)
                       mBinding?.catalogRv?.addModels(list)
                    }
                    // The empty state appears only when nothing has been loaded on any page.
                    if (StringUtil.isListNotEmpty(mList)) {
                        mBinding?.page?.showContent()
                    } else {
                        mBinding?.page?.showEmpty()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    hideDialog()
                    // Rolls back the page that failed so the next load-more asks for it again.
                    // Page 1 is never decremented, and a refresh-button request only clears its flag.
                    if (isRefreshData) isRefreshData = false else if (pageIndex > 1) pageIndex--
                }
            })
    }

    /**
     * Stores the sort style and reloads from page 1 through the refresh block.
     */
    fun sortType(sortstyle: Int) {
        sort = sortstyle
        mBinding?.page?.refresh()
    }

    /***
     * 先获取权限，如果有权限 下载 没权限申请权限
     */
    internal fun checkPermissions(mDownData: DownListBean) {
        // If storage access is already granted, the chain goes straight to fetching the media
        // details; otherwise an explanation dialog comes first.
        if (!XXPermissions.isGranted(context, *Permission.Group.STORAGE)) {
            showRequestPermissionDialog(mDownData)
        } else {
            getDetailData(mDownData)
        }
    }

    /***
     * 获取视频链接详情
     */
    internal fun getDetailData(mDownData: DownListBean) {
        // Fetches the chapter's media details. On success it fills the bean with Gson-serialized
        // Chinese and English caption data, the cover URL and `m3u8_url` as the media URL, then
        // starts the image download. A missing body ends the chain with a toast.
        EasyHttp.post(this)
            .api(VideoYuanwenApi().setBookChapterId(mDownData.chapterId))
            .request(object : HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
                override fun onSucceed(data: HttpData<VideoYuanwenApi.Data>?) {
                    val videoData = data?.data
                    if (videoData == null) {
                        ToastUtils.show("下载失败，请稍后重试")
                        return
                    }
                    mDownData.zhCaptions = Gson().toJson(videoData.zh_vtt_url_json)
                    mDownData.enCaptions = Gson().toJson(videoData.en_vtt_url_json)
                    mDownData.downImageUrl = videoData.banner_image.toString()
                    // `setDownVideo` picks the file extension from how this URL ends.
                    mDownData.downVideoUrl = videoData.m3u8_url.toString()
                    setDownImage(mDownData)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })
    }


    /**
     * 显示权限申请对话框
     */
    private fun showRequestPermissionDialog(mDownData: DownListBean) {
        MessageDialog.Builder(requireActivity())
            .setTitle("权限申请说明")
            .setMessage("便于您使用‘下载’功能存储文件到本地，请您授权App访问手机存储权限，否则无法使用该功能")
            .setConfirm(R.string.common_confirm)
            .setCancel(R.string.common_cancel)
            .setCancelable(false)
            .setListener(object : MessageDialog.OnListener {

                override fun onConfirm(dialog: BaseDialog?) {
                    // Confirming moves on to the system permission request; the download resumes
                    // only if access is granted there.
                    setRequestPermissions(mDownData)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    // Cancelling dismisses the dialog and abandons this download.
                    dialog?.dismiss()
                }
            })
            .show()
    }

    /**
     * 获取权限
     */
    private fun setRequestPermissions(mDownData: DownListBean) {
        XXPermissions.with(context) // 申请多个权限
            .permission(*Permission.Group.STORAGE).request(object : PermissionCallback() {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {

                    // The chain continues only when every storage permission in the group is
                    // granted; a partial grant just shows a toast.
                    if (all) {
                        if (mDownData == null) {
                            ToastUtils.show("服务数据异常，请稍后再试")
                            return
                        }
                        getDetailData(mDownData)

                    } else {
                        toast("请授权APP文件存储权限")
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // The `never` flag is passed to the base callback before the toast is shown.
                    toast("请授权APP文件存储权限")
                }
            })
    }

    //////////////////////////下载////////////////////
    internal fun setDownImage(mDownData: DownListBean) {
        // Creates the images directory if needed, marks the row as downloading and redraws it. It
        // then saves the cover as `<bookId>-<chapterId>.jpg`, and only on completion starts the
        // media download.
        val fileDir = FileUtils.getSdCardDir(context) + "images/"
        val image = File(fileDir)
        if (!image.exists()) {
            image.mkdirs()
        }
        // The position is bounds-checked because a refresh can empty `mList` while a download is
        // still running.
        if (mDownData.position < mList.size) {
            mList[mDownData.position].isDown = true
            mBinding?.catalogRv?.adapter?.notifyItemChanged(mDownData.position)
        }
        val url: String = StringUtil.getHttpImage(mDownData.downImageUrl)
        val fileName = "${mDownData.bookId}" + "-" + "${mDownData.chapterId}.jpg"
        EasyHttp.download(this).method(HttpMethod.GET).file(File(fileDir, fileName)).url(url)
            .listener(object : OnDownloadListener {
                override fun onStart(file: File?) {
                }

                override fun onProgress(file: File?, progress: Int) {
                }

                override fun onError(file: File?, e: java.lang.Exception?) {
                    // Deletes the partial file and clears `isDown`, so the row shows the download
                    // icon again and the user can retry.
                    toast("下载失败：" + e?.message)
                    file?.delete()
                    if (mDownData.position < mList.size) {
                        mList[mDownData.position].isDown = false
                        mBinding?.catalogRv?.adapter?.notifyItemChanged(mDownData.position)
                    }
                }

                override fun onComplete(file: File?) {
                    // The media download starts only when a file is reported as complete.
                    file?.let { setDownVideo(mDownData) }
                }

                override fun onEnd(file: File?) {
                }
            }).start()
    }

    private fun setDownVideo(mDownData: DownListBean) {
        val fileDir = FileUtils.getSdCardDir(context) + "files/"
        val file = File(fileDir)
        if (!file.exists()) file.mkdirs();
        // A URL ending in "mp4" is saved as `<bookId>-<chapterId>.mp4`; any other ending,
        // including an m3u8 playlist URL, is saved with `.mp3`. The offline lookup tries `.mp4`
        // before `.mp3`.
        val fileName = if (mDownData.downVideoUrl.endsWith("mp4")) {
            "${mDownData.bookId}" + "-" + "${mDownData.chapterId}" + ".mp4"
        } else {
            "${mDownData.bookId}" + "-" + "${mDownData.chapterId}" + ".mp3"
        }

        EasyHttp.download(this).method(HttpMethod.GET).file(File(fileDir, fileName))
            .url(mDownData.downVideoUrl).listener(object : OnDownloadListener {
                override fun onStart(file: File?) {

                }

                override fun onProgress(file: File?, progress: Int) {
                    // Each progress tick stores the percentage on the row and redraws it. Because
                    // `itemAnimator` is null, this happens without animation.
                    if (mDownData.position < mList.size) {
                        mList[mDownData.position].downloadProgress = progress
                        mBinding?.catalogRv?.adapter?.notifyItemChanged(mDownData.position)
                    }
                }

                override fun onError(file: File?, e: java.lang.Exception?) {
                    toast("下载失败：" + e?.message)
                    // Same cleanup as the image error: the partial media file is removed and the
                    // row returns to its download state. The cover image already saved is kept.
                    file?.delete()
                    if (mDownData.position < mList.size) {
                        mList[mDownData.position].isDown = false
                        mBinding?.catalogRv?.adapter?.notifyItemChanged(mDownData.position)
                    }
                }

                override fun onComplete(file: File?) {
                    file?.let {
                        // Saves the chapter name and both caption JSON strings in MMKV under keys
                        // that start with the chapter id, so the chapter's details are stored
                        // alongside its offline files.
                        MMKVUtils.put("${mDownData.chapterId}Name", mDownData.chapterName)
                        MMKVUtils.put("${mDownData.chapterId}captionsZH", mDownData.zhCaptions)
                        MMKVUtils.put("${mDownData.chapterId}captionsEN", mDownData.enCaptions)
                    }
                }

                override fun onEnd(file: File?) {
                }
            }).start()
    }

    /**********************  判读网络链接 */
    internal fun isInternetAvailable(): Boolean {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or no reported capabilities. It checks
        // only that the network declares internet capability. `requireActivity` throws if the
        // fragment is not attached.
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
    }

    companion object {

        /**
         * Packs the arguments under the same keys that the lazy properties read, so a key change
         * here must be matched there.
         */
        fun newInstance(
            bookId: Long,
            isBuy: Int = 0,
            catalogType: Int = 0,
            imagelist: String,
            bookname: String
        ): CourseCatalogFragment {

            val args = Bundle().apply {
                putInt("catalogType", catalogType)
                putInt("is_buy", isBuy)
                putLong("bookId", bookId)
                putString("imagelist", imagelist)
                putString("bookname", bookname)


            }

            val fragment = CourseCatalogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
