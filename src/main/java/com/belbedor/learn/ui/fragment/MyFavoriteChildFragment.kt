/*
 * Shows one kind of favorite in a paged list, loading each page from FavoriteApi and reloading
 * when a SearchFavoriteEvent brings new keywords. initView registers on EventBus, binds the rows
 * and sends both refresh and load-more to loadData. initData then starts the first refresh, and
 * onDestroyView unregisters. The keywords field is shared by receiveSearch and loadData, so every
 * later request carries the last search. Tapping a row posts a sticky event and then opens
 * VideoDetailsActivity.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.manager.UiManager
import com.belbedor.learn.R
import com.belbedor.learn.app.AppActivity
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.EventVideoStickyBean
import com.belbedor.learn.databean.SearchFavoriteEvent
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databean.TimePercentage
import com.belbedor.learn.databinding.FragmentMyFavoriteChildBinding
import com.belbedor.learn.databinding.ItemMyFavoriteChapterSentenceBinding
import com.belbedor.learn.http.api.FavoriteApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.ui.activity.VideoDetailsActivity
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFavoriteChildFragment : BaseViewBindFragment<AppActivity, FragmentMyFavoriteChildBinding>() {
    companion object {
        /**
         * Stores type in the arguments under the key "type", where the lazy pageType reads it
         * back.
         */
        fun newInstance(type: Int): MyFavoriteChildFragment {
            val fragment = MyFavoriteChildFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolves to -1 when there are no arguments or no "type" key, and is sent unchanged as the
     * request's type.
     */
    private val pageType by lazy { arguments?.getInt("type", -1) ?: -1 }//收藏类型
    override fun initView() {
        // Paired with unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so each registration needs its matching unregister.
        EventBus.getDefault().register(this)
        mBinding?.apply {
            rv.linear().divider {
                setDrawable(R.drawable.divider_horizontal)
                setEndVisible(true)
            }.setup {
                addType<FavoriteApi.Entity>(R.layout.item_my_favorite_chapter_sentence)
                onBind {
                    val mBinding = getBinding<ItemMyFavoriteChapterSentenceBinding>()
                    val tagEntity: FavoriteApi.Entity = getModel()
                    mBinding.apply {
                        tvTitle.text = tagEntity.bookName.toString()
                        val httpImage = StringUtil.getHttpImage(tagEntity.bannerImage)
                        // Skips the Glide load when the resolved URL is blank or only whitespace.
                        if (!StringUtils.isTrimEmpty(httpImage))
                            GlideApp.with(requireContext())
                                .load(httpImage)
                                .transform(CenterCrop(), RoundedCorners(10))
                                .into(ivImage)
                        // Type 0 rows show the English and Chinese sentences and hide the time;
                        // any other type shows only the creation time. Both branches set all three
                        // visibilities because row views are reused for other models.
                        if (tagEntity.type == 0) {
                            tvTime.visibility = View.GONE
                            tvEnText.visibility = View.VISIBLE
                            tvZhText.visibility = View.VISIBLE
                            tvEnText.text = tagEntity.enSentence.toString()
                            tvZhText.text = tagEntity.zhSentence.toString()
                        } else {
                            tvTime.visibility = View.VISIBLE
                            tvEnText.visibility = View.GONE
                            tvZhText.visibility = View.GONE
                            // createtime is taken as seconds and scaled to milliseconds, so a
                            // value of 2 becomes 2000 ms before formatting.
                            tvTime.text = TimeUtils.millis2String(
                                tagEntity.createtime * 1000L,
                                "yyyy.MM.dd HH:mm:ss"
                            )
                        }
                    }
                }
                onClick(R.id.rl_root) {
                    val tagEntity: FavoriteApi.Entity = getModel()
                    val parseFloatTime = TimePercentage.parseFloatTime(tagEntity.startSecond)
                    // Posted sticky, so a subscriber that registers after this call, such as the
                    // activity opened below, still receives the latest event.
                    EventBus.getDefault()
                        .postSticky(
                            EventVideoStickyBean(
                                1,
                                tagEntity.bookId,
                                tagEntity.bookChapterId,
                                parseFloatTime,
                                1.0f,
                                null
                            )
                        )
                    UiManager.switcher(requireContext(), VideoDetailsActivity::class.java)
                }
            }
            // Refresh and load-more share loadData; the page's current index, read inside
            // loadData, decides which page is requested.
            page.onRefresh {
                loadData()
            }.showLoading()

            page.onLoadMore {
                loadData()
            }
        }
    }

    override fun initData() {
        mBinding?.apply {
            // Fires the onRefresh callback set in initView, which makes the first request.
            page.refresh()
        }
    }

    /**
     * Empty until receiveSearch sets it, and read by every loadData call.
     */
    private var keywords = ""

    private fun loadData() {
        EasyHttp.post(this)
            .api(FavoriteApi().apply {
                // Falls back to page 1 when the binding is gone.
                page = mBinding?.page?.index ?: 1
                type = pageType
                search = keywords
            })
            .request(object : HttpCallback<HttpListData<FavoriteApi.Entity>>(this) {
                override fun onSucceed(result: HttpListData<FavoriteApi.Entity>?) {
                    // If the result or its data is null, null is passed to the page layout.
                    mBinding?.page?.addData(result?.data?.items)
                }

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }

                // Shows the error message as a toast and puts the page layout into its error
                // state.
                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                    mBinding?.page?.showError()
                }

            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveSearch(event: SearchFavoriteEvent) {
        keywords = event.keywords
        // Restarts from a refresh, so the new keywords apply from the first page onward.
        mBinding?.page?.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from EventBus after the superclass call, so search events stop once the view
        // is gone.
        EventBus.getDefault().unregister(this)
    }
}
