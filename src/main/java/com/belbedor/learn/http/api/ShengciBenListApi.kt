package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

/**
 * One page of the user's vocabulary notebook (the words added with AddKeywordsApi), newest first.
 */
class ShengciBenListApi : IRequestApi {
    var page = 1

    override fun getApi(): String {
        return "user/getKeywordsList"
    }

    /** A notebook row; chapter word lists (BookChapterWordsApi) come in the same form. */
    class Entity {
        var id = 0
        var keywords = ""
        var en_words = ""
        var zh_keywords = ""
        var zh = ""
        var zh_json = ""
        var en_biao = ""
        var usa_biao = ""
        var uk_mp3 = ""
        var usa_mp3 = ""
    }
}
