package com.belbedor.learn.databean

import java.io.Serializable

/**
 * Serializable, with empty-string and zero defaults so no field starts null.
 */
class DownListBean:Serializable {
    var downImageUrl:String="" //下载图片地址
    var downVideoUrl:String="" //下载视频地址
    var chapterName:String="" //目录名
    var chapterId:Int=0 //目录id
    var position:Int=0//位置
    var bookId:Int=0//书id
    var zhCaptions:String=""//中文字幕
    var enCaptions:String=""//英文字幕
}
