/*
 * Holds one chapter of a book, with its stream address and its subtitle list, and can be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor handle the fields in the
 * same order. The subtitle list comes last and is written and read through ListenSubtitlesBean's
 * own parcel code. Adding a field means changing both sides at the same position.
 */
package com.belbedor.learn.ui.listen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListenChapterBean implements Parcelable {
    private long book_id;
    private String book_name;
    private String book_chapter_id;
    private String book_chapter_name;
    private String book_chapter_m3u8_url;
    //VTT字幕列表
    private List<ListenSubtitlesBean> vtt_list;

    /**
     * The only constructor takes a Parcel, so the shown code creates instances only through
     * CREATOR or a subclass.
     */
    protected ListenChapterBean(Parcel in) {
        book_id = in.readLong();
        book_name = in.readString();
        book_chapter_id = in.readString();
        book_chapter_name = in.readString();
        book_chapter_m3u8_url = in.readString();
        // A list written as null comes back as null, because writeTypedList marks a null list and
        // createTypedArrayList returns null for that mark.
        vtt_list = in.createTypedArrayList(ListenSubtitlesBean.CREATOR);
    }

    public long getBook_id() {
        return book_id;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_chapter_id() {
        return book_chapter_id;
    }

    public void setBook_chapter_id(String book_chapter_id) {
        this.book_chapter_id = book_chapter_id;
    }

    public String getBook_chapter_name() {
        return book_chapter_name;
    }

    public void setBook_chapter_name(String book_chapter_name) {
        this.book_chapter_name = book_chapter_name;
    }

    public String getBook_chapter_m3u8_url() {
        return book_chapter_m3u8_url;
    }

    public void setBook_chapter_m3u8_url(String book_chapter_m3u8_url) {
        this.book_chapter_m3u8_url = book_chapter_m3u8_url;
    }

    public List<ListenSubtitlesBean> getVtt_list() {
        return vtt_list;
    }

    public void setVtt_list(List<ListenSubtitlesBean> vtt_list) {
        this.vtt_list = vtt_list;
    }

    /**
     * Android uses this to rebuild chapters from a Parcel, for example when one is passed in an
     * Intent or a Bundle.
     */
    public static final Creator<ListenChapterBean> CREATOR = new Creator<ListenChapterBean>() {
        @Override
        public ListenChapterBean createFromParcel(Parcel in) {
            return new ListenChapterBean(in);
        }

        @Override
        public ListenChapterBean[] newArray(int size) {
            return new ListenChapterBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(book_id);
        dest.writeString(book_name);
        dest.writeString(book_chapter_id);
        dest.writeString(book_chapter_name);
        dest.writeString(book_chapter_m3u8_url);
        // Must stay last to match the read order in the constructor.
        dest.writeTypedList(vtt_list);
    }
}
