/*
 * Holds one chapter's id, chapter_name and is_auth value and passes it between components as a
 * Parcelable. The fields are written and read as int, string, int, in that order.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreationChapterBean implements Parcelable {


    public static final Creator<CreationChapterBean> CREATOR = new Creator<CreationChapterBean>() {
        @Override
        public CreationChapterBean createFromParcel(Parcel in) {
            return new CreationChapterBean(in);
        }

        @Override
        public CreationChapterBean[] newArray(int size) {
            return new CreationChapterBean[size];
        }
    };

    private int id;
    private String chapter_name;
    private int is_auth;

    /**
     * The no-argument constructor leaves id and is_auth at 0 and chapter_name null until the
     * setters fill them.
     */
    public CreationChapterBean() {
    }

    /**
     * The reads must follow the writeToParcel order. Swapping the two readInt calls would silently
     * exchange the id and is_auth values.
     */
    protected CreationChapterBean(Parcel in) {
        id = in.readInt();
        chapter_name = in.readString();
        is_auth = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(chapter_name);
        dest.writeInt(is_auth);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
