/*
 * Static helpers with no shared state apart from TOKEN, which is compiled once and reused by
 * splitListenSentence. The address helpers chain: getHttpVoice and getHttpDlna both go through
 * getHttpImage, so changing how paths join the host changes images, audio, video and casting
 * alike. Most helpers treat null and empty input alike and return "", false, 0 or an empty list
 * rather than throwing.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belbedor.learn.other.AppConfig;
import com.belbedor.learn.utils.StringUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small string and list helpers shared by the whole app, and the media addresses built from the
 * server's paths. Version names compare with {@link StringUtils#compareVersion}.
 */
public class StringUtil extends StringUtils {

    /** Words (letters, digits, inner apostrophes and hyphens) or runs of other visible characters. */
    private static final Pattern TOKEN = Pattern.compile("[A-Za-z0-9]+(?:['’\\-][A-Za-z0-9]+)*|[^\\sA-Za-z0-9]+");

    /** The phonetic sound clips are numbered 1 to 48, one per English phoneme. */
    private static final int SYMBOL_FILE_COUNT = 48;

    /**
     * Takes CharSequence, so String, StringBuilder and editable text all work.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when the list holds at least one element: callers read it as "has data".
     */
    public static boolean isListNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * The address of a media file: an absolute address stays as it is, a path is put under the
     * server's host. Null or empty gives "".
     */
    public static String getHttpImage(String path) {
        if (isNullOrEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // One leading slash is dropped: "/img/a.png" and "img/a.png" both become host +
        // "img/a.png", while "//a" keeps one slash.
        return AppConfig.getHostUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** The address of an audio or video file, built as {@link #getHttpImage(String)}. */
    public static String getHttpVoice(String path) {
        return getHttpImage(path);
    }

    /** The address handed to a cast receiver, which plays plain http. */
    public static String getHttpDlna(String path) {
        String url = getHttpImage(path);
        return url.startsWith("https://") ? "http://" + url.substring("https://".length()) : url;
    }

    /** Opens a link with the app that handles it (a web page in the browser). Empty links do nothing. */
    public static void setJumpUrl(Context context, String url) {
        if (context == null || isNullOrEmpty(url)) {
            return;
        }
        // Any failure to start, such as no app for the link, is caught and only printed, so the
        // caller gets no signal.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such
            // as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** True when the text is made only of ASCII punctuation. */
    public static boolean isAllEnglishPunctuation(String text) {
        // \p{Punct} covers ASCII punctuation only, so a Chinese comma "，" makes this false;
        // matches() needs the whole text to fit.
        return !isNullOrEmpty(text) && text.matches("\\p{Punct}+");
    }

    /** A phonetic transcription between slashes; empty stays empty. */
    public static String getSymbolLabels(String symbol) {
        if (isNullOrEmpty(symbol)) {
            return "";
        }
        String text = symbol.trim();
        // length > 1 keeps a lone "/" from counting as already wrapped: it becomes "///".
        if (text.startsWith("/") && text.endsWith("/") && text.length() > 1) {
            return text;
        }
        // e.g. " ə " trims to "ə" and gives "/ə/"; "/ab" has only one slash and becomes "//ab/".
        return "/" + text + "/";
    }

    /** True when the symbol file names one of the numbered phonetic sound clips. */
    public static boolean isNumberInRange(String symbolFile) {
        if (isNullOrEmpty(symbolFile)) {
            return false;
        }
        try {
            // trim allows spaces around the number: " 12 " is true, while "0", "49" and "12a" are
            // false.
            int number = Integer.parseInt(symbolFile.trim());
            return number >= 1 && number <= SYMBOL_FILE_COUNT;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Splits a sentence into its words and its punctuation, in order: "Hi, Tom!" gives
     * [Hi, ",", Tom, "!"].
     */
    public static List<String> splitListenSentence(String sentence) {
        List<String> tokens = new ArrayList<>();
        if (isNullOrEmpty(sentence)) {
            return tokens;
        }
        Matcher matcher = TOKEN.matcher(sentence);
        // find() moves left to right and skips whitespace, which neither alternative matches;
        // "don't-stop?!" gives [don't-stop, "?!"], since a run of punctuation stays one token.
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        return tokens;
    }

    /** The last part of an address: the file name, without any query. */
    public static String getUrlLastPart(String url) {
        if (isNullOrEmpty(url)) {
            return "";
        }
        String path = url;
        // The query is cut first so a slash inside it is not taken as the last one:
        // "a/b/c.mp3?x=1/2" gives "c.mp3".
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        // With no slash, lastIndexOf gives -1 and the whole path comes back; a trailing slash
        // gives "", and a "#" fragment is kept.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The text after the last comma, e.g. the data of a "data:...;base64," address. */
    public static String getStringLastPart(String text) {
        if (isNullOrEmpty(text)) {
            return "";
        }
        // With no comma, lastIndexOf gives -1 and the whole text comes back;
        // "data:image/png;base64,AAA" gives "AAA".
        return text.substring(text.lastIndexOf(',') + 1);
    }

    /** The school stage of a semester name: 1 primary, 2 junior, 3 senior school, else 0. */
    public static int getSemesterId(String name) {
        if (isNullOrEmpty(name)) {
            return 0;
        }
        // Checked in this order, so a name holding two stage words gets the first one matched.
        if (name.contains("小学")) {
            return 1;
        }
        if (name.contains("初中")) {
            return 2;
        }
        if (name.contains("高中")) {
            return 3;
        }
        return 0;
    }

    /** The user agent given by the server, as it is ("" when none). */
    public static String getAppUserAgent(String userAgent) {
        return userAgent == null ? "" : userAgent;
    }

    /** The user agent stored from the server's last answer. */
    public static String getAppUserAgent() {
        // Reads the key appUserAgent from the MMKV instance "first", with "" when it was never
        // stored.
        return getAppUserAgent(MMKV.mmkvWithID("first").getString("appUserAgent", ""));
    }

    /** The text without the punctuation and spaces at its two ends. */
    public static String removeEdgePunctuation(String text) {
        if (isNullOrEmpty(text)) {
            return "";
        }
        // Both anchored runs sit in one regex, so the two ends are cleared in one pass and inner
        // punctuation stays: " “Hello, world!” " gives "Hello, world". Curly quotes are listed
        // because \p{Punct} is ASCII only.
        return text.replaceAll("^[\\p{Punct}\\s“”‘’]+|[\\p{Punct}\\s“”‘’]+$", "");
    }

    /** True when the text is one English word (letters, inner apostrophes or hyphens). */
    public static boolean isWord(String text) {
        // Digits make this false, unlike TOKEN: "well-known" and "it’s" are true, "co-" and "3D"
        // are false.
        return !isNullOrEmpty(text) && text.matches("[A-Za-z]+(?:['’\\-][A-Za-z]+)*");
    }

    /** A phone number with its middle four digits hidden: 138****5678. */
    public static String hidePhone(String phone) {
        // Text shorter than 7 characters comes back unchanged, and null comes back as "".
        if (isNullOrEmpty(phone) || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        // Keeps the first 3 and last 4 characters with four stars between, whatever the length: an
        // 11-digit number loses exactly its middle four, a 9-digit one only two.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** A name without its media file extension (.mp3, .mp4, .m3u8 ...). */
    public static String cutMediaSuffix(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // (?i) ignores case and $ anchors at the end, so "Song.MP3" gives "Song" but "a.mp3.txt"
        // stays as it is; only one suffix is removed.
        return name.replaceAll("(?i)\\.(mp3|mp4|m3u8|m4a|aac|wav|flv|mov|avi)$", "");
    }
}
