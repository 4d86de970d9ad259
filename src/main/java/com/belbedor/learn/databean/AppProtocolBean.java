/*
 * Bundles thirteen strings and one int into an object that Android can pass through a Parcel.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same sequence. The two methods must stay
 * aligned because a Parcel carries bare values without field names. The getters and setters only
 * store and return references without checks, so any string field may hold null.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppProtocolBean implements Parcelable {
    private String user_text;
    private String private_text;
    private String about_us_text;
    private String register_text;
    private String disclaimer_text;
    private String vip_text;
    private String comment_text;
    private String introduction_text;
    private String intellectual_property_name;
    private String tai_ci_ben_url;
    private String gen_du_url;
    /**
     * The only primitive field, so it defaults to 0 rather than null; it is the twelfth value in
     * the parcel sequence and the only one moved with writeInt/readInt.
     */
    private int author_price_switch;
    private String author_user_banquan_text;
    private String author_user_banquan_text_name;

    /**
     * Being the only constructor declared, it means Java supplies no no-argument one. It rebuilds
     * the object by reading in exactly the order writeToParcel writes. Adding a field to one
     * method but not the other shifts every later read; an extra string written before
     * author_price_switch, for example, would make readInt pick up the wrong value and misalign
     * all the strings after it.
     */
    protected AppProtocolBean(Parcel in) {
        user_text = in.readString();
        private_text = in.readString();
        about_us_text = in.readString();
        register_text = in.readString();
        disclaimer_text = in.readString();
        vip_text = in.readString();
        comment_text = in.readString();
        introduction_text = in.readString();
        intellectual_property_name = in.readString();
        tai_ci_ben_url = in.readString();
        gen_du_url = in.readString();
        author_price_switch = in.readInt();
        author_user_banquan_text = in.readString();
        author_user_banquan_text_name = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<AppProtocolBean> CREATOR = new Creator<AppProtocolBean>() {
        @Override
        public AppProtocolBean createFromParcel(Parcel in) {
            return new AppProtocolBean(in);
        }

        @Override
        public AppProtocolBean[] newArray(int size) {
            return new AppProtocolBean[size];
        }
    };

    public String getUser_text() {
        return user_text;
    }

    public void setUser_text(String user_text) {
        this.user_text = user_text;
    }

    public String getPrivate_text() {
        return private_text;
    }

    public void setPrivate_text(String private_text) {
        this.private_text = private_text;
    }

    public String getAbout_us_text() {
        return about_us_text;
    }

    public void setAbout_us_text(String about_us_text) {
        this.about_us_text = about_us_text;
    }

    public String getRegister_text() {
        return register_text;
    }

    public void setRegister_text(String register_text) {
        this.register_text = register_text;
    }

    public String getDisclaimer_text() {
        return disclaimer_text;
    }

    public void setDisclaimer_text(String disclaimer_text) {
        this.disclaimer_text = disclaimer_text;
    }

    public String getVip_text() {
        return vip_text;
    }

    public void setVip_text(String vip_text) {
        this.vip_text = vip_text;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public String getIntroduction_text() {
        return introduction_text;
    }

    public void setIntroduction_text(String introduction_text) {
        this.introduction_text = introduction_text;
    }

    public String getIntellectual_property_name() {
        return intellectual_property_name;
    }

    public void setIntellectual_property_name(String intellectual_property_name) {
        this.intellectual_property_name = intellectual_property_name;
    }

    public String getTai_ci_ben_url() {
        return tai_ci_ben_url;
    }

    public void setTai_ci_ben_url(String tai_ci_ben_url) {
        this.tai_ci_ben_url = tai_ci_ben_url;
    }

    public String getGen_du_url() {
        return gen_du_url;
    }

    public void setGen_du_url(String gen_du_url) {
        this.gen_du_url = gen_du_url;
    }

    public int getAuthor_price_switch() {
        return author_price_switch;
    }

    public void setAuthor_price_switch(int author_price_switch) {
        this.author_price_switch = author_price_switch;
    }

    public String getAuthor_user_banquan_text() {
        return author_user_banquan_text;
    }

    public void setAuthor_user_banquan_text(String author_user_banquan_text) {
        this.author_user_banquan_text = author_user_banquan_text;
    }

    public String getAuthor_user_banquan_text_name() {
        return author_user_banquan_text_name;
    }

    public void setAuthor_user_banquan_text_name(String author_user_banquan_text_name) {
        this.author_user_banquan_text_name = author_user_banquan_text_name;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen fields in the order the Parcel constructor reads them; a null string is
     * written as a null marker and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(user_text);
        parcel.writeString(private_text);
        parcel.writeString(about_us_text);
        parcel.writeString(register_text);
        parcel.writeString(disclaimer_text);
        parcel.writeString(vip_text);
        parcel.writeString(comment_text);
        parcel.writeString(introduction_text);
        parcel.writeString(intellectual_property_name);
        parcel.writeString(tai_ci_ben_url);
        parcel.writeString(gen_du_url);
        parcel.writeInt(author_price_switch);
        parcel.writeString(author_user_banquan_text);
        parcel.writeString(author_user_banquan_text_name);
    }
}
