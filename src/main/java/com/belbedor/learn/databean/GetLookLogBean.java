/*
 * Gson model for a study and viewing record. Top-level fields map snake_case JSON keys through
 * @SerializedName. A nested ChapterResBean holds the chapter's resource, and a
 * CourseDetailApi.Entity holds the book. Every field has a plain getter and setter, and nothing is
 * derived or checked. Callers read a parsed instance, or fill one by hand through the setters.
 */
package com.belbedor.learn.databean;

import com.google.gson.annotations.SerializedName;
import com.belbedor.learn.http.api.CourseDetailApi;

public class GetLookLogBean {

    /**
     * Primitive int fields keep 0 when the key is absent or null, so a missing value cannot be
     * told apart from a real zero.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("book_id")
    private int bookId;
    @SerializedName("book_chapter_id")
    private int bookChapterId;
    @SerializedName("study_progress")
    private int studyProgress;
    @SerializedName("player_progress")
    private int playerProgress;
    /**
     * These time values are ints. A JSON number beyond the int range makes Gson's parse fail
     * rather than truncate.
     */
    @SerializedName("studytime")
    private int studytime;
    @SerializedName("createtime")
    private int createtime;
    @SerializedName("updatetime")
    private int updatetime;
    /**
     * Null when the response has no chapter_res object, so callers must check it before reading
     * the nested fields.
     */
    @SerializedName("chapter_res")
    private ChapterResBean chapterRes;
    @SerializedName("study_count")
    private int studyCount;
    @SerializedName("chapter_name")
    private String chapterName;
    /**
     * Held as a String, unlike the int ids. Gson also accepts a JSON number here and stores its
     * text, so 12 becomes "12".
     */
    @SerializedName("book_cat_id")
    private String bookCatId;
    /**
     * Stored as the raw int, not a boolean, so any number the server sends is kept unchanged.
     */
    @SerializedName("is_study")
    private int isStudy;
    /**
     * Reuses the CourseDetailApi.Entity shape for the nested book object, and is null when
     * book_res is absent.
     */
    @SerializedName("book_res")
    private CourseDetailApi.Entity bookRes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getBookChapterId() {
        return bookChapterId;
    }

    public void setBookChapterId(int bookChapterId) {
        this.bookChapterId = bookChapterId;
    }

    public int getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(int studyProgress) {
        this.studyProgress = studyProgress;
    }

    public int getPlayerProgress() {
        return playerProgress;
    }

    public void setPlayerProgress(int playerProgress) {
        this.playerProgress = playerProgress;
    }

    public int getStudytime() {
        return studytime;
    }

    public void setStudytime(int studytime) {
        this.studytime = studytime;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public ChapterResBean getChapterRes() {
        return chapterRes;
    }

    public void setChapterRes(ChapterResBean chapterRes) {
        this.chapterRes = chapterRes;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getBookCatId() {
        return bookCatId;
    }

    public void setBookCatId(String bookCatId) {
        this.bookCatId = bookCatId;
    }

    public int getIsStudy() {
        return isStudy;
    }

    public void setIsStudy(int isStudy) {
        this.isStudy = isStudy;
    }

    public CourseDetailApi.Entity getBookRes() {
        return bookRes;
    }

    public void setBookRes(CourseDetailApi.Entity bookRes) {
        this.bookRes = bookRes;
    }

    /**
     * Uses boxed Integer fields, so absent or null numbers stay null instead of 0, unlike the
     * outer record's ints.
     */
    public static class ChapterResBean {
        @SerializedName("id")
        private Integer id;
        @SerializedName("book_id")
        private Integer bookId;
        @SerializedName("user_id")
        private Integer userId;
        @SerializedName("video_cat_id")
        private Integer videoCatId;
        @SerializedName("video_cat_two_id")
        private Integer videoCatTwoId;
        /**
         * The outer record also has a book_cat_id and a chapter_name, and no code here reconciles
         * the two copies.
         */
        @SerializedName("book_cat_id")
        private String bookCatId;
        @SerializedName("chapter_name")
        private String chapterName;
        @SerializedName("m3u8_url")
        private String m3u8Url;
        @SerializedName("play_num")
        private Integer playNum;
        @SerializedName("banner_image")
        private String bannerImage;
        @SerializedName("book_name")
        private String bookName;

        /**
         * The getters return the boxed value, so unboxing a null, as in int n = getPlayNum(),
         * throws NullPointerException.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getBookId() {
            return bookId;
        }

        public void setBookId(Integer bookId) {
            this.bookId = bookId;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getVideoCatId() {
            return videoCatId;
        }

        public void setVideoCatId(Integer videoCatId) {
            this.videoCatId = videoCatId;
        }

        public Integer getVideoCatTwoId() {
            return videoCatTwoId;
        }

        public void setVideoCatTwoId(Integer videoCatTwoId) {
            this.videoCatTwoId = videoCatTwoId;
        }

        public String getBookCatId() {
            return bookCatId;
        }

        public void setBookCatId(String bookCatId) {
            this.bookCatId = bookCatId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getM3u8Url() {
            return m3u8Url;
        }

        public void setM3u8Url(String m3u8Url) {
            this.m3u8Url = m3u8Url;
        }

        public Integer getPlayNum() {
            return playNum;
        }

        public void setPlayNum(Integer playNum) {
            this.playNum = playNum;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }
    }

}
