/*
 * Shows a paged list of vocabulary words: the user's own word book when the chapter id is 0,
 * otherwise the words of one book chapter. Users can hear each word or open its details. initView
 * creates the player, binds the rows and sets the refresh and load-more handlers. initData starts
 * the first refresh only for a logged-in user, and loadData picks the request from bookChapterId.
 * pageIndex is shared state: refresh sets it to 1, load more raises it, and a failed later page
 * steps it back. Tapping a row looks the word up and opens one of two detail screens, and EventBus
 * messages can reload or empty the list.
 */
package com.belbedor.learn.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.belbedor.base.manager.UiManager
import com.belbedor.learn.R
import com.belbedor.learn.app.BaseViewBindFragment
import com.belbedor.learn.databean.BaiduTranslateUtils
import com.belbedor.learn.databean.EventWordStickyBean
import com.belbedor.learn.databean.MessageEvent
import com.belbedor.learn.databean.StringUtil
import com.belbedor.learn.databean.ToastUtil
import com.belbedor.learn.databean.WordBaiduDetail
import com.belbedor.learn.databinding.ShengciItemBinding
import com.belbedor.learn.databinding.VocabularyBookFragmentBinding
import com.belbedor.learn.http.api.BookChapterWordsApi
import com.belbedor.learn.http.api.ReadWordsApi
import com.belbedor.learn.http.api.ShengciBenListApi
import com.belbedor.learn.http.model.HttpData
import com.belbedor.learn.http.model.HttpListData
import com.belbedor.learn.manager.AliTtsManager
import com.belbedor.learn.ui.activity.TabsActivity
import com.belbedor.learn.ui.activity.WordDetailActivity
import com.belbedor.learn.ui.word.activity.WordsDetailsActivity
import com.belbedor.learn.ui.word.bean.WordsBean
import com.belbedor.learn.utils.MMKVUtils
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Matcher
import java.util.regex.Pattern

