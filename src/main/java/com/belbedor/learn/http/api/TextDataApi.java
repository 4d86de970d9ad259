/*
 * Declares the endpoint path for a parameterless request, plus a nested Entity that only holds
 * values. Entity has no logic: most private fields have a plain getter and setter, six have only a
 * getter, and nothing is checked, computed or converted. Fields that nothing sets keep Java
 * defaults, so Strings and Lists stay null and ints stay 0, except four Strings that start as
 * empty text. Two accessor pairs share each of the appid and secret fields, so either name reads
 * and writes the same value.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

public class TextDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "index/getText";
    }

    /**
     * Implements Serializable with no declared serialVersionUID, so the runtime derives one from
     * the class shape; adding, removing or retyping a field changes it, and copies written before
     * that change then fail to read back.
     */
    public static class Entity implements Serializable {
        /**
         * Not every field is declared here: further groups sit between the accessor blocks below,
         * and all of them are ordinary fields of the same instance.
         */
        private String user_text;
        private String disclaimer_text;
        private String system_name;
        private String register_text;
        private String private_text;
        private String mobile_text;
        private String kefu_image;
        private String background_images;
        private String server_url;
        private String guide_url;
        private String set_image;
        private String set_image_url;
        private String creator_center_url;
        /**
         * A String, not an int like most switches, so an unset value is null rather than 0 and
         * callers must compare it as text.
         */
        private String hidden_vip_switch;
        private String hidden_vip_image;
        private String hidden_vip_url;
        private String doubao_key;
        private String doubao_model;
        /**
         * Another text switch; like hidden_vip_switch, it is null when unset.
         */
        private String buy_cat_switch;
        private String buy_cat_background_image;
        /**
         * Starts as empty text, so its getter returns an empty string rather than null unless a
         * setter or other write replaces it, including with null.
         */
        private String advertisement_image = "";
        /**
         * Also starts as empty text, for the same reason.
         */
        private String cooperate_name = "";
        /**
         * The int switches start at 0, and a stored 0 cannot be told apart from a value that was
         * never set.
         */
        private int cooperate_switch;
        private int cooperate2_switch;
        private int new_words_switch;
        private int new_words_buy_switch;
        private int cooperate_new_words_switch;
        private int cooperate_new_words_buy_switch;
        private int tou_ping_switch;
        /**
         * Shared by two accessor pairs, getTouping_android_appid with its setter and
         * getTou_ping_android_appid with its setter; a write through either is seen by both
         * getters. The secret field below is handled the same way.
         */
        private String tou_ping_android_appid;
        private String tou_ping_android_secret;
        private int is_hidden_analysis;
        private String dubbing_text;
        private String dubbing_text_url;
        /**
         * Held as text, so a caller that needs a number must parse it and cope with null or
         * non-numeric content.
         */
        private String login_max_num;
        /**
         * This name and its url both start as empty text, so their getters return an empty string
         * until set.
         */
        private String cooperate2_name = "";
        private String cooperate2_name_url = "";
        private String daily_image;
        private String daily_image_url;
        /**
         * This field and the five after it in this group have getters but no setters, so other
         * classes can read them but not assign them.
         */
        private int lebo_switch;
        private int mulian_switch;
        private String tou_ping_image;
        private String tou_ping_image_url;
        private String author_share_book_list_name;
        private int author_is_share_book_switch_android;

        /**
         * Returns the stored reference unchanged; null if nothing has set it.
         */
        public String getUser_text() {
            return user_text;
        }

        /**
         * Stores the argument as given, null included, with no trimming or checking.
         */
        public void setUser_text(String user_text) {
            this.user_text = user_text;
        }

        public String getDisclaimer_text() {
            return disclaimer_text;
        }

        public void setDisclaimer_text(String disclaimer_text) {
            this.disclaimer_text = disclaimer_text;
        }

        public String getRegister_text() {
            return register_text;
        }

        public void setRegister_text(String register_text) {
            this.register_text = register_text;
        }

        public String getPrivate_text() {
            return private_text;
        }

        public void setPrivate_text(String private_text) {
            this.private_text = private_text;
        }

        public String getMobile_text() {
            return mobile_text;
        }

        public void setMobile_text(String mobile_text) {
            this.mobile_text = mobile_text;
        }

        /**
         * Declared after the first accessors, yet an ordinary field of the same instance like
         * those above.
         */
        private String activity_image;
        /**
         * The three List fields stay null, not empty, until set, so callers must check for null
         * before iterating.
         */
        private List<String> exchange_image;
        private List<String> creator_center_images;
        private String login_ground_banner;
        private List<String> pc_index_banner;
        private String forever_vip_img;
        private String not_vip_img;
        private String have_vip_img;


        /**
         * Hands out the held list itself, not a copy, so edits through the result change this
         * Entity.
         */
        public List<String> getExchange_image() {
            return exchange_image;
        }

        /**
         * Keeps the caller's list reference; later edits to that list show up here too.
         */
        public void setExchange_image(List<String> exchange_image) {
            this.exchange_image = exchange_image;
        }

        public List<String> getCreator_center_images() {
            return creator_center_images;
        }

        public void setCreator_center_images(List<String> creator_center_images) {
            this.creator_center_images = creator_center_images;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public void setActivity_image(String activity_image) {
            this.activity_image = activity_image;
        }

        public String getSystem_name() {
            return system_name;
        }

        public void setSystem_name(String system_name) {
            this.system_name = system_name;
        }

        /**
         * Two more fields declared mid-class; each has an ordinary getter and setter.
         */
        private String login_banner;
        private String system_logo;

        public String getLogin_banner() {
            return login_banner;
        }

        public void setLogin_banner(String login_banner) {
            this.login_banner = login_banner;
        }

        public String getSystem_logo() {
            return system_logo;
        }

        public void setSystem_logo(String system_logo) {
            this.system_logo = system_logo;
        }

        public String getKefu_image() {
            return kefu_image;
        }

        public void setKefu_image(String kefu_image) {
            this.kefu_image = kefu_image;
        }

        public String getLogin_ground_banner() {
            return login_ground_banner;
        }

        public void setLogin_ground_banner(String login_ground_banner) {
            this.login_ground_banner = login_ground_banner;
        }

        /**
         * Null when unset, like the other List getters.
         */
        public List<String> getPc_index_banner() {
            return pc_index_banner;
        }

        public void setPc_index_banner(List<String> pc_index_banner) {
            this.pc_index_banner = pc_index_banner;
        }

        public String getNot_vip_img() {
            return not_vip_img;
        }

        public void setNot_vip_img(String not_vip_img) {
            this.not_vip_img = not_vip_img;
        }

        public String getHave_vip_img() {
            return have_vip_img;
        }

        public void setHave_vip_img(String have_vip_img) {
            this.have_vip_img = have_vip_img;
        }

        public String getForever_vip_img() {
            return forever_vip_img;
        }

        public void setForever_vip_img(String forever_vip_img) {
            this.forever_vip_img = forever_vip_img;
        }

        public String getServer_url() {
            return server_url;
        }

        public void setServer_url(String server_url) {
            this.server_url = server_url;
        }

        public String getGuide_url() {
            return guide_url;
        }

        public void setGuide_url(String guide_url) {
            this.guide_url = guide_url;
        }

        public String getBackground_images() {
            return background_images;
        }

        public void setBackground_images(String background_images) {
            this.background_images = background_images;
        }

        private String apple_switch;//苹果登录开关
        private String comment_gift_text;//评价好评

        public String getApple_switch() {
            return apple_switch;
        }

        public void setApple_switch(String apple_switch) {
            this.apple_switch = apple_switch;
        }

        public String getComment_gift_text() {
            return comment_gift_text;
        }

        public void setComment_gift_text(String comment_gift_text) {
            this.comment_gift_text = comment_gift_text;
        }

        public String getCreator_center_url() {
            return creator_center_url;
        }

        public void setCreator_center_url(String creator_center_url) {
            this.creator_center_url = creator_center_url;
        }

        public String getSet_image() {
            return set_image;
        }

        public void setSet_image(String set_image) {
            this.set_image = set_image;
        }

        public String getSet_image_url() {
            return set_image_url;
        }

        public void setSet_image_url(String set_image_url) {
            this.set_image_url = set_image_url;
        }

        /**
         * Returns the raw text or null; nothing here turns it into a boolean or number.
         */
        public String getHidden_vip_switch() {
            return hidden_vip_switch;
        }

        public void setHidden_vip_switch(String hidden_vip_switch) {
            this.hidden_vip_switch = hidden_vip_switch;
        }

        public String getHidden_vip_image() {
            return hidden_vip_image;
        }

        public void setHidden_vip_image(String hidden_vip_image) {
            this.hidden_vip_image = hidden_vip_image;
        }

        public String getHidden_vip_url() {
            return hidden_vip_url;
        }

        public void setHidden_vip_url(String hidden_vip_url) {
            this.hidden_vip_url = hidden_vip_url;
        }

        public String getDoubao_key() {
            return doubao_key;
        }

        public void setDoubao_key(String doubao_key) {
            this.doubao_key = doubao_key;
        }

        public String getDoubao_model() {
            return doubao_model;
        }

        public void setDoubao_model(String doubao_model) {
            this.doubao_model = doubao_model;
        }

        /**
         * Raw text or null, as with getHidden_vip_switch.
         */
        public String getBuy_cat_switch() {
            return buy_cat_switch;
        }

        public void setBuy_cat_switch(String buy_cat_switch) {
            this.buy_cat_switch = buy_cat_switch;
        }

        public String getBuy_cat_background_image() {
            return buy_cat_background_image;
        }

        public void setBuy_cat_background_image(String buy_cat_background_image) {
            this.buy_cat_background_image = buy_cat_background_image;
        }

        /**
         * Returns an empty string, not null, if nothing has set the field.
         */
        public String getAdvertisement_image() {
            return advertisement_image;
        }

        /**
         * Passing null here replaces the empty-string default, so the getter can return null
         * afterward.
         */
        public void setAdvertisement_image(String advertisement_image) {
            this.advertisement_image = advertisement_image;
        }

        public String getCooperate_name() {
            return cooperate_name;
        }

        public void setCooperate_name(String cooperate_name) {
            this.cooperate_name = cooperate_name;
        }

        /**
         * Returns 0 both for an explicit 0 and for a value never set.
         */
        public int getCooperate_switch() {
            return cooperate_switch;
        }

        public void setCooperate_switch(int cooperate_switch) {
            this.cooperate_switch = cooperate_switch;
        }

        public int getNew_words_switch(){
            return new_words_switch;
        }

        public void setNew_words_switch(int new_words_switch){
            this.new_words_switch = new_words_switch;
        }

        public int getNew_words_buy_switch(){
            return new_words_buy_switch;
        }

        public void setNew_words_buy_switch(int new_words_buy_switch){
            this.new_words_buy_switch = new_words_buy_switch;
        }

        public int getCooperate_new_words_switch() {
            return cooperate_new_words_switch;
        }

        public void setCooperate_new_words_switch(int cooperate_new_words_switch){
            this.cooperate_new_words_switch = cooperate_new_words_switch;
        }

        public int getCooperate_new_words_buy_switch() {
            return cooperate_new_words_buy_switch;
        }

        public void setCooperate_new_words_buy_switch(int cooperate_new_words_buy_switch){
            this.cooperate_new_words_buy_switch = cooperate_new_words_buy_switch;
        }

        public int getTou_ping_switch(){
            return tou_ping_switch;
        }

        public void setTou_ping_switch(int tou_ping_switch){
            this.tou_ping_switch = tou_ping_switch;
        }

        /**
         * Reads the same field as getTou_ping_android_appid further down.
         */
        public String getTouping_android_appid() {
            return tou_ping_android_appid;
        }

        /**
         * Writes the same field as setTou_ping_android_appid, so the last call through either
         * wins.
         */
        public void setTouping_android_appid(String tou_ping_android_appid) {
            this.tou_ping_android_appid = tou_ping_android_appid;
        }

        /**
         * Reads the same field as getTou_ping_android_secret.
         */
        public String getTouping_android_secret() {
            return tou_ping_android_secret;
        }

        /**
         * Writes the same field as setTou_ping_android_secret.
         */
        public void setTouping_android_secret(String tou_ping_android_secret) {
            this.tou_ping_android_secret = tou_ping_android_secret;
        }

        public int getIs_hidden_analysis(){
            return is_hidden_analysis;
        }

        public void setIs_hidden_analysis(int is_hidden_analysis){
            this.is_hidden_analysis = is_hidden_analysis;
        }

        public String getDubbing_text() {
            return dubbing_text;
        }

        public void setDubbing_text(String dubbing_text) {
            this.dubbing_text = dubbing_text;
        }

        public String getDubbing_text_url() {
            return dubbing_text_url;
        }

        public void setDubbing_text_url(String dubbing_text_url) {
            this.dubbing_text_url = dubbing_text_url;
        }

        public String getDaily_image() {
            return daily_image;
        }

        public void setDaily_image(String daily_image) {
            this.daily_image = daily_image;
        }

        public String getDaily_image_url() {
            return daily_image_url;
        }

        public void setDaily_image_url(String daily_image_url) {
            this.daily_image_url = daily_image_url;
        }

        /**
         * Returns text, or null if unset; parsing is left to the caller.
         */
        public String getLogin_max_num() {
            return login_max_num;
        }

        public void setLogin_max_num(String login_max_num) {
            this.login_max_num = login_max_num;
        }

        /**
         * Empty string by default rather than null.
         */
        public String getCooperate2_name() {
            return cooperate2_name;
        }

        public void setCooperate2_name(String cooperate2_name) {
            this.cooperate2_name = cooperate2_name;
        }

        public int getCooperate2_switch() {
            return cooperate2_switch;
        }

        public void setCooperate2_switch(int cooperate2_switch) {
            this.cooperate2_switch = cooperate2_switch;
        }

        public String getCooperate2_name_url() {
            return cooperate2_name_url;
        }

        public void setCooperate2_name_url(String cooperate2_name_url) {
            this.cooperate2_name_url = cooperate2_name_url;
        }

        /**
         * Second getter for tou_ping_android_appid, named after the field itself.
         */
        public String getTou_ping_android_appid() {
            return tou_ping_android_appid;
        }

        public void setTou_ping_android_appid(String tou_ping_android_appid) {
            this.tou_ping_android_appid = tou_ping_android_appid;
        }

        /**
         * Second getter for tou_ping_android_secret.
         */
        public String getTou_ping_android_secret() {
            return tou_ping_android_secret;
        }

        public void setTou_ping_android_secret(String tou_ping_android_secret) {
            this.tou_ping_android_secret = tou_ping_android_secret;
        }

        /**
         * Getter-only field, so it keeps 0 unless something writes the private field directly.
         */
        public int getLebo_switch() {
            return lebo_switch;
        }

        /**
         * Getter-only, 0 unless written directly.
         */
        public int getMulian_switch() {
            return mulian_switch;
        }

        /**
         * Getter-only; null unless the private field is written directly.
         */
        public String getTou_ping_image() {
            return tou_ping_image;
        }

        public String getTou_ping_image_url() {
            return tou_ping_image_url;
        }

        /**
         * Getter-only String; null unless written directly.
         */
        public String getAuthor_share_book_list_name() {
            return author_share_book_list_name;
        }

        /**
         * Getter-only int, 0 unless the private field is written.
         */
        public int getAuthor_is_share_book_switch_android() {
            return author_is_share_book_switch_android;
        }
    }
}
