/*
 * Request for the bookshelf collect endpoint, sending the book id.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class AddBookshelfApi : IRequestApi {
    override fun getApi(): String {
        return "bookshelf/collect"
    }

    var book_id: Long= 0

}
