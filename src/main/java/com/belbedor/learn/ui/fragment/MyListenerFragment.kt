/*
 * Shows the user's collected books as a paged list under a row of shortcut buttons to other
 * screens, and lets the user remove a book from the collection or redeem a code. initData loads
 * the first page through getBookshelfList, and loadPage serves both the initial load and
 * load-more. pageIndex chooses the page, while dataList collects rows before they are handed to
 * the recycler. The list mixes book entities with an "empty" string that draws the empty layout.
 * EventBus messages 3 or 4 restart loading at page 1. getText fetches a server text map that feeds
 * the redemption popup, and that popup either posts an exchange code or sends the user to log in.
 */
package com.belbedor.learn.ui.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.ListenerCollectViewBinding
import com.belbedor.learn.http.api.AddBookshelfApi
import com.belbedor.learn.http.api.BookshelfListApi
import com.belbedor.learn.http.api.ExchangeApi
import com.belbedor.learn.http.api.TextDataApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databinding.FragmentMyListenerBinding
import com.belbedor.learn.ui.activity.CourseDetailActivity
import com.belbedor.learn.ui.activity.LoginActivity
import com.belbedor.learn.ui.activity.MyFavoriteActivity
import com.belbedor.learn.ui.activity.MyFavoriteFollowReadActivity
import com.belbedor.learn.ui.activity.MyGenduActivity
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.ui.activity.VideoLiXianActivity
import com.belbedor.learn.ui.activity.VideoZuijinActivity
import com.belbedor.learn.ui.mine.creation.MyUploadListActivity
import com.belbedor.learn.ui.popup.CustomerServicePopup
import com.belbedor.learn.ui.popup.RedemptionCenterPopup
import com.belbedor.learn.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyListenerFragment : BaseViewBindFragment<TabsActivity, FragmentMyListenerBinding>() {

    /**
     * Page that the next loadPage request asks for. It is reset to 1 on refresh, raised before
     * load-more, and lowered again when a later page fails.
     */
    var pageIndex = 1
    /**
     * Rows accumulated across pages. Elements are BookshelfListApi.Entity or the string "empty",
     * which is bound to layout_empty, so the type stays Any.
     */
    val dataList = mutableListOf<Any>()

    override fun initView() {
        mBinding?.myListenerOneBtn?.setOnClickListener {
            startActivity(VideoZuijinActivity::class.java)
        }
        mBinding?.myListenerTwoBtn?.setOnClickListener {
            startActivity(VideoLiXianActivity::class.java)//离线
        }
        mBinding?.myListenerThreeBtn?.setOnClickListener {//上传
            startActivity(MyUploadListActivity::class.java)
        }
        // Launched through resultLauncher rather than startActivity, so a result comes back to
        // this fragment. The extra "type" is 3.
        mBinding?.myListenerFourBtn?.setOnClickListener {
            val intent = Intent(attachActivity, MyGenduActivity::class.java)
            intent.putExtra("type", 3)
            resultLauncher.launch(intent)
        }
        mBinding?.myListenerFiveBtn?.setOnClickListener {
            startActivity(MyFavoriteFollowReadActivity::class.java)
        }
        mBinding?.myListenerSixBtn?.setOnClickListener { //喜欢的课程
            startActivity(MyFavoriteActivity::class.java)
        }
        mBinding?.exchangeCenter?.setOnClickListener { getText("exchange_image") }
        //下面的列表
        mBinding?.rv?.linear()?.setup {
            // A String model picks the empty layout, so adding "empty" to the models shows a
            // placeholder row instead of a book.
            addType<String>(R.layout.layout_empty)
            addType<BookshelfListApi.Entity>(R.layout.listener_collect_view)
            onBind {
                when (itemViewType) {
                    R.layout.listener_collect_view -> {
                        val bind = getBinding<ListenerCollectViewBinding>()
                        val entity = getModel<BookshelfListApi.Entity>()
                        GlideApp.with(bind.listenerCollectImage).load(StringUtil.getHttpImage(entity.banner_image))
                            .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_10).toInt())).into(bind.listenerCollectImage)
                        bind.listenerCollectTitle.text = entity.book_name //书籍名
                        bind.listenerCollectCount.text = "\uD83D\uDD25${entity.play_num}播放"
                        bind.listenerCollectContent.text = entity.content  //书籍描述
                        // Index 0 always holds the chapter count label, followed by each
                        // suitable_arr entry that is not null or blank. For example, 12 chapters
                        // and ["A", " ", "B"] give ["共12篇", "A", "B"].
                        val tips = mutableListOf<String>().apply {
                            add(0, "共${entity.chapter_count}篇")
                            entity.suitable_arr.forEach {
                                if (!it.isNullOrBlank()) {
                                    add(it)
                                }
                            }
                        }
                        bind.listenerCollectTips.tips = tips//标签
                        bind.listenerCollectTips.tipsBackgroundColor = resources.getColor(R.color.color_f7f7f7)
                        bind.listenerCollectTips.tipsTextColor = resources.getColor(R.color.color_0d0d0d)
                        bind.listenerCollectAuthor.text = entity.author_name //作者
                    }
                }
            }
            onClick(R.id.listener_collect_item) { //点击
                // The !! throws if the fragment is no longer attached when the row is tapped.
                CourseDetailActivity.start(attachActivity!!,getModel<BookshelfListApi.Entity>().id)
            }
            //点击取消收藏
            onClick(R.id.listener_collect_btn_cancel) {
                // Posts AddBookshelfApi with the tapped book's id, which is how a book is taken
                // out of the collection from this list.
                EasyHttp.post(this@MyListenerFragment)
                    .api(AddBookshelfApi().apply {
                        this.book_id = getModel<BookshelfListApi.Entity>().id
                    })
                    .request(object : HttpCallback<HttpData<Void>>(this@MyListenerFragment) {
                        override fun onStart(call: Call) {

                        }

                        override fun onSucceed(data: HttpData<Void>) {
                            // removeAt changes the data and notifyItemRemoved then animates the
                            // row. Both use the position read when the callback runs.
                            mBinding?.rv?.mutable?.removeAt(layoutPosition)
                            // When the last book is removed, the placeholder is put back at index
                            // 0 so the list shows the empty layout instead of nothing.
                            if (mBinding?.rv?.mutable?.size == 0) mBinding?.rv?.addModels(mutableListOf("empty"), index = 0)
                            mBinding?.rv?.bindingAdapter?.notifyItemRemoved(layoutPosition)
                            // The count comes from the adapter's current list size, not from the
                            // server total that loadPage shows.
                            mBinding?.listenerShelfCount?.text = "我的收藏(${mBinding?.rv?.mutable?.size})本"
                            toast(data.message)
                        }

                        override fun onEnd(call: Call) {

                        }

                        override fun onFail(e: Exception?) {
                            super.onFail(e)
                            toast(e?.message)
                        }
                    })
            }
        }
        // Refresh starts again at page 1, and load-more raises pageIndex before the request. If
        // that request fails, loadPage's onFail lowers pageIndex so the same page is asked for
        // next time.
        mBinding?.page?.onRefresh {
            pageIndex = 1
            loadPage()
        }?.onLoadMore {
            pageIndex++
            loadPage()
        }
        // This refresh handler requests the page index kept by the refresh layout, not pageIndex.
        // It clears dataList before the reply arrives.
        mBinding?.page?.onRefresh {
            pageIndex = 1
            dataList.clear()
            EasyHttp.post(this@MyListenerFragment)
                .api(BookshelfListApi().apply { page = this@onRefresh.index })
                .request(object : HttpCallback<HttpListData<BookshelfListApi.Entity>>(this@MyListenerFragment) {
                    override fun onSucceed(data: HttpListData<BookshelfListApi.Entity>?) {
                        val binds = this@MyListenerFragment.mBinding
                        binds?.listenerShelfCount?.text = "我的收藏(${data?.data?.totalNumber ?: 0})本"
                        dataList.addAll(data?.data?.items ?: emptyList())
                        when {
                            // The placeholder is added only when page 1 comes back with no items.
                            // In any other case an earlier placeholder is removed once books
                            // exist.
                            this@onRefresh.index == 1 && data?.data?.items?.isEmpty() == true -> dataList.add("empty")
                            dataList.contains("empty") -> dataList.remove("empty")
                        }
                        // Switches the layout out of its refresh state before the rows are set.
                        // showError on failure leaves the old models in place.
                        this@onRefresh.showContent()
                        mBinding?.rv?.setModels(dataList)
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        toast(e?.message)
                        this@onRefresh.showError()
                    }

                    override fun onStart(call: Call) {

                    }

                    override fun onEnd(call: Call) {

                    }
                })
        }?.showContent()
        // Registration happens here and is undone in onDestroyView, so receiveMsg only runs while
        // the view exists.
        EventBus.getDefault().register(this)
    }


    /**
     * Receives the result of MyGenduActivity and of the login screen started from the redemption
     * popup.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data?.getIntExtra("index", 0) == 0) {

            }
        }
    }

    override fun initData() {
        // A guest gets no bookshelf request, so the list stays as initView left it until an event
        // triggers a load.
        if (MMKVUtils.isLogin()) {//登录
            getBookshelfList()
        }
    }

    private fun getBookshelfList() {
        // Shows the dialog that loadPage closes in both onSucceed and onFail.
        showDialog()
        loadPage()
    }

    private fun loadPage() {
        EasyHttp.post(this)
            .api(BookshelfListApi().apply { page = pageIndex })
            .request(object : HttpCallback<HttpListData<BookshelfListApi.Entity>>(this@MyListenerFragment) {
                override fun onStart(call: Call) {

                }

                override fun onSucceed(data: HttpListData<BookshelfListApi.Entity>?) {
                    hideDialog()
                    // Page 1 replaces the old rows, and later pages append to them.
                    if (pageIndex == 1) dataList.clear()
                    data?.data?.let {
                        // Load-more stays on until the page just loaded equals lastPage. For
                        // example, with lastPage 3, loading page 3 turns load-more off.
                        mBinding?.page?.setEnableLoadMore(it.lastPage != pageIndex)
                    }
                    // The header count uses the server's totalNumber, which falls back to 0 when
                    // the body is missing.
                    mBinding?.listenerShelfCount?.text = "我的收藏(${data?.data?.totalNumber ?: 0})本"
                    data?.data?.items?.let { dataList.addAll(it) }
                    when {
                        // Any reply with an empty item list appends the placeholder. Otherwise a
                        // placeholder left by an earlier empty reply is removed once real items
                        // arrive.
                        data?.data?.items?.isEmpty() == true -> dataList.add("empty")
                        dataList.contains("empty") -> dataList.remove("empty")
                    }
                    mBinding?.rv?.setModels(dataList)
                    // Because an empty page adds "empty", the models are only empty when the reply
                    // has no item list at all. In that case the layout shows its empty state.
                    if (mBinding?.rv?.models?.isNotEmpty() == true && mBinding?.rv?.models?.size!! > 0) {
                        mBinding?.page?.showContent()
                    } else {
                        mBinding?.page?.showEmpty()
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                    // Stepping back keeps page 1 as the floor. For example, if page 2 fails,
                    // pageIndex returns to 1 and the next load-more asks for 2 again.
                    if (pageIndex > 1) pageIndex--
                }

                override fun onEnd(call: Call) {

                }
            })
    }

    companion object {
        fun newInstance(): MyListenerFragment {
            return MyListenerFragment()
        }
    }

    /**
     * key selects both the entry read from the server's text map and the popup that is shown. The
     * entry must have the type the cast expects: a String for the customer-service image, or a
     * list of strings for the exchange images.
     */
    fun getText(key: String) {
        EasyHttp.post(this)
            .api(TextDataApi())
            .request(object : HttpCallback<HttpData<MutableMap<String, Any?>?>>(this@MyListenerFragment) {
                override fun onStart(call: Call) {
                    showDialog()
                }

                override fun onSucceed(data: HttpData<MutableMap<String, Any?>?>) {
                    hideDialog()
                    when (key) {
                        "kefu_image" -> {//客服
                            XPopup.Builder(attachActivity).isViewMode(true)
                                .asCustom(CustomerServicePopup(attachActivity!!, data.data?.get(key) as String, data.data?.get("server_url") as String))
                                .show()
                        }
                        "exchange_image" -> {//兑换中心
                            // isDestroyOnDismiss makes each dismissal release the popup, so every
                            // call to getText builds a new one.
                            XPopup.Builder(attachActivity).isCoverSoftInput(false).isViewMode(true).autoFocusEditText(false).isDestroyOnDismiss(true)
                                .asCustom(RedemptionCenterPopup(attachActivity!!, data.data?.get(key) as MutableList<String>, { text, basePopupView ->
                                    hideKeyboard(basePopupView)
                                    if (!MMKVUtils.isLogin()) {//未登录
                                        // A guest is sent to the login screen through
                                        // resultLauncher, and the code they typed is not
                                        // submitted.
                                        resultLauncher.launch(LoginActivity.start(attachActivity!!))
                                    } else {
                                        // Posts the entered text as the exchange code. The popup
                                        // stays open until the server confirms.
                                        EasyHttp.post(this@MyListenerFragment)
                                            .api(ExchangeApi().apply { this.code = text })
                                            .request(object : HttpCallback<HttpData<Void>>(this@MyListenerFragment) {
                                                override fun onStart(call: Call) {
                                                    showDialog()
                                                }

                                                override fun onSucceed(data: HttpData<Void>) {
                                                    hideDialog()
                                                    toast(data.message)
                                                    // The popup closes only on success. On failure it
                                                    // stays open with its text, so the user can try
                                                    // again.
                                                    basePopupView.dismiss()
                                                }

                                                override fun onFail(e: Exception?) {
                                                    super.onFail(e)
                                                    toast(e?.message)
                                                    hideDialog()
                                                }

                                                override fun onEnd(call: Call) {

                                                }
                                            })

                                    }
                                }))
                                .show()
                        }
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    hideDialog()
                }

                override fun onEnd(call: Call) {

                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MessageEvent) {
        // Only messages 3 and 4 trigger a reload. Each one resets to page 1 and shows the loading
        // dialog again.
        if (event.message == 3 || event.message == 4) {
            pageIndex = 1
            getBookshelfList()
        }
    }
}
