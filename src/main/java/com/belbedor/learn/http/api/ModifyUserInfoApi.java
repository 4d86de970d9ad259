/*
 * Carries a partial profile update: each setter fills one field, and fields whose setter is never
 * called stay null.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 修改用户资料: only the fields that were set are sent (null fields are left out).
 */
public class ModifyUserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/profile";
    }

    private String nickname;
    private String bio;
    private String avatar;
    private String background_image;
    private String school;
    /**
     * Integer rather than int, so an untouched gender stays null instead of 0 and is not sent
     * unless setGender was called.
     */
    private Integer gender;
    private String birthday;
    private String address;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    /**
     * Boxes the int. There is no way to clear the field back to null once set.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
