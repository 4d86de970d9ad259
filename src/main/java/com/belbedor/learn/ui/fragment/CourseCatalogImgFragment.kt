/*
 * Shows a course catalog as a vertical list of images and keeps the course's details current from
 * the server. newInstance packs a book id, purchase flag, catalog type and comma-separated image
 * paths into the fragment arguments, and lazy properties read them back on first use. initView
 * binds the split image paths to the list, with each row loading its image through Glide. initData
 * posts a catalog request once, while every onResume posts a course-detail request that fills
 * courseData and is_buy.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databinding.CourseDetailImgBinding
import com.belbedor.learn.databinding.CourseCatalogImgFragmentBinding
import com.belbedor.learn.http.api.CatalogApi
import com.belbedor.learn.http.api.CourseDetailApi
import com.belbedor.learn.http.glide.GlideApp
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.ui.activity.CourseDetailActivity
import com.belbedor.learn.ui.adapter.TabAdapter
import okhttp3.Call

class CourseCatalogImgFragment : BaseViewBindFragment<CourseDetailActivity, CourseCatalogImgFragmentBinding>() {
    companion object{
        /**
         * The is_buy argument goes into the bundle, but the is_buy field below starts at 0 and
         * changes only from the course-detail response.
         */
        fun newInstance(bookId : Long,is_buy : Int = 0,catalogType : Int = 0,imagelist : String): CourseCatalogImgFragment {
            val courseCatalogImgFragment = CourseCatalogImgFragment()
            val bundle = Bundle()
            bundle.putInt("catalogType",catalogType)
            bundle.putInt("is_buy",is_buy)
            bundle.putLong("bookId",bookId)
            bundle.putString("imagelist",imagelist)
            courseCatalogImgFragment.setArguments(bundle)
            return courseCatalogImgFragment
        }
    }
    var courseData : CourseDetailApi.Entity? = null
    var is_buy = 0
    /**
     * A missing key yields 0; the value is null only when there are no arguments, and the requests
     * then fall back to 0L.
     */
    private val bookId : Long? by lazy { arguments?.getLong("bookId",0L) }
    private val catalogType : Int? by lazy { arguments?.getInt("catalogType",0) }
    /**
     * Splitting "a.png,b.png" gives two rows, while an empty string gives one element, an empty
     * path.
     */
    private val imagelist : List<String>? by lazy { arguments?.getString("imagelist","")?.split(",") }
    /**
     * Created on first access, which needs attachActivity to be non-null at that moment.
     */
    private val tabAdapter: TabAdapter by lazy {
        TabAdapter(
            attachActivity!!.context, 1, false, false,
            R.color.color_00b7b6, R.color.color_333333, R.color.color_e5f9f9,
            0, 0, 0, 0,
            12f, 12f
        )
    }
    override fun initView() {
        // The safe-call chain means no rows are set when the binding is null.
        mBinding?.catalogImg?.linear()?.setup {
            addType<String>(R.layout.course_detail_img)
            onBind {
                // Each row's model is one path from imagelist, turned into a full image address by
                // StringUtil.getHttpImage before Glide loads it.
                GlideApp.with(this@CourseCatalogImgFragment).load(StringUtil.getHttpImage(getModel<String>())).into(getBinding<CourseDetailImgBinding>().courseDetailIv)
            }
        }?.models = imagelist
    }

    override fun initData() {
        EasyHttp.post(this)
            .api(CatalogApi().apply {
                book_cat_id = catalogType ?: 0
                book_id = bookId ?: 0L
            })
            .request(object : HttpCallback<HttpListData<CatalogApi.Entity>>(this) {
                override fun onSucceed(data: HttpListData<CatalogApi.Entity>?) {

                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // After the base handling, the exception message is also shown as a toast.
                    toast(e?.message)
                }

                override fun onEnd(call: Call) {
                }

                override fun onStart(call: Call) {
                }

            })
    }

    override fun onResume() {
        super.onResume()
        // Reloading here makes courseData and is_buy follow the latest server response each time
        // the fragment resumes.
        loadData()
    }

    fun loadData(){
        EasyHttp.post(this)
            .api(CourseDetailApi().apply {
                book_id = bookId ?: 0L
            })
            .request(object : HttpCallback<HttpData<CourseDetailApi.Entity>>(this) {
                override fun onSucceed(data: HttpData<CourseDetailApi.Entity>) {
                    courseData = data.data
                    // The double-bang needs both the response entity and its is_buy to be present.
                    is_buy = courseData?.is_buy!!
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)

                }

                override fun onEnd(call: Call) {
                }

                override fun onStart(call: Call) {
                }

            })
    }

    override fun onClick(view: View) {

    }
}
