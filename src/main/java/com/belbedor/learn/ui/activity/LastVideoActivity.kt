/*
 * Shows a paged list of user entries (nickname, bio, round avatar and a follow button) under a
 * title picked by an integer "type" extra passed through start. initView sets the title and wires
 * the RecyclerView adapter. initData registers a refresh handler that posts either FansApi or
 * FollowApi with the current page index and the stored user id, then appends each page's items.
 * Pressing a row's button posts SaveFollowerUserApi for that entry; on success it flips the row's
 * is_follower flag and rebinds the row, so the button colors follow the flag.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.FollowFansItemBinding
import com.belbedor.learn.databinding.LastvideoActivityBinding
import com.belbedor.learn.http.api.FansApi
import com.belbedor.learn.http.api.FollowApi
import com.belbedor.learn.http.api.FollowFansEntity
import com.belbedor.learn.http.api.SaveFollowerUserApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.other.AppConfig
import com.belbedor.learn.utils.MMKVUtils
import okhttp3.Call

class LastVideoActivity : BaseViewBindActivity<LastvideoActivityBinding>() {

    companion object {
        /**
         * Launches the screen with the given type stored under the "type" extra; leaving type out
         * sends 0.
         */
        fun start(
            context: Context,
            type: Int = 0
        ) =
            context.startActivity(
                Intent(
                    context,
                    LastVideoActivity::class.java
                ).putExtra("type", type)
            )
    }

    /**
     * Read once, on first use; it is null only when the activity has no intent, and a missing
     * extra gives 0.
     */
    private val type: Int? by lazy {
        intent?.getIntExtra("type", 0)
    }

    override fun initView() {

        // Only types 0 to 5 set a title, so any other value, including 10 used in initData, leaves
        // the title bar untouched.
        when (type) {
            0 -> mBinding.titleBar.setTitle("最近播放")
            1 -> mBinding.titleBar.setTitle("离线下载")
            2 -> mBinding.titleBar.setTitle("我的上传")
            3 -> mBinding.titleBar.setTitle("我的跟读")
            4 -> mBinding.titleBar.setTitle("我收藏的跟读")
            5 -> mBinding.titleBar.setTitle("我收藏的词汇表/收藏/笔记/文章")
        }

        mBinding.rv.linear().setup {
            addType<FollowFansEntity> { R.layout.follow_fans_item }
            onBind {
                val binding = getBinding<FollowFansItemBinding>()
                val item = getModel<FollowFansEntity>()
                binding.nameTv.text = item.nickname
                binding.descTv.text = item.bio
                // The avatar field is appended to the host URL as is, so it must be a path
                // relative to AppConfig.hostUrl.
                GlideApp.with(binding.avatarImg).load(AppConfig.hostUrl + item.avatar).circleCrop().into(binding.avatarImg)
                // Button style depends only on whether is_follower equals 1; any other value, not
                // only 0, gets the second style.
                if (item.is_follower == 1) {
                    //  已关注
                    binding.btnItem.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F3F3F4"))
                        .intoBackground()
                    binding.btnItem.textColorBuilder.setTextColor(Color.parseColor("#333333"))
                        .intoTextColor()
                } else {
                    binding.btnItem.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FE2C55"))
                        .intoBackground()
                    binding.btnItem.textColorBuilder.setTextColor(Color.parseColor("#ffffff"))
                        .intoTextColor()
                }
            }
            onClick(R.id.btn_item) {
                // The request targets the row's to_user_id, and the same call is posted whether
                // the row is currently followed or not.
                EasyHttp.post(this@LastVideoActivity)
                    .api(SaveFollowerUserApi().apply { id = getModel<FollowFansEntity>().to_user_id })
                    .request(object : HttpCallback<HttpListData<Any>>(this@LastVideoActivity) {
                        override fun onStart(call: Call) {
                        }

                        override fun onSucceed(data: HttpListData<Any>?) {
                            // Toggles locally after success: 1 becomes 0, and every other value
                            // becomes 1, so a row with is_follower 2 ends up followed.
                            if (getModel<FollowFansEntity>().is_follower != 1) {
                                getModel<FollowFansEntity>().is_follower = 1
                            } else {
                                getModel<FollowFansEntity>().is_follower = 0
                            }
                            // Passing the model as a payload makes the adapter rebind this row,
                            // which reruns onBind and repaints the button for the new flag.
                            this@setup.notifyItemChanged(layoutPosition, getModel<FollowFansEntity>())
                        }

                        override fun onFail(e: Exception?) {
                            super.onFail(e)
                            toast(e?.message)
                        }

                        override fun onEnd(call: Call) {
                        }
                    })
            }
        }
    }

    override fun initData() {
        // Each refresh or load-more call runs this block, with index holding the page number to
        // request.
        mBinding.page.onRefresh {
            // Type 10 loads through FollowApi; every other type, including the default 0, loads
            // through FansApi.
            if (type != 10) {
                EasyHttp.post(this@LastVideoActivity)
                    .api(FansApi().apply {
                        page = this@onRefresh.index
                        // With no stored user info, the id falls back to 0L and the request is
                        // still sent.
                        id = MMKVUtils.getUserInfo()?.user_id ?: 0L
                    })
                    .request(object : HttpCallback<HttpListData<FollowFansEntity>>(this@LastVideoActivity) {
                        override fun onStart(call: Call) {
                        }

                        override fun onSucceed(data: HttpListData<FollowFansEntity>?) {
                            // The second argument decides whether more pages exist: true only when
                            // the response body is present and isLastPage is false, so a null body
                            // ends paging.
                            addData((data?.data?.items)) {
                                data?.data?.let {
                                    !it.isLastPage
                                } == true
                            }
                        }

                        override fun onFail(e: Exception?) {
                            super.onFail(e)
                            toast(e?.message)
                            // Switches the page layout to its error state after the message is
                            // shown.
                            showError()
                        }

                        override fun onEnd(call: Call) {
                        }
                    })
            } else {
                EasyHttp.post(this@LastVideoActivity)
                    .api(FollowApi().apply {
                        page = this@onRefresh.index
                        id = MMKVUtils.getUserInfo()?.user_id ?: 0L
                    })
                    .request(object : HttpCallback<HttpListData<FollowFansEntity>>(this@LastVideoActivity) {
                        override fun onStart(call: Call) {
                        }

                        override fun onSucceed(data: HttpListData<FollowFansEntity>?) {
                            addData((data?.data?.items)) {
                                data?.data?.let {
                                    !it.isLastPage
                                } == true
                            }
                        }

                        override fun onFail(e: Exception?) {
                            super.onFail(e)
                            showError()
                            toast(e?.message)
                        }

                        override fun onEnd(call: Call) {
                        }
                    })
            }
        }.showLoading()

    }
}
