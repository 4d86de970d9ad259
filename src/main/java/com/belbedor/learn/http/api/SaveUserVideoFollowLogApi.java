/*
 * Request for user/saveUserVideoFollowLog carrying a book id, a radio_url string, four ints
 * (precision, completeness, fluency, score), vtt and chapter ids, start and end seconds as floats,
 * and a mobile_res string.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class SaveUserVideoFollowLogApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/saveUserVideoFollowLog";
    }

    private int book_id;
    private String radio_url;
    private int precision;
    private int completeness;
    private int fluency;
    private int score;
    private int vtt_id;
    private int book_chapter_id;
    private float start_second;
    private float end_second;
    private String mobile_res;

    /**
     * Eleven positional arguments, seven of them int; the order must match the signature exactly,
     * since mixed-up ints compile without error and only corrupt the stored values.
     */
    public SaveUserVideoFollowLogApi setData(int book_id, String radio_url, int precision, int completeness, int fluency, int score, int vtt_id, int book_chapter_id,float start_second, float end_second, String mobile_res) {
        this.book_id = book_id;
        this.radio_url = radio_url;
        this.precision = precision;
        this.completeness = completeness;
        this.fluency = fluency;
        this.score = score;
        this.vtt_id = vtt_id;
        this.book_chapter_id = book_chapter_id;
        this.start_second = start_second;
        this.end_second = end_second;
        this.mobile_res = mobile_res;
        return this;
    }


    /**
     * Non-static inner class holding just an id, so an instance built with new needs an enclosing
     * SaveUserVideoFollowLogApi.
     */
    public class FollowData {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
