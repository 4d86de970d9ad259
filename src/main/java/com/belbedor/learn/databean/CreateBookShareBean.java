/*
 * Carries a share password string, an expiry time string and an expiry day count, and can cross a
 * Parcel. writeToParcel writes them as string, string, int, and the Parcel constructor, called by
 * CREATOR, reads them back in that order. Only the Parcel constructor is declared, so Java
 * generates no no-argument one.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateBookShareBean implements Parcelable {

    private String share_pwd;
    private String expire_time;
    private int expire_day;

    /**
     * Must mirror writeToParcel: expire_day is read last with readInt, matching the final
     * writeInt; reordering either side misreads all three values.
     */
    protected CreateBookShareBean(Parcel in) {
        share_pwd = in.readString();
        expire_time = in.readString();
        expire_day = in.readInt();
    }

    public static final Creator<CreateBookShareBean> CREATOR = new Creator<CreateBookShareBean>() {
        @Override
        public CreateBookShareBean createFromParcel(Parcel in) {
            return new CreateBookShareBean(in);
        }

        @Override
        public CreateBookShareBean[] newArray(int size) {
            return new CreateBookShareBean[size];
        }
    };

    public String getShare_pwd() {
        return share_pwd;
    }

    public void setShare_pwd(String share_pwd) {
        this.share_pwd = share_pwd;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public int getExpire_day() {
        return expire_day;
    }

    public void setExpire_day(int expire_day) {
        this.expire_day = expire_day;
    }

    /**
     * Returns 0 since no field is a file descriptor; null strings still survive the round trip as
     * null.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(share_pwd);
        parcel.writeString(expire_time);
        parcel.writeInt(expire_day);
    }
}
