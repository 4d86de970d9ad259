/*
 * Parcelable holder for a book's id, name and banner image plus two ints named firstVisiblePos and
 * offset, with plain getters and setters for each. Instances move through an Android Parcel:
 * writeToParcel writes the five fields and the Parcel constructor, reached through CREATOR, reads
 * them back. A Parcel carries no field names, so both sides must keep the same order and types.
 */
package com.belbedor.learn.http.api;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchasedBookTabBean implements Parcelable {
    private int id;
    private String book_name;
    private String banner_image;
    private int firstVisiblePos;
    private int offset;

    /**
     * Reads in exactly the order writeToParcel writes: id, name, banner, firstVisiblePos, offset;
     * adding or moving a field means changing both places in step, or every later value is read
     * from the wrong slot.
     */
    protected PurchasedBookTabBean(Parcel in) {
        id = in.readInt();
        book_name = in.readString();
        banner_image = in.readString();
        firstVisiblePos = in.readInt();
        offset = in.readInt();
    }

    /**
     * Looked up by the Android framework to rebuild instances from a Parcel; newArray supplies
     * typed arrays of the given size.
     */
    public static final Creator<PurchasedBookTabBean> CREATOR = new Creator<PurchasedBookTabBean>() {
        @Override
        public PurchasedBookTabBean createFromParcel(Parcel in) {
            return new PurchasedBookTabBean(in);
        }

        @Override
        public PurchasedBookTabBean[] newArray(int size) {
            return new PurchasedBookTabBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public int getFirstVisiblePos() {
        return firstVisiblePos;
    }

    public void setFirstVisiblePos(int firstVisiblePos) {
        this.firstVisiblePos = firstVisiblePos;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(book_name);
        dest.writeString(banner_image);
        dest.writeInt(firstVisiblePos);
        dest.writeInt(offset);
    }
}
