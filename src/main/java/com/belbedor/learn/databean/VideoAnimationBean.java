/*
 * Parcelable bean carrying a name, an m3u8_url string and an is_not_vtt int between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel is read back sequentially. CREATOR is what Android calls to rebuild single
 * objects and arrays from a parcel.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoAnimationBean implements Parcelable {
    private String name;
    private String m3u8_url;
    private int is_not_vtt;

    public VideoAnimationBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, m3u8_url, is_not_vtt. A new field
     * must go at the same position in both methods.
     */
    protected VideoAnimationBean(Parcel in) {
        name = in.readString();
        m3u8_url = in.readString();
        is_not_vtt = in.readInt();
    }

    public static final Creator<VideoAnimationBean> CREATOR = new Creator<VideoAnimationBean>() {
        @Override
        public VideoAnimationBean createFromParcel(Parcel in) {
            return new VideoAnimationBean(in);
        }

        @Override
        public VideoAnimationBean[] newArray(int size) {
            return new VideoAnimationBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getM3u8_url() {
        return m3u8_url;
    }

    public void setM3u8_url(String m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(m3u8_url);
        dest.writeInt(is_not_vtt);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public int getIs_not_vtt() {
        return is_not_vtt;
    }

    public void setIs_not_vtt(int is_not_vtt) {
        this.is_not_vtt = is_not_vtt;
    }
}
