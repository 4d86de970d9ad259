/*
 * Holds one follow-read record: numeric ids, a status and counters, several display strings, and a
 * list of FollowReadSubtitlesBean subtitle entries in vtt_json. It can cross a Parcel alone
 * through CREATOR or nested inside SchoolFollowReadBean. writeToParcel and the Parcel constructor
 * walk the fifteen fields in one shared order, mixing int, long, string and list values. Each read
 * must therefore use the same type and position as its write.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SchoolFollowReadUserBean implements Parcelable {

    private int id;
    /**
     * user_id and book_id are long while the other numeric fields are int; the parcel methods use
     * writeLong/readLong for them, and writing one with writeInt would shift every later value by
     * four bytes.
     */
    private long user_id;
    private long book_id;
    private int book_chapter_id;
    private int status;
    private String file_url;
    private int star_num;
    private String chapter_name;
    private String book_name;
    private String book_banner_image;
    private int is_star;
    private int is_collect;
    private String user_nickname;
    private String avatar;
    /**
     * Parcelled as a typed list of FollowReadSubtitlesBean: the element count is written first, so
     * a null list comes back null and an empty list comes back empty.
     */
    private List<FollowReadSubtitlesBean> vtt_json;

    /**
     * Reads fields in the same order writeToParcel writes them. The sequence starts int id, long
     * user_id, long book_id, int book_chapter_id, int status, then file_url. vtt_json comes last,
     * so any earlier mismatch leaves createTypedArrayList reading a wrong count.
     */
    protected SchoolFollowReadUserBean(Parcel in) {
        id = in.readInt();
        user_id = in.readLong();
        book_id = in.readLong();
        book_chapter_id = in.readInt();
        status = in.readInt();
        file_url = in.readString();
        star_num = in.readInt();
        chapter_name = in.readString();
        book_name = in.readString();
        book_banner_image = in.readString();
        is_star = in.readInt();
        is_collect = in.readInt();
        user_nickname = in.readString();
        avatar = in.readString();
        // Each element is rebuilt through FollowReadSubtitlesBean.CREATOR, so that class's own
        // read order also governs this list.
        vtt_json = in.createTypedArrayList(FollowReadSubtitlesBean.CREATOR);
    }

    public static final Creator<SchoolFollowReadUserBean> CREATOR = new Creator<SchoolFollowReadUserBean>() {
        @Override
        public SchoolFollowReadUserBean createFromParcel(Parcel in) {
            return new SchoolFollowReadUserBean(in);
        }

        @Override
        public SchoolFollowReadUserBean[] newArray(int size) {
            return new SchoolFollowReadUserBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getBook_id() {
        return book_id;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public int getBook_chapter_id() {
        return book_chapter_id;
    }

    public void setBook_chapter_id(int book_chapter_id) {
        this.book_chapter_id = book_chapter_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_banner_image() {
        return book_banner_image;
    }

    public void setBook_banner_image(String book_banner_image) {
        this.book_banner_image = book_banner_image;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<FollowReadSubtitlesBean> getVtt_json() {
        return vtt_json;
    }

    public void setVtt_json(List<FollowReadSubtitlesBean> vtt_json) {
        this.vtt_json = vtt_json;
    }

    /**
     * When this record is nested in SchoolFollowReadBean, these values follow the class name that
     * writeParcelable records there, and the flags i arrive from that call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeLong(user_id);
        parcel.writeLong(book_id);
        parcel.writeInt(book_chapter_id);
        parcel.writeInt(status);
        parcel.writeString(file_url);
        parcel.writeInt(star_num);
        parcel.writeString(chapter_name);
        parcel.writeString(book_name);
        parcel.writeString(book_banner_image);
        parcel.writeInt(is_star);
        parcel.writeInt(is_collect);
        parcel.writeString(user_nickname);
        parcel.writeString(avatar);
        parcel.writeTypedList(vtt_json);
    }

    /**
     * Returns 0 because neither the scalars, the strings nor the subtitle list carry file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
