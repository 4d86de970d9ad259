/*
 * Defines the request for one book chapter's detail and the parcelable beans that hold a chapter
 * record, its timed text entries and a follow-read score item. A caller fills a VideoYuanwenApi
 * through setBookChapterId, and the HTTP library takes the endpoint path from getApi through the
 * IRequestApi contract. Data holds the chapter record, and its lists hold EnVttUrlJson,
 * ZhVttUrlJson, ZhEnVttUrlJson and VideoAnimationBean items. Every bean here can be passed between
 * Android components through a Parcel. A Parcel carries no field names, so each bean's Parcel
 * constructor must read values in exactly the order its writeToParcel writes them.
 */
package com.belbedor.learn.http.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.hjq.http.config.IRequestApi;
import com.belbedor.learn.databean.TAIOralEvaluationWord;
import com.belbedor.learn.databean.VideoAnimationBean;
import com.belbedor.learn.ui.word.bean.WordEvaluatingBean;

import java.util.ArrayList;
import java.util.List;

/*
  课程课文和获取m3u8的数据
*/
public class VideoYuanwenApi implements IRequestApi {
    /**
     * Chapter id held for the request. It stays 0 until one of the setBookChapterId overloads is
     * called, so a request built without a setter carries 0.
     */
    private int book_chapter_id = 0;
    /**
     * Set only by the two-argument setBookChapterId. The one-argument overload leaves it alone, so
     * a reused instance keeps whatever style it had before, and a new one keeps 0.
     */
    private int  style = 0;
    public int getBookChapterId() {
        return book_chapter_id;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Returns this so that calls can chain. Only the chapter id changes; style keeps its current
     * value, which is 0 on a fresh instance.
     */
    public VideoYuanwenApi setBookChapterId(int book_chapter_id) {
        this.book_chapter_id = book_chapter_id;
        return this;
    }

    /**
     * Sets both values in one call and returns this. For example, setBookChapterId(12, 2) makes
     * getBookChapterId() return 12 and getStyle() return 2.
     */
    public VideoYuanwenApi setBookChapterId(int book_chapter_id,int style) {
        this.book_chapter_id = book_chapter_id;
        this.style = style;
        return this;
    }

    /**
     * Gives the library the endpoint as a relative path with no host and no leading slash, so the
     * host part must come from the library's own configuration.
     */
    @Override
    public String getApi() {
        return "new_book/getBookChapterDetail";
    }


    /**
     * Chapter record made of numeric ids and flags, text and media address strings, three subtitle
     * entry lists and an animation list. Int fields start at 0, while strings and lists start as
     * null until a setter or the Parcel constructor fills them. All 39 fields round-trip through
     * writeToParcel and the Parcel constructor.
     */
    public static class Data implements Parcelable {

        private int video_cat_id = 0;
        private int video_cat_two_id = 0;
        private int book_cat_id = 0;
        private int book_id = 0;
        private int end_chapter_id = 0;
        private int is_questions = 0;   //是否有题
        private int dialogue_book_switch = 0;
        private String dialogue_book_pdf;//会话书地址
        private int createTime = 0;
        private int id = 0;
        private int is_auth = 0;
        private String banner_image;
        private String textbook_image;
        private int updateTime = 0;
        private int user_id = 0;
        private String isAuthText;  //审核状态
        private String en_vtt_url; //英文拍子
        private String refuse;  //拒绝信息
        private String file_id;
        private int play_num = 0;   //播放次数
        private int player_progress = 0; //上次播放
        private int is_study = 0;
        private int is_collect = 0;/// 是否收藏
        private String chapter_banner;
        private String zh_en_vtt_url;
        private int style = 0;
        private String book_name; //书名

        private String video_out_url;

        private String chapter_name; //章节名

        private String zh_vtt_url; //中文文件拍子


        /**
         * Has no initializer, but as an int field it still starts at 0, the same as the fields
         * that write it out explicitly.
         */
        private int yun_style;
        private String m3u8_url;
        private String miracle_video_m3u8_url;
        private String miracle_video_url;


        /**
         * These lists stay null unless set. Each getter returns the stored reference itself, not a
         * copy, so a caller that adds to or clears a returned list changes this Data object.
         */
        private List<ZhEnVttUrlJson> zh_en_vtt_url_json;//中英文拍子
        private List<ZhVttUrlJson> zh_vtt_url_json; //中文拍子
        private List<EnVttUrlJson> en_vtt_url_json;//英文拍子
        /**
         * Shares its element type with zh_vtt_url_json and is parceled through the same
         * ZhVttUrlJson.CREATOR.
         */
        private List<ZhVttUrlJson> vtt_arr;
        /**
         * Elements are parceled with VideoAnimationBean.CREATOR, so that class's own read and
         * write order matters here as well.
         */
        private List<VideoAnimationBean> book_chapter_animation; //动画

        public int getEnd_chapter_id() {
            return end_chapter_id;
        }

        public void setEnd_chapter_id(int end_chapter_id) {
            this.end_chapter_id = end_chapter_id;
        }

        public int getBook_cat_id() {
            return book_cat_id;
        }

        public void setBook_cat_id(int book_cat_id) {
            this.book_cat_id = book_cat_id;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getEn_vtt_url() {
            return en_vtt_url;
        }

        public void setEn_vtt_url(String en_vtt_url) {
            this.en_vtt_url = en_vtt_url;
        }

        public List<EnVttUrlJson> getEn_vtt_url_json() {
            return en_vtt_url_json;
        }

        public void setEn_vtt_url_json(List<EnVttUrlJson> en_vtt_url_json) {
            this.en_vtt_url_json = en_vtt_url_json;
        }

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getIsAuthText() {
            return isAuthText;
        }

        public void setIsAuthText(String isAuthText) {
            this.isAuthText = isAuthText;
        }

        public String getM3u8_url() {
            return m3u8_url;
        }

        public void setM3u8_url(String m3u8_url) {
            this.m3u8_url = m3u8_url;
        }

        public String getMiracle_video_m3u8_url() {
            return miracle_video_m3u8_url;
        }

        public void setMiracle_video_m3u8_url(String miracle_video_m3u8_url) {
            this.miracle_video_m3u8_url = miracle_video_m3u8_url;
        }

        public String getMiracle_video_url() {
            return miracle_video_url;
        }

        public void setMiracle_video_url(String miracle_video_url) {
            this.miracle_video_url = miracle_video_url;
        }

        public String getVideo_out_url() {
            return video_out_url;
        }

        public void setVideo_out_url(String video_out_url) {
            this.video_out_url = video_out_url;
        }

        public int getYun_style() {
            return yun_style;
        }

        public void setYun_style(int yun_style) {
            this.yun_style = yun_style;
        }

        public int getIs_questions() {
            return is_questions;
        }

        public void setIs_questions(int is_questions) {
            this.is_questions = is_questions;
        }

        public int getPlay_num() {
            return play_num;
        }

        public void setPlay_num(int play_num) {
            this.play_num = play_num;
        }

        public int getPlayer_progress() {
            return player_progress;
        }

        public void setPlayer_progress(int player_progress) {
            this.player_progress = player_progress;
        }

        public String getRefuse() {
            return refuse;
        }

        public void setRefuse(String refuse) {
            this.refuse = refuse;
        }

        public String getTextbook_image() {
            return textbook_image;
        }

        public void setTextbook_image(String textbook_image) {
            this.textbook_image = textbook_image;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getVideo_cat_id() {
            return video_cat_id;
        }

        public void setVideo_cat_id(int video_cat_id) {
            this.video_cat_id = video_cat_id;
        }

        public int getVideo_cat_two_id() {
            return video_cat_two_id;
        }

        public void setVideo_cat_two_id(int video_cat_two_id) {
            this.video_cat_two_id = video_cat_two_id;
        }

        public String getZh_en_vtt_url() {
            return zh_en_vtt_url;
        }

        public void setZh_en_vtt_url(String zh_en_vtt_url) {
            this.zh_en_vtt_url = zh_en_vtt_url;
        }

        public List<ZhEnVttUrlJson> getZh_en_vtt_url_json() {
            return zh_en_vtt_url_json;
        }

        public void setZh_en_vtt_url_json(List<ZhEnVttUrlJson> zh_en_vtt_url_json) {
            this.zh_en_vtt_url_json = zh_en_vtt_url_json;
        }

        public String getZh_vtt_url() {
            return zh_vtt_url;
        }

        public void setZh_vtt_url(String zh_vtt_url) {
            this.zh_vtt_url = zh_vtt_url;
        }

        public List<ZhVttUrlJson> getZh_vtt_url_json() {
            return zh_vtt_url_json;
        }

        public void setZh_vtt_url_json(List<ZhVttUrlJson> zh_vtt_url_json) {
            this.zh_vtt_url_json = zh_vtt_url_json;
        }

        public String getChapter_banner() {
            return chapter_banner;
        }

        public void setChapter_banner(String chapter_banner) {
            this.chapter_banner = chapter_banner;
        }

        public String getBanner_image() {
            return banner_image;
        }

        public void setBanner_image(String banner_image) {
            this.banner_image = banner_image;
        }

        public int getIs_study() {
            return is_study;
        }

        public void setIs_study(int is_study) {
            this.is_study = is_study;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getDialogue_book_switch() {
            return dialogue_book_switch;
        }

        public void setDialogue_book_switch(int dialogue_book_switch) {
            this.dialogue_book_switch = dialogue_book_switch;
        }

        public String getDialogue_book_pdf() {
            return dialogue_book_pdf;
        }

        public void setDialogue_book_pdf(String dialogue_book_pdf) {
            this.dialogue_book_pdf = dialogue_book_pdf;
        }

        public List<ZhVttUrlJson> getVtt_arr() {
            return vtt_arr;
        }

        public void setVtt_arr(List<ZhVttUrlJson> vtt_arr) {
            this.vtt_arr = vtt_arr;
        }

        public List<VideoAnimationBean> getBook_chapter_animation() {
            return book_chapter_animation;
        }

        public void setBook_chapter_animation(List<VideoAnimationBean> book_chapter_animation) {
            this.book_chapter_animation = book_chapter_animation;
        }

        /**
         * Reads fields in exactly the sequence writeToParcel writes them. If one read is added,
         * dropped or moved without the matching write, every later value is misread; for example,
         * an int could be taken as a string length. Being protected, it is normally reached
         * through CREATOR.
         */
        protected Data(Parcel in) {
            end_chapter_id = in.readInt();
            book_cat_id = in.readInt();
            book_id = in.readInt();
            book_name = in.readString();
            chapter_name = in.readString();
            createTime = in.readInt();
            en_vtt_url = in.readString();
            // createTypedArrayList returns null when the writer stored a null list, so a null list
            // stays null and an empty list stays empty after the trip.
            en_vtt_url_json = in.createTypedArrayList(EnVttUrlJson.CREATOR);
            file_id = in.readString();
            id = in.readInt();
            is_auth = in.readInt();
            style = in.readInt();
            isAuthText = in.readString();
            m3u8_url = in.readString();
            miracle_video_m3u8_url = in.readString();
            miracle_video_url = in.readString();
            video_out_url = in.readString();
            yun_style = in.readInt();
            is_questions = in.readInt();
            play_num = in.readInt();
            player_progress = in.readInt();
            refuse = in.readString();
            textbook_image = in.readString();
            updateTime = in.readInt();
            user_id = in.readInt();
            video_cat_id = in.readInt();
            video_cat_two_id = in.readInt();
            zh_en_vtt_url = in.readString();
            // The three entry lists each use their own element CREATOR. Swapping one of them would
            // rebuild the wrong bean type from the same bytes.
            zh_en_vtt_url_json = in.createTypedArrayList(ZhEnVttUrlJson.CREATOR);
            zh_vtt_url = in.readString();
            zh_vtt_url_json = in.createTypedArrayList(ZhVttUrlJson.CREATOR);
            chapter_banner = in.readString();
            banner_image = in.readString();
            is_study = in.readInt();
            is_collect = in.readInt();
            dialogue_book_switch = in.readInt();
            dialogue_book_pdf = in.readString();
            vtt_arr = in.createTypedArrayList(ZhVttUrlJson.CREATOR);
            // This final read pairs with the final write of book_chapter_animation. Anything
            // appended to the layout must go after this line and after its twin write.
            book_chapter_animation = in.createTypedArrayList(VideoAnimationBean.CREATOR);
        }

        /**
         * Writes every Data field in a fixed order that the Parcel constructor mirrors. The flags
         * argument is not consulted. A new field needs a write here and a read at the same
         * position in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(end_chapter_id);
            dest.writeInt(book_cat_id);
            dest.writeInt(book_id);
            dest.writeString(book_name);
            dest.writeString(chapter_name);
            dest.writeInt(createTime);
            dest.writeString(en_vtt_url);
            // writeTypedList writes a length and then calls each element's own writeToParcel, so
            // the EnVttUrlJson layout sits inside this one. A null list is written as a marker
            // that reads back as null.
            dest.writeTypedList(en_vtt_url_json);
            dest.writeString(file_id);
            dest.writeInt(id);
            dest.writeInt(is_auth);
            dest.writeInt(style);
            dest.writeString(isAuthText);
            dest.writeString(m3u8_url);
            dest.writeString(miracle_video_m3u8_url);
            dest.writeString(miracle_video_url);
            dest.writeString(video_out_url);
            dest.writeInt(yun_style);
            dest.writeInt(is_questions);
            dest.writeInt(play_num);
            dest.writeInt(player_progress);
            dest.writeString(refuse);
            dest.writeString(textbook_image);
            dest.writeInt(updateTime);
            dest.writeInt(user_id);
            dest.writeInt(video_cat_id);
            dest.writeInt(video_cat_two_id);
            dest.writeString(zh_en_vtt_url);
            dest.writeTypedList(zh_en_vtt_url_json);
            dest.writeString(zh_vtt_url);
            dest.writeTypedList(zh_vtt_url_json);
            dest.writeString(chapter_banner);
            dest.writeString(banner_image);
            dest.writeInt(is_study);
            dest.writeInt(is_collect);
            dest.writeInt(dialogue_book_switch);
            dest.writeString(dialogue_book_pdf);
            dest.writeTypedList(vtt_arr);
            dest.writeTypedList(book_chapter_animation);
        }

        /**
         * Returns 0 because none of the contents are file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static field by its exact name when it unparcels a Data.
         * Renaming or removing it would break unparceling.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                // Only allocates the array; every slot starts as null.
                return new Data[size];
            }
        };
    }

    /*
  英文拍子
       */
    public static class EnVttUrlJson implements Parcelable {
        /**
         * Start and end times are kept as the strings received. This class does no parsing or
         * comparing of them.
         */
        private String end_time;
        private int id = 0;
        private String start_time;
        private String text;
        /**
         * A new entry starts at item type 1. Because the value is parceled, a changed type
         * survives a trip through a Parcel.
         */
        private int itemType = 1;

        private String radioUrl;
        private int is_collect = 0; ///是否收藏

        /**
         * Evaluation results, all starting at 0. These four values are parceled, so scores already
         * stored come back after unparceling.
         */
        private int score = 0; ///评测得分
        private int fluency = 0; ////流畅度
        private int accuracy = 0; ///准确度
        private int completion = 0; ///完整度
        //语音评测 使用
        private int followId = 0;
        /**
         * Playback speed factor, starting at 1.0f and written as a float, so fractional values
         * such as 0.75f are preserved.
         */
        private float speedNum = 1.0f;
        /**
         * Starts at zero. The literal written as 00 still equals 0.
         */
        private int voiceDuration = 00; ///录音时长
        /**
         * Progress value that pairs with progressMax. Both start at 0, and neither is limited or
         * checked against the other here.
         */
        private int progressNum = 0;
        private int progressMax = 0; //进度总和
        /**
         * Nested entries of this same type. Parceling recurses through EnVttUrlJson.CREATOR, and a
         * null list travels as null.
         */
        private List<EnVttUrlJson> childBeans;
        /**
         * Neither evaluation list is written by writeToParcel. After unparceling, these two fields
         * hold only their initializers, so they come back as empty lists rather than the original
         * contents.
         */
        private List<TAIOralEvaluationWord> evaluationWords = new ArrayList<>();//语音评测
        private List<WordEvaluatingBean.WordPhonemesBean> evaluateWord = new ArrayList<>(); //数据评测 音子

        public List<EnVttUrlJson> getChildBeans() {
            return childBeans;
        }

        public void setChildBeans(List<EnVttUrlJson> childBeans) {
            this.childBeans = childBeans;
        }

        public int getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(int voiceDuration) {
            this.voiceDuration = voiceDuration;
        }

        public int getProgressMax() {
            return progressMax;
        }

        public void setProgressMax(int progressMax) {
            this.progressMax = progressMax;
        }

        public float getSpeedNum() {
            return speedNum;
        }

        public void setSpeedNum(float speedNum) {
            this.speedNum = speedNum;
        }

        public int getProgressNum() {
            return progressNum;
        }

        public void setProgressNum(int progressNum) {
            this.progressNum = progressNum;
        }

        public int getFollowId() {
            return followId;
        }

        public void setFollowId(int followId) {
            this.followId = followId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getFluency() {
            return fluency;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public int getCompletion() {
            return completion;
        }

        public void setCompletion(int completion) {
            this.completion = completion;
        }

        public int getIs_collect() {
            return is_collect;
        }

        /**
         * Returns this for chaining. For example, entry.setIs_collect(1).getIs_collect() yields 1.
         */
        public EnVttUrlJson setIs_collect(int is_collect) {
            this.is_collect = is_collect;
            return this;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<WordEvaluatingBean.WordPhonemesBean> getEvaluateWord() {
            return evaluateWord;
        }

        public void setEvaluateWord(List<WordEvaluatingBean.WordPhonemesBean> evaluateWord) {
            this.evaluateWord = evaluateWord;
        }

        public List<TAIOralEvaluationWord> getEvaluationWords() {
            return evaluationWords;
        }

        public void setEvaluationWords(List<TAIOralEvaluationWord> evaluationWords) {
            this.evaluationWords = evaluationWords;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getRadioUrl() {
            return radioUrl;
        }

        public void setRadioUrl(String radioUrl) {
            this.radioUrl = radioUrl;
        }

        /**
         * Leaves every default in place: item type 1, speed 1.0f, empty evaluation lists, other
         * ints 0 and other object fields null.
         */
        public EnVttUrlJson() {
        }

        /**
         * Equality uses id alone. Two entries with the same id but different text, times or scores
         * count as equal, so List.contains, indexOf and remove match by id. The getClass check
         * means an instance of a subclass never equals an instance of this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EnVttUrlJson that = (EnVttUrlJson) o;
            return id == that.getId();
        }

        /**
         * Reads in write order: end time, id, start time, text, is_collect, radio address, the
         * four scores, then the speech fields, children and item type. This differs from the field
         * declaration order, and only agreement with writeToParcel matters.
         */
        protected EnVttUrlJson(Parcel in) {
            end_time = in.readString();
            id = in.readInt();
            start_time = in.readString();
            text = in.readString();
            is_collect = in.readInt();
            radioUrl = in.readString();

            score = in.readInt();
            fluency = in.readInt();
            accuracy = in.readInt();
            completion = in.readInt();

            followId = in.readInt();
            // Must be readFloat to match writeFloat. Reading it as an int would shift every value
            // after it.
            speedNum = in.readFloat();
            voiceDuration = in.readInt();
            progressNum = in.readInt();
            progressMax = in.readInt();
            // Children are rebuilt recursively here, before itemType is read. This matches the
            // write side, where the child list also precedes itemType.
            childBeans = in.createTypedArrayList(EnVttUrlJson.CREATOR);
            itemType = in.readInt();
        }

        /**
         * Writes the fields in the same order the Parcel constructor reads them. itemType is
         * written last, after the nested child list.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(end_time);
            dest.writeInt(id);
            dest.writeString(start_time);
            dest.writeString(text);
            dest.writeInt(is_collect);
            dest.writeString(radioUrl);

            dest.writeInt(score);
            dest.writeInt(fluency);
            dest.writeInt(accuracy);
            dest.writeInt(completion);

            dest.writeInt(followId);
            dest.writeFloat(speedNum);
            dest.writeInt(voiceDuration);
            dest.writeInt(progressNum);
            dest.writeInt(progressMax);
            dest.writeTypedList(childBeans);
            dest.writeInt(itemType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used directly by Data for en_vtt_url_json and by this class for childBeans, so a change
         * to this layout affects both places.
         */
        public static final Creator<EnVttUrlJson> CREATOR = new Creator<EnVttUrlJson>() {
            @Override
            public EnVttUrlJson createFromParcel(Parcel in) {
                return new EnVttUrlJson(in);
            }

            @Override
            public EnVttUrlJson[] newArray(int size) {
                return new EnVttUrlJson[size];
            }
        };
    }

    /*
    中文拍子
     */
    public static class ZhVttUrlJson implements Parcelable {
        /**
         * Times are stored as strings, with no parsing or ordering enforced.
         */
        private String end_time;
        /**
         * Has no initializer, so a new entry's id is 0.
         */
        private int id;
        private String start_time;
        private String text;
        private String pageNum;  //页码
        /**
         * Stored as a string, unlike the int flag in EnVttUrlJson. A new entry holds "0", while an
         * unparceled one holds whatever was written, which may be null.
         */
        private String is_collect = "0";

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        /**
         * A new entry keeps is_collect as "0", id as 0 and every other field as null.
         */
        public ZhVttUrlJson() {
        }

        /**
         * Reads in write order: end time, id, start time, text, page number, is_collect. Keep it
         * in step with writeToParcel.
         */
        protected ZhVttUrlJson(Parcel in) {
            end_time = in.readString();
            id = in.readInt();
            start_time = in.readString();
            text = in.readString();
            pageNum = in.readString();
            is_collect = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(end_time);
            dest.writeInt(id);
            dest.writeString(start_time);
            dest.writeString(text);
            dest.writeString(pageNum);
            dest.writeString(is_collect);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used for both zh_vtt_url_json and vtt_arr in Data, so one layout serves both lists.
         */
        public static final Creator<ZhVttUrlJson> CREATOR = new Creator<ZhVttUrlJson>() {
            @Override
            public ZhVttUrlJson createFromParcel(Parcel in) {
                return new ZhVttUrlJson(in);
            }

            @Override
            public ZhVttUrlJson[] newArray(int size) {
                return new ZhVttUrlJson[size];
            }
        };
    }


    /*
      中英文拍子
     */
    public static class ZhEnVttUrlJson implements Parcelable {
        private String end_time;
        private int id;
        private String start_time;
        private String text;
        /**
         * Has no default, so a new entry holds null here, unlike ZhVttUrlJson, which starts at
         * "0".
         */
        private String is_collect;
        /**
         * A new entry starts at item type 1, the same as EnVttUrlJson. The value is parceled.
         */
        private int itemType = 1;

        public String getIs_collect() {
            return is_collect;
        }

        /**
         * Returns this so that creation and the collect flag can be chained in one expression.
         */
        public ZhEnVttUrlJson setIs_collect(String is_collect) {
            this.is_collect = is_collect;
            return this;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }


        /**
         * Leaves itemType at 1 and every other field at its zero or null default.
         */
        public ZhEnVttUrlJson() {

        }

        /**
         * Reads itemType before is_collect, which mirrors the write order even though the fields
         * are declared the other way round.
         */
        protected ZhEnVttUrlJson(Parcel in) {
            end_time = in.readString();
            id = in.readInt();
            start_time = in.readString();
            text = in.readString();
            itemType = in.readInt();
            is_collect = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(end_time);
            dest.writeInt(id);
            dest.writeString(start_time);
            dest.writeString(text);
            dest.writeInt(itemType);
            dest.writeString(is_collect);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by Data to rebuild zh_en_vtt_url_json.
         */
        public static final Creator<ZhEnVttUrlJson> CREATOR = new Creator<ZhEnVttUrlJson>() {
            @Override
            public ZhEnVttUrlJson createFromParcel(Parcel in) {
                return new ZhEnVttUrlJson(in);
            }

            @Override
            public ZhEnVttUrlJson[] newArray(int size) {
                return new ZhEnVttUrlJson[size];
            }
        };
    }


    /**
     * Follow-read result holding integer scores, a follow flag, an audio address string and the
     * entry id it belongs to. All seven fields are parceled.
     */
    public static class ChildItem implements Parcelable {
        private int completeness = 0;
        private int fluency = 0;
        /**
         * Stored as an int flag starting at 0. No values other than those the caller sets are
         * checked here.
         */
        private int is_follow = 0;//是否 跟读
        private int precision = 0;//精度 precision
        private String radio_url;
        private int score = 0;

        /**
         * Starts at 0 until set, so an item built with the no-argument constructor names id 0.
         */
        private int vtt_id = 0;//跟读标识 vtt_id

        public int getCompleteness() {
            return completeness;
        }

        public void setCompleteness(int completeness) {
            this.completeness = completeness;
        }

        public int getFluency() {
            return fluency;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getPrecision() {
            return precision;
        }

        public void setPrecision(int precision) {
            this.precision = precision;
        }

        public String getRadio_url() {
            return radio_url;
        }

        public void setRadio_url(String radio_url) {
            this.radio_url = radio_url;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getVtt_id() {
            return vtt_id;
        }

        public void setVtt_id(int vtt_id) {
            this.vtt_id = vtt_id;
        }

        /**
         * Creates an item with every int at 0 and radio_url null.
         */
        public ChildItem() {
        }

        /**
         * Reads the seven fields in the order writeToParcel writes them. The one string,
         * radio_url, is fifth, between precision and score.
         */
        protected ChildItem(Parcel in) {
            completeness = in.readInt();
            fluency = in.readInt();
            is_follow = in.readInt();
            precision = in.readInt();
            radio_url = in.readString();
            score = in.readInt();
            vtt_id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(completeness);
            dest.writeInt(fluency);
            dest.writeInt(is_follow);
            dest.writeInt(precision);
            dest.writeString(radio_url);
            dest.writeInt(score);
            dest.writeInt(vtt_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract. Android looks up this public static field by name
         * to rebuild a ChildItem.
         */
        public static final Creator<ChildItem> CREATOR = new Creator<ChildItem>() {
            @Override
            public ChildItem createFromParcel(Parcel in) {
                return new ChildItem(in);
            }

            @Override
            public ChildItem[] newArray(int size) {
                // Only allocates the array; every slot starts as null.
                return new ChildItem[size];
            }
        };
    }
}
