/*
 * Holds one word book's ids, counts, names and a selection flag, and lets Android pass it between
 * components as a Parcelable. The protected constructor rebuilds an instance by reading fields in
 * exactly the order writeToParcel writes them, and CREATOR is the hook the platform calls to do
 * that rebuilding. The getters and setters read and write the fields directly, with no checks or
 * conversion.
 */
package com.belbedor.learn.ui.listen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenWordBookBean implements Parcelable{

    private int id;
    private long user_id;
    private int three_cat_id;
    private int child_num;
    private int words_num;
    private String book_name;
    private String two_cat_name;
    private int master_words_num;
    /**
     * Selection state kept on the bean itself, so it is carried through parcelling along with the
     * data fields.
     */
    private boolean isCheck;

    /**
     * Reads must match writeToParcel in order and type, one for one; adding or moving a field in
     * only one of the two methods shifts every later read onto the wrong value.
     */
    protected ListenWordBookBean(Parcel in) {
        id = in.readInt();
        user_id = in.readLong();
        three_cat_id = in.readInt();
        child_num = in.readInt();
        words_num = in.readInt();
        book_name = in.readString();
        two_cat_name = in.readString();
        master_words_num = in.readInt();
        // The flag travels as one byte, so any non-zero byte reads back as true.
        isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(user_id);
        dest.writeInt(three_cat_id);
        dest.writeInt(child_num);
        dest.writeInt(words_num);
        dest.writeString(book_name);
        dest.writeString(two_cat_name);
        dest.writeInt(master_words_num);
        // Written as 1 for true and 0 for false, the form the constructor reads back.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Parcelable needs a public static final field named CREATOR to rebuild instances; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<ListenWordBookBean> CREATOR = new Creator<ListenWordBookBean>() {
        @Override
        public ListenWordBookBean createFromParcel(Parcel in) {
            return new ListenWordBookBean(in);
        }

        @Override
        public ListenWordBookBean[] newArray(int size) {
            return new ListenWordBookBean[size];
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

    public int getThree_cat_id() {
        return three_cat_id;
    }

    public void setThree_cat_id(int three_cat_id) {
        this.three_cat_id = three_cat_id;
    }

    public int getChild_num() {
        return child_num;
    }

    public void setChild_num(int child_num) {
        this.child_num = child_num;
    }

    public int getWords_num() {
        return words_num;
    }

    public void setWords_num(int words_num) {
        this.words_num = words_num;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getTwo_cat_name() {
        return two_cat_name;
    }

    public void setTwo_cat_name(String two_cat_name) {
        this.two_cat_name = two_cat_name;
    }

    public int getMaster_words_num() {
        return master_words_num;
    }

    public void setMaster_words_num(int master_words_num) {
        this.master_words_num = master_words_num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
