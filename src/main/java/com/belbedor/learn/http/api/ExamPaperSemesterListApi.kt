/*
 * Requests the full semester list and takes no parameters beyond its path.
 */
package com.belbedor.learn.http.api

import com.hjq.http.config.IRequestApi

class ExamPaperSemesterListApi : IRequestApi {

    override fun getApi(): String = "paper/getAllSemesterList"

}