class VocabularyBookFragment :
    BaseViewBindFragment<TabsActivity, VocabularyBookFragmentBinding>() {

    companion object {
        /**
         * A null chapter id is stored as 0, which later selects the word-book request instead of
         * the chapter request.
         */
        fun newInstance(
            bookChapterId: Int? = 0,
            cateId: String = ""
        ): VocabularyBookFragment {
            val args = Bundle()
            args.putInt("book_chapter_id", bookChapterId ?: 0)
            args.putString("words_cat_id", cateId)
            val fragment = VocabularyBookFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * One player serves both pronunciation buttons. initPlayer creates it, or stops and
     * reconfigures it if it already exists.
     */
    var txVodPlayer: TXVodPlayer? = null
    /**
     * 0 selects the word-book list and any other value selects that chapter's words. initView
     * reads it from the arguments.
     */
    var bookChapterId: Int? = 0
    /**
     * 1-based page number sent with each list request.
     */
    var pageIndex = 1
    /**
     * Read from the arguments on first use. It is empty when the argument is absent.
     */
    private val wordsCatId: String by lazy { arguments?.getString("words_cat_id", "") ?: "" }

    override fun initView() {
        bookChapterId = arguments?.getInt("book_chapter_id", 0)
        initPlayer()
        // Each row shows a ShengciBenListApi.Entity. The texts bound here are later read back by
        // the row click handler, so their format matters there.
        mBinding?.rv?.linear()?.setup {
            addType<ShengciBenListApi.Entity> { R.layout.shengci_item }
            onBind {
                val bean = getModel<ShengciBenListApi.Entity>()
                val shengciItemBinding = getBinding<ShengciItemBinding>()
                var enSymbols = ""
                var usSymbols = ""
                var desc = ""
                var content = ""
                var hasDictContent = false
                // zh_json supplies the short translation and the dictionary parts. Any exception
                // while parsing is swallowed, which leaves the remaining defaults in place and
                // hasDictContent false.
                try {
                    val result = BaiduTranslateUtils.parseTranslationResponse(bean.zh_json)
                    desc = result.dst
                    val wordBaiduDetail = Gson().fromJson(result.dict, WordBaiduDetail::class.java)
                    // Only the first symbols entry is used for phonetics and meanings.
                    if (wordBaiduDetail.wordResult.simpleMeans.symbols != null) {
                        val parts =
                            wordBaiduDetail.wordResult.simpleMeans.symbols[0].parts
                        enSymbols =
                            wordBaiduDetail.wordResult.simpleMeans.symbols[0].phEn
                        usSymbols =
                            wordBaiduDetail.wordResult.simpleMeans.symbols[0].phAm
                        // Each part becomes one line: its label, then every meaning followed by a
                        // space. For example, part "n." with means ["book", "volume"] adds "n.
                        // book volume \n".
                        for (i in parts.indices) {
                            val means =
                                parts[i].means
                            var text: String = (parts[i].part + " ")
                            for (j in means.indices) {
                                text += "${means[j]} "
                            }
                            content += (text + "\n")
                        }
                        hasDictContent = true
                    }
                } catch (e: Exception) {
                }
                // 没有完整的词典释义时显示接口返回的中文
                if (!hasDictContent) {
                    // Fallback text: the word book uses zh_keywords and a chapter uses zh.
                    if (bookChapterId == 0)
                        content = (bean.zh_keywords)
                    else
                        content = (bean.zh)
                }
                shengciItemBinding.tvContentDown.text = (content)
                shengciItemBinding.tvShortDesc.text = (desc)
                // The headword is keywords unless that is blank, in which case en_words is used.
                if (StringUtils.isTrimEmpty(bean.keywords))
                    shengciItemBinding.tvContent.text = (bean.en_words)
                else
                    shengciItemBinding.tvContent.text = (bean.keywords)
                // The server phonetic takes priority over the dictionary one, and the label always
                // has the form "英/.../". A value starting with "/" is appended as it is, so
                // "/buk/" and "buk" both give "英/buk/". With neither source, only "英" is shown.
                if (StringUtils.isTrimEmpty(bean.en_biao)) {
                    if (StringUtils.isTrimEmpty(enSymbols)) {
                        shengciItemBinding.tvUkVoice.text = ("英")
                    } else {
                        shengciItemBinding.tvUkVoice.text = ("英/$enSymbols/")
                    }
                } else {
                    if (bean.en_biao.startsWith("/")) {
                        shengciItemBinding.tvUkVoice.text = ("英${bean.en_biao}")
                    } else {
                        shengciItemBinding.tvUkVoice.text = ("英/${bean.en_biao}/")
                    }
                }
                // Same rule for the US phonetic, with the "美" prefix.
                if (StringUtils.isTrimEmpty(bean.usa_biao)) {
                    if (StringUtils.isTrimEmpty(usSymbols)) {
                        shengciItemBinding.tvUsVoice.text = ("美")
                    } else {
                        shengciItemBinding.tvUsVoice.text = ("美/$usSymbols/")
                    }
                } else {
                    if (bean.usa_biao.startsWith("/")) {
                        shengciItemBinding.tvUsVoice.text = ("美${bean.usa_biao}")
                    } else {
                        shengciItemBinding.tvUsVoice.text = ("美/${bean.usa_biao}/")
                    }
                }
            }

            // With no recorded file, the headword text is spoken through TTS with the "luna"
            // voice. Otherwise the file path is appended to a fixed media base URL and played.
            // initPlayer turns autoplay off, and resume is then called after startVodPlay.
            onClick(R.id.tv_uk_voice) {
                val bean = getModel<ShengciBenListApi.Entity>()
                if (TextUtils.isEmpty(bean.uk_mp3)) {
                    AliTtsManager.setFontName("luna")
                    AliTtsManager.startAliTTS(getBinding<ShengciItemBinding>().tvContent.text.toString())
                } else {
                    txVodPlayer?.startVodPlay("https://media.example/" + bean.uk_mp3)
                    txVodPlayer?.resume()
                }
            }

            // US counterpart of the UK button, using usa_mp3 and the "ava" voice.
            onClick(R.id.tv_us_voice) {
                val bean = getModel<ShengciBenListApi.Entity>()
                if (TextUtils.isEmpty(bean.usa_mp3)) {
                    AliTtsManager.setFontName("ava")
                    AliTtsManager.startAliTTS(getBinding<ShengciItemBinding>().tvContent.text.toString())
                } else {
                    txVodPlayer?.startVodPlay("https://media.example/" + bean.usa_mp3)
                    txVodPlayer?.resume()
                }
            }

            // The detail values are read back from the row's views rather than recomputed.
            // Removing "英" or "美" therefore leaves the slashes in place, e.g. "英/buk/" becomes
            // "/buk/".
            onClick(R.id.shengci_root) {
                val bean = getModel<ShengciBenListApi.Entity>()
                val bin = getBinding<ShengciItemBinding>()
                val content = bin.tvContent.text.toString()
                val desc = bin.tvShortDesc.text.toString()
                val downAava = bin.tvContentDown.text.toString()
                var phEn = bin.tvUkVoice.text.toString().replace("英", "")
                var phAm = bin.tvUsVoice.text.toString().replace("美", "")
                var ukMp3 = bean.uk_mp3
                var usaMp3 = bean.usa_mp3
                // Characters from the set .,!?，。！？ are stripped before the lookup. A word that
                // still contains any digit is ignored: no dialog is shown and no request is sent.
                val requestContent = content.replace("[.,!?，。！？]".toRegex(), "")
                val pattern: Pattern = Pattern.compile("\\d")
                val matcher: Matcher = pattern.matcher(requestContent)
                if (matcher.find()) {
                    return@onClick
                } else {
                    // The dialog shown here is hidden in every branch of the lookup callback.
                    showDialog()
                    getWordDetails(
                        bean.id,
                        requestContent,
                        desc,
                        downAava,
                        phEn,
                        phAm,
                        ukMp3,
                        usaMp3
                    )
                }
            }
        }

        // Resetting pageIndex to 1 makes onSucceed clear the old models before adding the new
        // page.
        mBinding?.page?.onRefresh {
            pageIndex = 1
            loadData()
        }?.showLoading()
        // Load more requests the next page. onFail moves pageIndex back, so the same page is
        // requested again next time.
        mBinding?.page?.onLoadMore {
            pageIndex++
            loadData()
        }
    }

    /**
     * Looks the word up on the server. If there is no data or its words field is empty,
     * WordDetailActivity opens with the values passed in. Otherwise the returned record goes to
     * WordsDetailsActivity.
     */
    fun getWordDetails(
        wordId: Int,
        word: String,
        zhKeywords: String,
        desc: String,
        enSymbols: String,
        usSymbols: String,
        ukMp3: String,
        usMp3: String
    ) {
        EasyHttp.post(this)
            .api(ReadWordsApi().setData(word))
            .request(object : HttpCallback<HttpData<WordsBean>>(this) {
                override fun onSucceed(data: HttpData<WordsBean>) {
                    if (data.data == null || StringUtil.isNullOrEmpty(data.data?.words)) {
                        hideDialog()
                        WordDetailActivity.startAct(
                            requireContext(),
                            wordId,
                            word,
                            zhKeywords,
                            desc,
                            enSymbols,
                            usSymbols,
                            ukMp3,
                            usMp3
                        )
                    } else {
                        hideDialog()
                        // A new_words_id of 0 is replaced with the record's id before the
                        // hand-off. The !! throws if that id is null.
                        if (data.data?.new_words_id == 0) {
                            data.data?.new_words_id = data.data?.id!!
                        }
                        val list = mutableListOf<WordsBean?>()
                        list.add(data.data)
                        // The single word is posted as a sticky event with index 0, so a
                        // subscriber that registers after this post still receives it.
                        EventBus.getDefault().postSticky(EventWordStickyBean(0, list))
                        UiManager.switcher(context, WordsDetailsActivity::class.java)
                    }
                }

                override fun onFail(e: Exception) {
                    super.onFail(e)
                    hideDialog()
                    ToastUtil.show(requireContext(), e.message)
                }
            })
    }

    /**
     * An existing player is stopped and reused rather than replaced. Both paths then receive the
     * same config.
     */
    private fun initPlayer() {
        if (txVodPlayer != null) {
            txVodPlayer?.stopPlay(false)
        } else {
            txVodPlayer = TXVodPlayer(context)
        }

        // 设置视频播放参数
        val playConfig = TXVodPlayConfig()

        // 精准seek
        playConfig.setEnableAccurateSeek(true)

        // 播放器进度时间回调间隔
        playConfig.setProgressInterval(200);

        txVodPlayer?.setAutoPlay(false)
        txVodPlayer?.setConfig(playConfig)

    }

    /**
     * The TTS token check runs on every initData. The first page loads only for a logged-in user;
     * otherwise no request is made.
     */
    override fun initData() {
        AliTtsManager.checkAliToken(this)
        if (MMKVUtils.isLogin()) {
            mBinding?.page?.refresh()
        }
    }

    /**
     * Does nothing when logged out, and this covers load more and event-triggered reloads too.
     */
    private fun loadData() {
        if (!MMKVUtils.isLogin()) return
        if (bookChapterId == 0) {
            requestWordsList()
        } else {
            requestBookChapterWords()
        }
    }

    /**
     * Word-book request for the current pageIndex.
     */
    private fun requestWordsList() {
        EasyHttp.post(this).api(ShengciBenListApi().apply {
            page = pageIndex
        })
            .request(object : HttpCallback<HttpListData<ShengciBenListApi.Entity>>(this) {
                override fun onStart(call: Call) {
                }

                // On page 1 the old models are cleared first, so a refresh replaces the list,
                // while later pages append. The empty state depends on the merged list: page 1
                // with no items shows empty, but a later page with no items keeps the earlier
                // rows.
                override fun onSucceed(data: HttpListData<ShengciBenListApi.Entity>?) {
                    hideDialog()
                    if (pageIndex == 1) {
                        mBinding?.rv?.models = null
                    }
                    if (data?.data != null) {
                        if (data.data?.items?.size!! > 0) {
                            mBinding?.rv?.addModels(data.data?.items)
                        }
                    }
                    if (mBinding?.rv?.models == null || mBinding?.rv?.models?.size!! <= 0) {
                        mBinding?.page?.showEmpty()
                    } else {
                        mBinding?.page?.showContent()
                    }
                }

                // Rolls the counter back so the next load more retries the failed page. Page 1
                // stays at 1.
                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                }

                override fun onEnd(call: Call) {
                }
            })
    }

    /**
     * Same flow as requestWordsList, but it also sends the chapter id (0 if null) and the category
     * id from the arguments.
     */
    private fun requestBookChapterWords() {
        EasyHttp.post(this).api(BookChapterWordsApi().apply {
            book_chapter_id = bookChapterId ?: 0
            words_cat_id = wordsCatId
            page = pageIndex
        })
            .request(object : HttpCallback<HttpListData<ShengciBenListApi.Entity>>(this) {
                override fun onStart(call: Call) {
                }

                override fun onSucceed(data: HttpListData<ShengciBenListApi.Entity>?) {
                    hideDialog()
                    if (pageIndex == 1) {
                        mBinding?.rv?.models = null
                    }
                    if (data?.data != null) {
                        if (data.data?.items?.size!! > 0) {
                            mBinding?.rv?.addModels(data.data?.items)
                        }
                    }
                    if (mBinding?.rv?.models == null || mBinding?.rv?.models?.size!! <= 0) {
                        mBinding?.page?.showEmpty()
                    } else {
                        mBinding?.page?.showContent()
                    }
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    hideDialog()
                    toast(e?.message)
                    if (pageIndex > 1) {
                        pageIndex--
                    }
                }

                override fun onEnd(call: Call) {
                }
            })
    }

    override fun isStatusBarEnabled(): Boolean {
        return super.isStatusBarEnabled().not()
    }

    /**
     * Releases TTS and unregisters from EventBus before the base teardown.
     */
    override fun onDestroy() {
        AliTtsManager.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Registers on every start unless already registered. Unregistering happens only in onDestroy,
     * so events also arrive while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs on the main thread. Message 4 calls loadData with the current pageIndex, and 5 shows
     * the empty state without clearing the models. Messages 6 and 7 reload only in word-book mode,
     * when bookChapterId is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: MessageEvent) {
        when (event.message) {
            4 -> loadData()
            5 -> {
                if (mBinding?.page != null) mBinding?.page?.showEmpty()
            }

            6, 7 -> {
                if (bookChapterId == 0) {
                    loadData()
                }
            }
        }
    }
}
