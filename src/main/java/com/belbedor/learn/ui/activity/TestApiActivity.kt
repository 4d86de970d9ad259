/*
 * Stress-tests four backend endpoints by firing a batch of identical POST requests through
 * EasyHttp each time one of four bound views is clicked. Each click handler resets its own
 * counter, then loops to enqueue the requests without waiting for replies. Each request's success
 * callback increments that counter and logs the running count, so the log shows how many calls in
 * the batch have succeeded so far.
 */
package com.belbedor.learn.ui.activity

import android.util.Log

import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databinding.ActivityTestApiBinding
import com.belbedor.learn.http.api.BookChapterWordsApi
import com.belbedor.learn.http.api.CatalogApi
import com.belbedor.learn.http.api.ShengciBenListApi
import com.belbedor.learn.http.api.VideoYuanwenApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.http.model.HttpListData

import okhttp3.Call

class TestApiActivity : BaseViewBindActivity<ActivityTestApiBinding>() {

    /**
     * Success counters, one per endpoint, each written only by its click handler (reset) and its
     * request's success callback (increment); a counter is not tied to a single batch, so any
     * success arriving after a reset is counted in the new total.
     */
    var requestBookChapterWordsApiNum = 0
    var requestBookChapterDetailApiNum = 0
    var requestBookChapterListAPiNum = 0
    var requestWordsListApiNum = 0

    /**
     * Number of requests enqueued per click.
     */
    private val totalNum = 2000

    override fun initData() {

    }

    override fun initView() {
        mBinding.tv1.setOnClickListener {
            // Reset happens before the loop so the logged numbers start from zero for this batch.
            requestBookChapterWordsApiNum = 0
            for (i in 0 until totalNum) {
                requestBookChapterWords()
            }
        }
        mBinding.tv2.setOnClickListener {
            requestBookChapterDetailApiNum = 0
            for (i in 0 until totalNum) {
                getBookChapterDetail()
            }

        }
        mBinding.tv3.setOnClickListener {
            requestBookChapterListAPiNum = 0
            for (i in 0 until totalNum){
                getBookChapterList()
            }
        }
        mBinding.tv4.setOnClickListener {
            requestWordsListApiNum = 0
            for (i in 0 until totalNum){
                requestWordsList()
            }
        }
    }

    private fun requestBookChapterWords() {
        // The request sets a chapter id and page 1, and the reply is parsed as a list of
        // ShengciBenListApi.Entity items.
        EasyHttp.post(this).api(BookChapterWordsApi().apply {
            book_chapter_id = 15021
            page = 1
        }).request(object : HttpCallback<HttpListData<ShengciBenListApi.Entity>>(this) {
            override fun onStart(call: Call) {

            }

            override fun onEnd(call: Call) {

            }

            override fun onSucceed(data: HttpListData<ShengciBenListApi.Entity>?) {
                // Post-increment logs the value before adding one, so the first success logs 0 and
                // the 2000th logs 1999.
                Log.d("[接口]", "获取章节单词列表 成功==: ${requestBookChapterWordsApiNum++}")
            }

            override fun onFail(e: Exception?) {
                // Failures fall through to the base callback's handling and are not counted.
                super.onFail(e)
            }
        })
    }

    private fun getBookChapterDetail() {
        // The chapter id is set through a chained setter rather than an apply block, and the reply
        // is parsed as a single data object.
        EasyHttp.post(this).api(VideoYuanwenApi().setBookChapterId(15021)).request(object : HttpCallback<HttpData<VideoYuanwenApi.Data>>(this) {
            override fun onSucceed(data: HttpData<VideoYuanwenApi.Data>) {
                Log.d("[接口]", "获取章节详情 成功==: ${requestBookChapterDetailApiNum++}")
            }


        })
    }

    private fun getBookChapterList() {
        EasyHttp.post(this).api(CatalogApi().apply {
            book_id = 15021
            book_cat_id = 0
            page = 1
        }).request(object : HttpCallback<HttpListData<CatalogApi.Entity>>(this) {
            override fun onSucceed(data: HttpListData<CatalogApi.Entity>) {
                Log.d("[接口]", "分页获取章节列表 成功==: ${requestBookChapterListAPiNum++}")
            }
        })
    }

    private fun requestWordsList() {
        // Only the page number is sent, so every request in the batch asks for the first page.
        EasyHttp.post(this).api(ShengciBenListApi().apply {
            page = 1
        }).request(object : HttpCallback<HttpListData<ShengciBenListApi.Entity>>(this) {
            override fun onStart(call: Call) {

            }

            override fun onEnd(call: Call) {

            }

            override fun onSucceed(data: HttpListData<ShengciBenListApi.Entity>?) {
                Log.d("[接口]", "分页获取章节列表 成功==: ${requestWordsListApiNum++}")

            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
            }
        })
    }

}
