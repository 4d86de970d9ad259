/*
 * Holds one book record made of ids, several text fields, a play count, a chapter count string, a
 * banner image and a checked flag. It implements Parcelable so the record can be passed between
 * Android components. CREATOR rebuilds an instance through the Parcel constructor, which reads the
 * fields in the same order that writeToParcel writes them.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreationBookBean implements Parcelable {


    /**
     * The platform calls this when unparcelling. newArray only allocates the array, so every slot
     * starts as null.
     */
    public static final Creator<CreationBookBean> CREATOR = new Creator<CreationBookBean>() {
        @Override
        public CreationBookBean createFromParcel(Parcel in) {
            return new CreationBookBean(in);
        }

        @Override
        public CreationBookBean[] newArray(int size) {
            return new CreationBookBean[size];
        }
    };

    private int id;

    /**
     * user_id is a long, so it is written with writeLong and read with readLong; using an int call
     * on either side would shift every later field.
     */
    private long user_id;
    private String book_name;
    private String author_name;
    private String price;
    private String word_stock;
    private String content;

    private int play_num;
    /**
     * chapter_num is text, unlike the int play_num, so it is parcelled with writeString and
     * readString.
     */
    private String chapter_num;

    private String banner_image;

    /**
     * isCheck is parcelled as a single byte, 1 for true and 0 for false, and any nonzero byte
     * reads back as true.
     */
    private boolean isCheck;

    /**
     * The empty constructor leaves the numbers at 0, the strings null and isCheck false until the
     * setters fill them.
     */
    public CreationBookBean() {
    }

    /**
     * Reads must follow writeToParcel exactly: id, user_id, banner_image, play_num, chapter_num,
     * then the five book strings, then isCheck. Reordering or adding a field on one side only
     * shifts every later value.
     */
    protected CreationBookBean(Parcel in) {
        id = in.readInt();
        user_id = in.readLong();
        banner_image=in.readString();
        play_num = in.readInt();
        chapter_num = in.readString();
        book_name = in.readString();
        author_name = in.readString();
        price = in.readString();
        word_stock = in.readString();
        content = in.readString();
        isCheck = in.readByte() != 0;
    }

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

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWord_stock() {
        return word_stock;
    }

    public void setWord_stock(String word_stock) {
        this.word_stock = word_stock;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public String getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(String chapter_num) {
        this.chapter_num = chapter_num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Null strings are written as null and come back as null from readString, so unset text fields
     * stay null across the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(user_id);
        dest.writeString(banner_image);
        dest.writeInt(play_num);
        dest.writeString(chapter_num);
        dest.writeString(book_name);
        dest.writeString(author_name);
        dest.writeString(price);
        dest.writeString(word_stock);
        dest.writeString(content);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
