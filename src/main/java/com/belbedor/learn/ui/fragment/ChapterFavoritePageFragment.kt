/*
 * Shows a paged, searchable list of favorited sentence entries for one book chapter, loaded from
 * the server and bound into a list whose rows offer removal and sharing. The chapter id comes from
 * the arguments written by newInstance, and a SwitchChaptersEvent received over EventBus can
 * replace it, after which the list reloads. Refresh and load-more on the page container both call
 * loadData, which sends the page index, the search text and the current chapter id. A successful
 * cancel also triggers a refresh. EventBus registration happens in onStart and is undone in
 * onDestroy.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.SwitchChaptersEvent
import com.belbedor.learn.databinding.FragmentChapterFavoritePageBinding
import com.belbedor.learn.databinding.ItemChapterFavoriteBinding
import com.belbedor.learn.http.api.FavoriteApi
import com.belbedor.learn.http.api.ShuoCangItemCancleApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.ui.popup.SharePopup
import com.belbedor.learn.utils.MMKVUtils
import com.belbedor.umeng.Platform
import com.belbedor.umeng.UmengShare
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChapterFavoritePageFragment : BaseViewBindFragment<AppActivity, FragmentChapterFavoritePageBinding>() {
    /**
     * Chapter sent as book_chapter_id in every list request; it is 0 when no argument was given
     * and is overwritten by onRefreshEvent.
     */
    private var bookChapterId = 0

    companion object {
        fun newInstance(bookChapterId: Int): ChapterFavoritePageFragment {
            val fragment = ChapterFavoritePageFragment()
            val args = Bundle()
            args.putInt("book_chapter_id", bookChapterId)
            fragment.arguments = args

            return fragment
        }
    }

    override fun initView() {
        // Reads the argument under the same key newInstance writes; missing arguments fall back to
        // 0.
        bookChapterId = arguments?.getInt("book_chapter_id", 0) ?: 0
        // Side padding is only applied when the app runs in portrait mode
        var horizontalPadding = 0
        val portrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false)
        if (portrait) {
            horizontalPadding = resources.getDimension(R.dimen.dp_50).toInt()
        }
        mBinding?.chapterFavoriteView?.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        // The search and done IME actions both restart from the first page through autoRefresh, so
        // loadData picks up the current etSearch text. Returning true consumes the action, and any
        // other action is left to default handling.
        mBinding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    mBinding?.page?.autoRefresh()
                    true
                }

                EditorInfo.IME_ACTION_DONE -> {
                    mBinding?.page?.autoRefresh()
                    true
                }

                else -> false
            }
        }

        mBinding?.rv?.linear()?.setup {
            addType<FavoriteApi.Entity>(R.layout.item_chapter_favorite)
            onBind {
                val model = getModel<FavoriteApi.Entity>()
                // Reuses the row's stored binding when there is one; otherwise it binds itemView
                // once and stores the result so later rebinds skip the bind call.
                val binding = viewBinding as? ItemChapterFavoriteBinding
                    ?: ItemChapterFavoriteBinding.bind(itemView).apply {
                        viewBinding = this
                    }
                binding.tvSentence.text = model.enSentence
                binding.tvChinese.text = model.zhSentence
                binding.tvBookName.text = "出自《${model.bookName}》"
                // createtime is treated as seconds and scaled to milliseconds, so 1 becomes 1000
                // ms; the 1000L literal makes the multiplication happen in Long.
                binding.tvTime.text = TimeUtils.millis2String(model.createtime * 1000L, "yyyy-MM-dd HH:mm:ss")
            }
            onClick(R.id.iv_collect) {
                val model = getModel<FavoriteApi.Entity>()
                // The row's own bookChapterId is sent, not the fragment's field.
                toCancelCollect(model.vttId, model.bookChapterId)
            }
            onClick(R.id.iv_share) {
                toShare()
            }
        }
        // showLoading displays the loading state until the first response. Refresh and load-more
        // share one loader, which reads the page index from the container itself.
        mBinding?.page?.onRefresh {
            loadData()
        }?.showLoading()
        mBinding?.page?.onLoadMore {
            loadData()
        }
    }

    private fun toShare() {
        // Sharing is skipped without a message when no user info is stored; otherwise that user's
        // invite_url becomes the shared link.
        if (MMKVUtils.getUserInfo() == null) {
            return
        }
        val inviteUrl = MMKVUtils.getUserInfo()!!.invite_url
        val umWeb = UMWeb(inviteUrl)
        umWeb.setTitle("每日听读")
        umWeb.setThumb(UMImage(context, R.drawable.tingdu_logo))
        umWeb.setDescription(getString(R.string.app_name))
        val popup = SharePopup(requireActivity(), umWeb, 0)
        popup.setListener(object : UmengShare.OnShareListener {
            override fun onSucceed(platform: Platform) {
                toast("分享成功")
            }

            override fun onError(platform: Platform, throwable: Throwable) {
                toast(throwable.message)
            }

            override fun onCancel(platform: Platform) {
                toast("分享取消")
            }
        })
        // The popup ignores the back key and is not destroyed when dismissed.
        val builder = XPopup.Builder(context).hasShadowBg(true).moveUpToKeyboard(false).isViewMode(true)
            .dismissOnBackPressed(false).isDestroyOnDismiss(false)
        builder.asCustom(popup).show()
    }

    private fun toCancelCollect(vttId: Int, bookChapterId: Int) {
        val api = ShuoCangItemCancleApi()
        api.setChapterParams(vttId, bookChapterId)
        EasyHttp.post(this)
            .api(api)
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(data: HttpData<Void>) {
                    toast("取消成功")
                    // Reloads from the first page so the cancelled entry drops out of the list.
                    mBinding?.page?.refresh()
                }
            })
    }

    override fun initData() {
        // Starts the first load, which reaches loadData through the onRefresh handler.
        mBinding?.page?.refresh()
    }

    private fun loadData() {
        val search = mBinding?.etSearch?.text.toString()
        EasyHttp.post(this)
            .api(FavoriteApi().apply {
                // The page number comes from the page container and is 1 when the binding is gone.
                page = mBinding?.page?.index ?: 1
                type = 0
                this.search = search
                book_chapter_id = this@ChapterFavoritePageFragment.bookChapterId
            })
            .request(object : HttpCallback<HttpListData<FavoriteApi.Entity>>(this) {
                override fun onSucceed(data: HttpListData<FavoriteApi.Entity>?) {
                    // Handing the items to addData lets the page container fill the list and end
                    // its current refresh or load-more state.
                    mBinding?.page?.addData(data?.data?.items)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    // A failed load switches the page to its error state after the message is
                    // shown.
                    mBinding?.page?.showError()
                }

                // Empty bodies replace the callback's default start and end handling for list
                // loads.
                override fun onStart(call: Call?) {}
                override fun onEnd(call: Call?) {}
            })
    }

    override fun onStart() {
        super.onStart()
        // The check prevents a second registration, because onStart can run many times while
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(data: SwitchChaptersEvent?) {
        if (data == null) return
        // The new chapter is stored before the refresh so that loadData sends it.
        this.bookChapterId = data.chapterId
        setRefreshData()
    }

    private fun setRefreshData() {
        mBinding?.page?.refresh()
    }
}
