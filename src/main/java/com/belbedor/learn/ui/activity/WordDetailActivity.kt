/*
 * Shows one vocabulary word passed in through Intent extras, plays its UK or US pronunciation, and
 * toggles whether the word is collected on the server. startAct packs the extras, and the lazy
 * properties read them back, defaulting to 0 or an empty string. initView wires the click handlers
 * and prepares the player. initData then fills the text views and asks the server for the current
 * collect state. The isShoucang flag is shared by the icon click and the three request callbacks,
 * and each callback sets it and the icon only after a successful response.
 */
package com.belbedor.learn.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindActivity
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.databinding.ActivityWordDetailBinding
import com.belbedor.learn.http.api.AddKeywordsApi
import com.belbedor.learn.http.api.KeyWordApi
import com.belbedor.learn.http.api.RemoveKeywordsApi
import com.belbedor.learn.http.api.SchoolmateFollowReadApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.manager.AliTtsManager
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import org.greenrobot.eventbus.EventBus

class WordDetailActivity:BaseViewBindActivity<ActivityWordDetailBinding>() {

    companion object {
        /**
         * Each key here must match the key read by the matching lazy property below, or that
         * property falls back to its default.
         */
        fun startAct(
            context: Context,
            wordId: Int,
            word:String,
            zhKeywords:String,
            desc:String,
            enSymbols:String,
            usSymbols:String,
            ukMp3:String,
            usMp3:String
        ) {
            context.startActivity(Intent(context, WordDetailActivity::class.java).apply {
                putExtra("wordId", wordId)
                putExtra("word",word)
                putExtra("zhKeywords",zhKeywords)
                putExtra("desc",desc)
                putExtra("enSymbols",enSymbols)
                putExtra("usSymbols",usSymbols)
                putExtra("ukMp3",ukMp3)
                putExtra("usMp3",usMp3)
            })
        }
    }

    private val wordId by lazy {
        intent?.getIntExtra("wordId", 0) ?: 0
    }

    private val word by lazy {
        intent?.getStringExtra("word")?:""
    }
    private val zhKeywords by lazy {
        intent?.getStringExtra("zhKeywords")?:""
    }
    private val desc by lazy {
        intent?.getStringExtra("desc")?:""
    }
    private val enSymbols by lazy {
        intent?.getStringExtra("enSymbols")?:""
    }
    private val usSymbols by lazy {
        intent?.getStringExtra("usSymbols")?:""
    }
    private val ukMp3 by lazy {
        intent?.getStringExtra("ukMp3")?:""
    }
    private val usMp3 by lazy {
        intent?.getStringExtra("usMp3")?:""
    }
    /**
     * False until getWordCollect or a toggle request succeeds; the icon click reads it to choose
     * between adding and removing the word.
     */
    private var isShoucang = false

    private var txVodPlayer: TXVodPlayer? = null

    override fun initView() {
        // Neither branch changes isShoucang until its request succeeds, so a failed request leaves
        // the flag and icon unchanged, and a second tap before a response sends the same request
        // again.
        mBinding.ivCollect.setOnClickListener {
            if (isShoucang){
                cancelCollect()
            }else{
                collectWord()
            }
        }
        mBinding.tvUkVoice.setOnClickListener {
            // Without a recording, fall back to speech synthesis
            if (TextUtils.isEmpty(ukMp3)){
                AliTtsManager.setFontName("luna")
                AliTtsManager.startAliTTS(word)
            }else{
                // The recording name is appended to a fixed base URL; resume is called because
                // initPlayer turns autoplay off.
                txVodPlayer?.startVodPlay("https://media.example/${ukMp3}")
                txVodPlayer?.resume()
            }
        }
        mBinding.tvUsVoice.setOnClickListener {
            // This is the same choice as the UK button, but with a different synthesis voice name.
            if (TextUtils.isEmpty(usMp3)){
                AliTtsManager.setFontName("ava")
                AliTtsManager.startAliTTS(word)
            }else{
                txVodPlayer?.startVodPlay("https://media.example/${usMp3}")
                txVodPlayer?.resume()
            }
        }
        initPlayer()
    }

    /**
     * An existing player is stopped and reused, otherwise a new one is created; either way the
     * config and autoplay setting are applied again.
     */
    private fun initPlayer() {
        if (txVodPlayer != null) {
            txVodPlayer?.stopPlay(false)
        } else {
            txVodPlayer = TXVodPlayer(this)
        }
        val vodPlayConfig = TXVodPlayConfig()
        vodPlayConfig.setEnableAccurateSeek(true)
        vodPlayConfig.setProgressInterval(200)
        txVodPlayer?.setAutoPlay(false)
        txVodPlayer?.setConfig(vodPlayConfig)
    }

    override fun onDestroy() {
        // Stops the player and drops the reference before the superclass teardown, so playback
        // does not outlive the activity.
        txVodPlayer?.stopPlay(true)
        txVodPlayer = null
        super.onDestroy()
    }


    override fun initData() {
       mBinding.tvDesc.text = desc
       mBinding.tvContent.text = word
       // The prefixes label the UK and US phonetic symbols, since both buttons share one layout
       // style.
       mBinding.tvUkVoice.text = "英${enSymbols}"
       mBinding.tvUsVoice.text = "美${usSymbols}"
        getWordCollect()
    }

    private fun getWordCollect() {
        // The collect state is looked up by the word text, not by wordId, and the reply is parsed
        // as SchoolmateFollowReadApi.Entity.
        EasyHttp.post(this)
            .api(KeyWordApi().apply {
                keywords = word
            })
            .request(object :HttpCallback<HttpData<SchoolmateFollowReadApi.Entity>>(this){
                override fun onSucceed(result: HttpData<SchoolmateFollowReadApi.Entity>) {
                    if (result.data!=null){
                        // Only an is_collect value of exactly 1 counts as collected. A null data
                        // leaves the flag at its current value.
                        isShoucang = result.data?.is_collect == 1
                        mBinding.ivCollect.setImageResource(if (isShoucang) R.drawable.shoucang else R.drawable.wei_shoucang_ic)
                    }

                }

            })
    }

    private fun collectWord(){
        EasyHttp.post(this)
            .api(AddKeywordsApi().setData(word, zhKeywords, enSymbols, usSymbols))
            .request(object : HttpCallback<HttpData<Void>>(this){
                override fun onSucceed(result: HttpData<Void>) {
                    // Notifies EventBus subscribers with code 6 before the local flag and icon are
                    // updated.
                    EventBus.getDefault().post(MessageEvent(6))
                    toast("收藏成功")
                    isShoucang = true
                    mBinding.ivCollect.setImageResource(R.drawable.shoucang)
                }

            })
    }

    private fun cancelCollect(){
        EasyHttp.post(this)
            .api(RemoveKeywordsApi().setData(word))
            .request(object : HttpCallback<HttpData<Void>>(this){
                override fun onSucceed(result: HttpData<Void>?) {
                    // The removal event carries the word along with code 7, while the add event
                    // sends only its code.
                    EventBus.getDefault().post(MessageEvent(7, word))
                    toast("取消收藏")
                    isShoucang = false
                    mBinding.ivCollect.setImageResource(R.drawable.wei_shoucang_ic)
                }

            })

    }
}
