/*
 * Describes the login request and the user record that comes back. Request fields go out under the
 * names given by HttpRename, so phone is sent as mobile and inviteCode as invite_code. The nested
 * Bean holds the user's profile, token, counters and membership state. It implements Parcelable by
 * writing each field in a fixed order and reading them back in the same order, so it can travel in
 * Intents and Bundles.
 */
package com.belbedor.learn.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * Login with phone number and password. Its reply, {@link Bean}, is the user that the other
 * account requests return too; it is kept in MMKV under "user_data".
 */
public class LoginApi implements IRequestApi {

    /**
     * Only the annotation ties the field to its wire name; renaming the annotation value changes
     * what the server receives.
     */
    @HttpRename("mobile")
    private String phone;
    private String password;
    @HttpRename("device_model")
    private String deviceModel;
    @HttpRename("device_name")
    private String deviceName;
    /**
     * No annotation, so it is sent under its own name.
     */
    private String version;
    @HttpRename("invite_code")
    private String inviteCode;

    @Override
    public String getApi() {
        return "user/login";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * The user. vip_state: 0 none, 1 member until expires_time, 2 lifetime; gender: 1 male, 0
     * female; is_follower: 1 when the current user follows this one.
     */
    public static class Bean implements Parcelable {
        /**
         * id and user_id are separate longs; both are parcelled, so neither is lost across a
         * Parcel round trip.
         */
        private long id;
        private long user_id;
        /**
         * The session token is part of the record, so anything that parcels or stores a Bean
         * carries the token too.
         */
        private String token;
        private String mobile;
        private String email;
        private String nickname;
        private String avatar;
        private String background_image;
        private String bio;
        private int gender;
        private String birthday;
        private String school;
        private String address;
        private String wechat;
        private String weibo;
        /**
         * likes, followers and fans are strings, so callers must parse them before any arithmetic.
         */
        private String likes;
        private String followers;
        private String fans;
        private int is_follower;
        private int vip_state;
        private String expires_time;
        private String vip_bgimg;
        private String creator_vip_img;
        private String creator_center_img;
        /**
         * The only list field. It is written with writeStringList and read with
         * createStringArrayList, which gives back null for a null list.
         */
        private ArrayList<String> creator_center_images;
        private String creator_center_images_url;
        private String invite_code;
        private String invite_url;
        private int invite_switch;

        /**
         * Constructor for deserialisers that fill fields by reflection; every field starts as null
         * or 0.
         */
        public Bean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field
         * names, so adding, removing or moving a field on one side only shifts every later value,
         * for example reading a string where an int was written.
         */
        protected Bean(Parcel in) {
            id = in.readLong();
            user_id = in.readLong();
            token = in.readString();
            mobile = in.readString();
            email = in.readString();
            nickname = in.readString();
            avatar = in.readString();
            background_image = in.readString();
            bio = in.readString();
            gender = in.readInt();
            birthday = in.readString();
            school = in.readString();
            address = in.readString();
            wechat = in.readString();
            weibo = in.readString();
            likes = in.readString();
            followers = in.readString();
            fans = in.readString();
            is_follower = in.readInt();
            vip_state = in.readInt();
            expires_time = in.readString();
            vip_bgimg = in.readString();
            creator_vip_img = in.readString();
            creator_center_img = in.readString();
            creator_center_images = in.createStringArrayList();
            creator_center_images_url = in.readString();
            invite_code = in.readString();
            invite_url = in.readString();
            invite_switch = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order written: two longs, strings, gender, more strings, is_follower and vip_state,
            // strings, the list, strings, invite_switch. It must stay in step with the Parcel
            // constructor.
            dest.writeLong(id);
            dest.writeLong(user_id);
            dest.writeString(token);
            dest.writeString(mobile);
            dest.writeString(email);
            dest.writeString(nickname);
            dest.writeString(avatar);
            dest.writeString(background_image);
            dest.writeString(bio);
            dest.writeInt(gender);
            dest.writeString(birthday);
            dest.writeString(school);
            dest.writeString(address);
            dest.writeString(wechat);
            dest.writeString(weibo);
            dest.writeString(likes);
            dest.writeString(followers);
            dest.writeString(fans);
            dest.writeInt(is_follower);
            dest.writeInt(vip_state);
            dest.writeString(expires_time);
            dest.writeString(vip_bgimg);
            dest.writeString(creator_vip_img);
            dest.writeString(creator_center_img);
            dest.writeStringList(creator_center_images);
            dest.writeString(creator_center_images_url);
            dest.writeString(invite_code);
            dest.writeString(invite_url);
            dest.writeInt(invite_switch);
        }

        @Override
        public int describeContents() {
            // 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Parcelable lookup needs this public static field named CREATOR; it rebuilds a Bean
         * through the Parcel constructor.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                // Returns an array of nulls for the caller to fill.
                return new Bean[size];
            }
        };

        public long getId() {
            return id;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground_image() {
            return background_image;
        }

        public String getBio() {
            return bio;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSchool() {
            return school;
        }

        public String getAddress() {
            return address;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWeibo() {
            return weibo;
        }

        public String getLikes() {
            return likes;
        }

        public String getFollowers() {
            return followers;
        }

        public String getFans() {
            return fans;
        }

        public int getIs_follower() {
            return is_follower;
        }

        public int getVip_state() {
            return vip_state;
        }

        public String getExpires_time() {
            return expires_time;
        }

        public String getVip_bgimg() {
            return vip_bgimg;
        }

        public String getCreator_vip_img() {
            return creator_vip_img;
        }

        public String getCreator_center_img() {
            return creator_center_img;
        }

        public ArrayList<String> getCreator_center_images() {
            return creator_center_images;
        }

        public String getCreator_center_images_url() {
            return creator_center_images_url;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public int getInvite_switch() {
            return invite_switch;
        }
    }
}
