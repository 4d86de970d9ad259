package com.belbedor.learn.databean;

/**
 * One of my follow-read records (follow_along/getList): the book and chapter it belongs to, the
 * dubbed file, its status (1 published, 0 not published, -1 still being made) and when it was
 * made. check marks it for deletion in edit mode; it is not sent by the server.
 */
public class VideoFollowLog {
    private int id;
    private String status;
    private String type;
    private int bookChapterId;
    private String file_url;
    private Long createtime;
    private BookRes bookRes;
    private BookChapterRes bookChapterRes;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getBookChapterId() {
        return bookChapterId;
    }

    public String getFile_url() {
        return file_url;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public BookRes getBookRes() {
        return bookRes;
    }

    public BookChapterRes getBookChapterRes() {
        return bookChapterRes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public static class BookRes {
        private String bookName;
        private String bannerImage;

        public String getBookName() {
            return bookName;
        }

        public String getBannerImage() {
            return bannerImage;
        }
    }

    public static class BookChapterRes {
        private String chapterName;

        public String getChapterName() {
            return chapterName;
        }
    }
}
