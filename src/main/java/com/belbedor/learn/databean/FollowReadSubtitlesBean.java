/*
 * Holds one subtitle entry with an int id, two text strings, zh_text and en_text, and float start
 * and end times, and carries them across a Parcel. writeToParcel emits int, string, string, float,
 * float, and the Parcel constructor, reached through CREATOR, reads the same sequence.
 * SchoolFollowReadUserBean keeps a list of these in vtt_json and parcels it through this class's
 * CREATOR, so changing this layout also changes how that list is read.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 跟读字幕数据
 */
public class FollowReadSubtitlesBean implements Parcelable {

    private int id;
    private String zh_text;
    private String en_text;
    /**
     * Both times are floats, written with writeFloat and read with readFloat; changing their type
     * means changing both parcel methods together.
     */
    private float start_time;
    private float end_time;

    /**
     * Reads in the order writeToParcel writes; each element of SchoolFollowReadUserBean.vtt_json
     * is rebuilt through this constructor one by one.
     */
    protected FollowReadSubtitlesBean(Parcel in) {
        id = in.readInt();
        zh_text = in.readString();
        en_text = in.readString();
        start_time = in.readFloat();
        end_time = in.readFloat();
    }

    public static final Creator<FollowReadSubtitlesBean> CREATOR = new Creator<FollowReadSubtitlesBean>() {
        @Override
        public FollowReadSubtitlesBean createFromParcel(Parcel in) {
            return new FollowReadSubtitlesBean(in);
        }

        @Override
        public FollowReadSubtitlesBean[] newArray(int size) {
            return new FollowReadSubtitlesBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getZh_text() {
        return zh_text;
    }

    public void setZh_text(String zh_text) {
        this.zh_text = zh_text;
    }

    public String getEn_text() {
        return en_text;
    }

    public void setEn_text(String en_text) {
        this.en_text = en_text;
    }

    public float getStart_time() {
        return start_time;
    }

    public void setStart_time(float start_time) {
        this.start_time = start_time;
    }

    public float getEnd_time() {
        return end_time;
    }

    public void setEnd_time(float end_time) {
        this.end_time = end_time;
    }

    /**
     * Writes only the field values, with no class name, which is what writeTypedList in
     * SchoolFollowReadUserBean relies on; the reader must already know the type and use CREATOR.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(zh_text);
        parcel.writeString(en_text);
        parcel.writeFloat(start_time);
        parcel.writeFloat(end_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
