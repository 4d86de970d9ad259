/*
 * Request for author/addChapter that adds a chapter to the book given by book_id. Its name,
 * file_id, size, duration and video_url are all set in one setData call, in field order. size and
 * duration are sent as strings.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class CreationAddChapterApi implements IRequestApi {

    private int book_id;//小说或者图书的id
    private String chapter_name;//章节名称
    private String file_id;
    private String size;//章节文件大小
    private String duration;//视频时长
    private String video_url;//文件url

    public CreationAddChapterApi setData(int book_id,String chapter_name,String file_id,String size,String duration,
                                            String video_url) {

        this.book_id = book_id;
        this.chapter_name = chapter_name;
        this.file_id = file_id;
        this.size = size;
        this.duration = duration;
        this.video_url = video_url;
        return this;
    }

    @Override
    public String getApi() {
        return "author/addChapter";
    }
}
