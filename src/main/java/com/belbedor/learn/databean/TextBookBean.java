package com.belbedor.learn.databean;

import java.util.List;

/**
 * One textbook page (textbook_reading/getImageVttList): the page image, the audio of the chapter and
 * the sentences with their tap areas on the image.
 */
public class TextBookBean {
    private int book_chapter_id;
    private String image;
    private String m3u8_url;
    private List<TextBookVttBean> vtt_list;

    public int getBook_chapter_id() {
        return book_chapter_id;
    }

    public String getImage() {
        return image;
    }

    public String getM3u8_url() {
        return m3u8_url;
    }

    public List<TextBookVttBean> getVtt_list() {
        return vtt_list;
    }
}
