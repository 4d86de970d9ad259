/*
 * Converts between epoch milliseconds and display strings, counts day differences and formats
 * durations. Parsing and pattern formatting use the default locale and time zone. The exceptions
 * are getNoLocaleFormatDate and the helpers built on it, which format in UTC so that a duration in
 * milliseconds reads as a clock value counted from zero.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 展示日期工具
 */
public class DateShowUtil {

    public static final String DEFAULT_DATE_FORMAT = "yyyy/MM/dd";
    public static final String DEFAULT_FORMAT = "yyyy/MM/dd HH:mm:ss";
    public static final String FILE_NAME_FORMAT = "yyyyMMdd_HHmmss";

    /**
     * 按默认格式解析时间字符串
     */
    public static long parseDate(String str) {
        return parseDate(str, null);
    }

    /**
     * 按指定格式解析时间字符串，失败返回0
     */
    public static long parseDate(String str, String format) {
        // Empty input and any parse failure both return 0; a null format falls back to
        // DEFAULT_FORMAT.
        if (TextUtils.isEmpty(str)) return 0;
        if (format == null) {
            format = DEFAULT_FORMAT;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date date = sdf.parse(str);
            return date.getTime();
        } catch (Exception e) {
            // 解析失败
        }
        return 0;
    }

    /**
     * 按字符串格式返回时间字符串
     */
    public static String getFormatDate(long time, String format) {
        if (format == null) {
            format = DEFAULT_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(time));
    }

    public static String getNoLocaleFormatDate(long time, String format) {
        if (format == null) {
            format = DEFAULT_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // UTC keeps a duration from shifting by the local offset, e.g. 65000 ms with "HH:mm:ss"
        // gives "00:01:05" in every time zone.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(new Date(time));
    }


    /**
     * 获取展示的两个时间差几天
     */
    public static int differentDays(Date date1, Date date2) {
        // Counts calendar days in the default time zone, ignoring time of day. Within one year it
        // subtracts day-of-year values. Otherwise it adds the length of each year from year1 up to
        // but not including year2, then the day-of-year difference; e.g. Dec 31 of a common year
        // to Jan 1 of the next gives 365 + 1 - 365 = 1.
        int days = 0;
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        int dayOfYear1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int dayOfYear2 = calendar2.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        if (year1 == year2) {
            days = dayOfYear2 - dayOfYear1;
        } else {
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            days = days + dayOfYear2 - dayOfYear1;
        }
        return days;
    }

    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // Divides the elapsed milliseconds by one day and truncates toward zero, so 47 hours gives
        // 1 and a negative span gives a negative count.
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 3600 * 24));
    }

    public static int differentDays(long date1, long date2) {
        return differentDays(new Date(date1), new Date(date2));
    }

    /**
     * 获取展示的日期（长格式）
     */
    public static String getFormatDate(long time) {
        // Uses the locale's long date style, so the wording and field order depend on the default
        // locale.
        DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        return format.format(new Date(time));
    }

    public static String formatSecond(long second) {
        // Seconds are scaled to milliseconds, then formatted with DEFAULT_FORMAT in the default
        // time zone.
        return getFormatDate(second * 1000L, null);
    }

    /**
     * E.g. 3725000 ms is 3725 s and gives "01:02:05"; under an hour the hour field is dropped, as
     * in "02:05", and leftover milliseconds are discarded.
     */
    public static String formatDuring(long mss) {
        long seconds = mss / 1000;
        int hours = (int) (seconds / 3600);
        int minutes = (int) (seconds % 3600) / 60;
        int seconds1 = (int) (seconds % 3600) % 60;
        if (0 < hours) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds1);
        } else {
            return String.format("%02d:%02d", minutes, seconds1);
        }
    }

    public static String formatMillisecond(long millisecond) {
        return getFormatDate(millisecond, null);
    }

    public static String getClockTime(long time) {
        String result = getNoLocaleFormatDate(time, "HH:mm:ss");
        // Drops a zero hour so short values show only minutes and seconds, e.g. 65000 ms gives
        // "00:01:05" and then "01:05".
        if (result.startsWith("00:")) {
            return result.substring(3);
        }
        return result;
    }


    /**
     * Unlike formatDuring, minutes are not folded into hours: 3725000 ms gives "62:05".
     */
    public static String selfFormatDuring(long mss) {
        StringBuilder builder = new StringBuilder();
        int totalMinute = (int) (mss / 60000);
        if(totalMinute<10){
            builder.append("0");
        }
        builder.append(totalMinute).append(":");
        int totalSeconds = (int) ((mss % 60000) / 1000);
        if(totalSeconds<10){
            builder.append("0");
        }
        builder.append(totalSeconds);
        return builder.toString();
    }

    public static long getSecondStamp(long stamp){
        // Values longer than ten digits are taken as milliseconds, e.g. 12345678901234 becomes
        // 12345678901; other values are returned unchanged as seconds.
        if(stamp > 9999999999L){
            return stamp/1000;
        }
        return stamp;
    }

    public static String getToday(){
        SimpleDateFormat dateFromat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFromat.format(new Date());
    }

    public static String getMinuteSecondFormat(long millisecond){
        // Minutes wrap at 60 because hours are not in the pattern, so 3725000 ms gives "02:05".
        return getNoLocaleFormatDate(millisecond,"mm:ss");
    }

}
