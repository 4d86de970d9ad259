/*
 * Shows a paged list of users, either followed accounts or fans, chosen by the "type" argument,
 * with a follow button on each row. initView sets up the row binding and button click, and wires
 * pull-to-refresh and load-more to getDataList through the shared pageIndex. getDataList fetches
 * from FollowApi when type is 1 and from FansApi otherwise, replaces the list on page 1 and
 * appends on later pages. initData shows a dialog and loads the first page, and each request
 * callback hides it. A button click posts SaveFollowerUserApi and flips that row's is_follower
 * locally on success.
 */
package com.belbedor.learn.ui.fragment

import android.graphics.Color
import android.os.Bundle

import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.FollowFansFragmentBinding
import com.belbedor.learn.databinding.FollowFansItemBinding
import com.belbedor.learn.http.api.FansApi
import com.belbedor.learn.http.api.FollowApi
import com.belbedor.learn.http.api.FollowFansEntity
import com.belbedor.learn.http.api.SaveFollowerUserApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.ui.activity.FollowAndFansActivity
import com.belbedor.learn.utils.MMKVUtils

import okhttp3.Call

class FollowFansFragment : BaseViewBindFragment<FollowAndFansActivity, FollowFansFragmentBinding>() {
    companion object {
        /**
         * Stores type in the arguments bundle under "type", where the lazy type field reads it
         * back; build instances through here so the argument is present.
         */
        fun newInstance(type: Int): FollowFansFragment {
            val fragment = FollowFansFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Nullable: it is null when the fragment has no arguments. A null type falls to the else
     * branches, which means follow-side labels in the binding and FansApi in getDataList.
     */
    private val type by lazy { arguments?.getInt("type") }

    /**
     * One-based page number shared by refresh, load-more and both request callbacks; a failure
     * moves it back a step.
     */
    private var pageIndex = 1

    override fun initView() {
        getMBinding()?.let { binding ->
            binding.rv.linear().setup {
                // Only one row type is registered, so every model added to rv must be a
                // FollowFansEntity.
                addType<FollowFansEntity>(R.layout.follow_fans_item)
                onBind {
                    getBinding<FollowFansItemBinding>()?.let { binding ->
                        getModel<FollowFansEntity>().let { data ->
                            binding.nameTv.text = data.nickname
                            binding.descTv.text = data.bio
                            GlideApp.with(binding.avatarImg)
                                .load(StringUtil.getHttpImage(data.avatar))
                                .circleCrop()
                                .into(binding.avatarImg)
                            // An is_follower of 1 gives a grey button with dark text, and any
                            // other value gives a red button with white text. The label text then
                            // depends on type.
                            if (data.is_follower==1){
                                binding.btnItem
                                    .shapeDrawableBuilder
                                    .setSolidColor(Color.parseColor("#F3F3F4"))
                                    .intoBackground()

                                binding.btnItem
                                    .textColorBuilder
                                    .setTextColor(Color.parseColor("#333333"))
                                    .intoTextColor()
                                // Type 2 selects the labels for the fan side; any other type, null
                                // included, selects the labels for the follow side.
                                when(type){
                                    2->{
                                        //粉丝
                                        binding.btnItem.text = "互相关注"
                                    }
                                    else ->{
                                        //关注
                                        binding.btnItem.text = "已关注"
                                    }
                                }
                            }else {
                                binding.btnItem
                                    .shapeDrawableBuilder
                                    .setSolidColor(Color.parseColor("#FE2C55"))
                                    .intoBackground()
                                binding.btnItem.textColorBuilder
                                    .setTextColor(Color.parseColor("#ffffff"))
                                    .intoTextColor()
                                when(type){
                                    2->{
                                        //粉丝
                                        binding.btnItem.text = "回关"
                                    }
                                    else ->{
                                        //关注
                                        binding.btnItem.text = "关注"
                                    }
                                }
                            }
                        }
                    }
                }
                onClick(R.id.btn_item){
                    EasyHttp
                        .post(this@FollowFansFragment)
                        .api(SaveFollowerUserApi().apply {
                            // Sends the clicked row's to_user_id, not the current user's id.
                            id = getModel<FollowFansEntity>().to_user_id
                        })
                        .request(object : HttpCallback<HttpListData<Any>>(this@FollowFansFragment) {
                            override fun onStart(call: Call) {
                            }

                            override fun onSucceed(data: HttpListData<Any>?) {
                                // The response body is ignored, and only success flips the flag: 1
                                // becomes 0, and any other value becomes 1, so 0 turns into 1.
                                if (getModel<FollowFansEntity>().is_follower==1){
                                    getModel<FollowFansEntity>().is_follower = 0
                                }else{
                                    getModel<FollowFansEntity>().is_follower = 1
                                }
                                // Passes the model as a payload so onBind runs again for this
                                // position only and restyles the button without reloading the
                                // list.
                                this@setup.notifyItemChanged(layoutPosition, getModel<Any>())
                            }

                            override fun onEnd(call: Call) {
                            }

                            // On failure is_follower is left as it was, so the button keeps its
                            // old look, and the error message is shown.
                            override fun onFail(e: Exception?) {
                                super.onFail(e)
                                toast(e?.message)
                            }

                        })
                }
            }

        }
        // Refresh resets to page 1, so the page-1 clearing in getDataList replaces the list
        // instead of appending to it.
        getMBinding()?.page?.onRefresh {
            pageIndex=1
            getDataList()
        }
        getMBinding()?.page?.onLoadMore {
            // Incremented before the request is sent; onFail undoes it so the same page is asked
            // for again next time.
            pageIndex++
            getDataList()
        }
    }

    private fun getDataList() {
        if (type==1){
            EasyHttp.post(this)
                .api(FollowApi().apply {
                    page = pageIndex
                    // Falls back to id 0 when no stored user info exists.
                    id = MMKVUtils.getUserInfo()?.user_id?:0
                })
                .request(object : HttpCallback<HttpListData<FollowFansEntity>>(this) {
                    override fun onStart(call: Call) {
                    }

                    override fun onSucceed(data: HttpListData<FollowFansEntity>?) {
                        hideDialog()
                        if (data?.data!=null){
                            // Load-more is turned off only when the server's lastPage equals the
                            // current page, for example page 3 of lastPage 3. If data.data is null
                            // the load-more setting is left as it was.
                            if (data.data?.lastPage == pageIndex) {
                                getMBinding()?.page?.isEnableLoadMore= false
                            }else{
                                getMBinding()?.page?.isEnableLoadMore= true
                            }
                        }
                        // Clearing on page 1 before the append means a refresh shows only fresh
                        // rows.
                        if (pageIndex == 1) getMBinding()?.rv?.models = null
                        if (data?.data?.items != null) {
                            if (data?.data?.items?.size!! > 0) {
                                getMBinding()?.rv?.addModels(data?.data?.items)
                            }
                        }

                        // The empty view appears when no models remain after the append, for
                        // example when page 1 returns an empty items list.
                        if (getMBinding()?.rv?.models == null || getMBinding()?.rv?.models?.size!! <= 0) {
                            getMBinding()?.page?.showEmpty()
                        }else{
                            getMBinding()?.page?.showContent()
                        }

                    }

                    override fun onEnd(call: Call) {
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        super.onFail(e)
                        hideDialog()
                        toast(e?.message)
                        // Rolls back the load-more increment, for example from 3 to 2, so the next
                        // load-more asks for page 3 again. Page 1 is never lowered, and
                        // finish(false) ends the refresh or load as failed.
                        if(pageIndex>1)pageIndex--
                        getMBinding()?.page?.finish(false)
                    }
                })
        }else{
            // Follows the same paging and display steps as the FollowApi branch, but requests
            // FansApi.
            EasyHttp.post(this)
                .api(FansApi().apply {
                    page = pageIndex
                    id = MMKVUtils.getUserInfo()?.user_id?:0
                })
                .request(object : HttpCallback<HttpListData<FollowFansEntity>>(this) {
                    override fun onStart(call: Call) {
                    }

                    override fun onSucceed(data: HttpListData<FollowFansEntity>?) {
                        hideDialog()
                        if (data?.data!=null){
                            if (data.data?.lastPage == pageIndex) {
                                getMBinding()?.page?.isEnableLoadMore= false
                            }else{
                                getMBinding()?.page?.isEnableLoadMore= true
                            }
                        }
                        if (pageIndex == 1) getMBinding()?.rv?.models = null
                        if (data?.data?.items != null) {
                            if (data?.data?.items?.size!! > 0) {
                                getMBinding()?.rv?.addModels(data?.data?.items)
                            }
                        }

                        if (getMBinding()?.rv?.models == null || getMBinding()?.rv?.models?.size!! <= 0) {
                            getMBinding()?.page?.showEmpty()
                        }else{
                            getMBinding()?.page?.showContent()
                        }

                    }

                    override fun onEnd(call: Call) {
                    }

                    override fun onFail(e: java.lang.Exception?) {
                        super.onFail(e)
                        hideDialog()
                        toast(e?.message)
                        // Same rollback as the follow branch: only pages above 1 are stepped back.
                        if(pageIndex>1)pageIndex--
                        getMBinding()?.page?.finish(false)
                    }
                })
        }
    }

    /**
     * Starts the first load. Both callbacks of getDataList call hideDialog, so the dialog shown
     * here closes on success or on failure.
     */
    override fun initData() {
        showDialog()
        getDataList()
    }
}
