/*
 * Groups a CreationBookBean, a public author name and a paged list of CreationChapterBean items.
 * As a Parcelable it writes the book as a nested parcelable and then the author name. chapter_list
 * is not written, so an instance rebuilt from a parcel has a null chapter_list.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbedor.learn.http.model.HttpListData;

public class CreationChapterListBean implements Parcelable {

    public static final Creator<CreationChapterListBean> CREATOR = new Creator<CreationChapterListBean>() {
        @Override
        public CreationChapterListBean createFromParcel(Parcel in) {
            return new CreationChapterListBean(in);
        }

        @Override
        public CreationChapterListBean[] newArray(int size) {
            return new CreationChapterListBean[size];
        }
    };

    private CreationBookBean book_res;
    private String public_author_name;

    private HttpListData.ListBean<CreationChapterBean> chapter_list;

    /**
     * The book is read with CreationBookBean's class loader so that its CREATOR can be found. A
     * book that was written as null reads back as null.
     */
    protected CreationChapterListBean(Parcel in) {
        book_res = in.readParcelable(CreationBookBean.class.getClassLoader());
        public_author_name = in.readString();
    }

    public CreationBookBean getBook_res() {
        return book_res;
    }

    public void setBook_res(CreationBookBean book_res) {
        this.book_res = book_res;
    }

    public String getPublic_author_name() {
        return public_author_name;
    }

    public void setPublic_author_name(String public_author_name) {
        this.public_author_name = public_author_name;
    }

    public HttpListData.ListBean<CreationChapterBean> getChapter_list() {
        return chapter_list;
    }

    public void setChapter_list(HttpListData.ListBean<CreationChapterBean> chapter_list) {
        this.chapter_list = chapter_list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed unchanged to the nested book's writeToParcel; it must stay first to
        // match the read order.
        dest.writeParcelable(book_res, flags);
        dest.writeString(public_author_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
