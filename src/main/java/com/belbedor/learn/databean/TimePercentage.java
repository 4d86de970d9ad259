/*
 * Static helpers that turn colon-separated time strings into numbers, and numbers back into time
 * strings, with no shared state between calls. Each parser splits on ':' and reads fields by
 * position, but the parsers weight those fields differently: hours-minutes-seconds,
 * minutes-seconds-milliseconds, or other mixes. A caller must pick the method whose arithmetic
 * matches its string's layout. They also differ on bad input: some substitute "00:00:000" or
 * return 0 for null or empty text, some throw, and some return -1 or the input unchanged.
 */
package com.belbedor.learn.databean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimePercentage {
    // 时间转换为秒数的方法
    private static double timeToSeconds(String time) {
        // Null or empty input becomes "00:00:000", which yields 0 seconds instead of an exception.
        if (StringUtil.isNullOrEmpty(time)){
            time = "00:00:000";
        }
        // Fields are read as hours, minutes and seconds; fewer than three throws
        // ArrayIndexOutOfBoundsException, and extra fields are ignored. The last field goes
        // through parseDouble, so "00:01:30.5" gives 90.5.
        String[] parts = time.split(":");
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        double seconds = Double.parseDouble(parts[2]);
        return hours * 3600 + minutes * 60 + seconds;
    }

    // 计算前者时间占总时间的百分比
    public static double getTimePre(String time1, String time2) {
        // Both strings use timeToSeconds' hours:minutes:seconds reading; "00:00:30" against
        // "00:02:00" gives 30 / 120 * 100 = 25.0.
        double seconds1 = timeToSeconds(time1);
        double seconds2 = timeToSeconds(time2);
        // Double division, so a zero total gives Infinity, or NaN when both are zero, rather than
        // throwing.
        return (seconds1 / seconds2) * 100;
    }

    public static int getStartTime(String str) {
        String pattern = ":(\\d{2})(?::\\d{3})?$"; // 正则表达式模式

        Pattern pattern2 = Pattern.compile(pattern);
        Matcher matcher = pattern2.matcher(str);

        // matches() must cover the whole input, and the pattern begins with ':', so only ":ss" or
        // ":ss:mmm" match; ":45:120" returns 45, while "12:45:120" fails and returns 0.
        if (matcher.matches()) {
            int timeSecond = Integer.parseInt(matcher.group(1)); // 时间
            return timeSecond;
        }
        return 0;
    }

    public static double convertTimeToSeconds(String timeString) {
        if (StringUtil.isNullOrEmpty(timeString)){
            timeString = "00:00:000";
        }
        // Groups are read as minutes, seconds and milliseconds, so "01:30:250" gives 60 + 30 +
        // 0.25 = 90.25; a group beyond int range makes parseInt throw NumberFormatException.
        String pattern = "^(\\d+):(\\d+):(\\d+)$"; // 正则表达式模式

        Pattern pattern2 = Pattern.compile(pattern);
        Matcher matcher = pattern2.matcher(timeString);

        if (matcher.matches()) {
            int minutes = Integer.parseInt(matcher.group(1)); // 分钟
            int seconds = Integer.parseInt(matcher.group(2)); // 秒
            int softSeconds = Integer.parseInt(matcher.group(3)); // 毫秒
            // 计算总秒数
            double totalSeconds = minutes * 60 + seconds + softSeconds/1000.0;
            // Locale.ROOT keeps '.' as the separator so parseDouble can read the text back;
            // "#.000" rounds to three decimals and prints no leading digit below 1, as in ".250",
            // which parseDouble still accepts.
            DecimalFormat d = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
            return Double.parseDouble(d.format(totalSeconds));
        } else {
            // A mismatch is only printed to standard output; the caller gets -1 and must check for
            // it.
            System.out.println("时间格式不匹配");
        }
        return -1;
    }

    // 解析时间字符串并将其转换为总秒数
    public static int parseTime(String timeString) {
        if (StringUtil.isNullOrEmpty(timeString)){
            timeString = "00:00:000";
        }
        String[] parts = timeString.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid time format");
        }

        // Only the first two fields count, as first * 60 + second: "01:30:000" gives 90; the third
        // must exist to pass the length check but is not parsed.
        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);

        // 计算总秒数
        return hours * 60 + minutes;
    }

    // 将解析结果转换为 float 类型
    public static float parseFloatTime(String timeString) {
        if (StringUtil.isNullOrEmpty(timeString)){
            timeString = "00:00:000";
        }
        String[] parts = timeString.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid time format");
        }

        // Result is first * 60 + second + third / 1000, so "01:30:500" gives 90.5 before narrowing
        // to float; parseDouble lets fields carry decimals.
        double hours = Double.parseDouble(parts[0]);
        double minutes = Double.parseDouble(parts[1]);
        double seconds = Double.parseDouble(parts[2])/1000;

        // 计算总秒数
        double totalSeconds = hours * 60 + minutes + seconds;

        // 将结果转换为 float 类型
        return Double.valueOf(totalSeconds).floatValue();
    }

    public static int getTimeInt(String str) {
        if (StringUtil.isNullOrEmpty(str)){
            return 0;
        }
        String[] parts = str.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid time format");
        }

        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        int seconds = Integer.parseInt(parts[2]);

        // 计算总毫秒数
        int totalMilliseconds = hours * 60 * 1000 + minutes * 1000 + seconds;

        return totalMilliseconds;
    }

    public static long getTimeLong(String str) {
        if (StringUtil.isNullOrEmpty(str)){
            return 0;
        }
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        // Any failure, including fewer than three fields or non-numeric text, is caught and
        // returns 0; extra fields are ignored.
        try {
            String[] parts = str.split(":");
             hours = Integer.parseInt(parts[0]);
            minutes = Integer.parseInt(parts[1]);
             seconds = Integer.parseInt(parts[2]);
        }catch (Exception c){
           return 0;
        }
        // 计算总毫秒数
        return hours * 60 * 1000 + minutes * 1000 + seconds;
    }

    public static int getTimeHoursToSecondsInt(String str) {
        if (StringUtil.isNullOrEmpty(str)){
            return 0;
        }
        String[] parts = str.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid time format");
        }

        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        int seconds = Integer.parseInt(parts[2]);
        // "01:02:05" gives 3600 + 120 + 5 = 3725.
        return hours * 60 * 60 + minutes * 60 + seconds;
    }

    public static int getTimeHoursToMillisecondsInt(String str) {
        if (StringUtil.isNullOrEmpty(str)){
            return 0;
        }
        String[] parts = str.split(":");
        if (parts.length != 3) {
            throw new IllegalArgumentException("Invalid time format");
        }

        int hours = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);
        int seconds = Integer.parseInt(parts[2]);
        // TimeUnit sums in long, so "01:00:00" gives 3600000; the int cast wraps totals above
        // Integer.MAX_VALUE, about 596 hours.
        long milliseconds = TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds);

        // 将结果转换为 int 类型
        return (int) milliseconds;
    }
    public static String getTimeStr(int seconds){
        // 将秒数转换为小时、分钟和秒
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        String timeInfo = null;

        // Hours appear only when nonzero: 3725 gives "01:02:05", while 125 gives "02:05".
        if (hours>0){
            timeInfo = String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
        }else {
            timeInfo = String.format("%02d:%02d", minutes, remainingSeconds);
        }

        return  timeInfo;
    }

    public static String getSecondsToTime(float totalSeconds) {
        // The cast binds before the division, so the float is truncated to whole seconds first;
        // minutes are not capped, so 3700 prints as "61:40:000".
        int minutes = (int) totalSeconds / 60;
        int seconds = (int) totalSeconds % 60;
        // Fraction times 1000, truncated: 90.25f gives 250, so the result is "01:30:250".
        int milliseconds = (int) ((totalSeconds - (int) totalSeconds) * 1000);

        String timeString = String.format("%02d:%02d:%03d", minutes, seconds, milliseconds);

        return timeString;
    }

    public static String formattedTime(String time) {
        // The input is a decimal count of minutes; times 60 and rounded HALF_UP, "62.01" gives
        // 3720.6, then 3721 seconds. Text BigDecimal cannot parse throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(time);

        bigDecimal = bigDecimal.multiply(new BigDecimal(60));

        bigDecimal = bigDecimal.setScale(0, RoundingMode.HALF_UP);

        int totalSeconds = bigDecimal.intValue();

            // Extract hours, minutes, and seconds from the totalSeconds
        int hours = totalSeconds / 3600;
        int remainingSeconds = totalSeconds % 3600;
        int minutes = remainingSeconds / 60;
        int seconds = remainingSeconds % 60;

        // Format and concatenate the time components
        String formattedSec = "";
        // 3721 splits into 1, 2 and 1, giving "1时2分01秒"; with zero hours, 150 gives "2分30秒". Only
        // seconds are zero-padded.
        if (hours==0){
        formattedSec = minutes + "分" + asTwoDigit(seconds)+"秒";
        }else {
        // Format and concatenate the time components
        formattedSec = hours + "时" +minutes + "分" + asTwoDigit(seconds)+"秒";
        }

        return formattedSec;
    }

    public static String asTwoDigit(long number) {
        // Pads single digits only: 7 gives "07", while 12 and 123 stay as they are.
        return (number < 10 ? "0" : "") + String.valueOf(number);
    }

    public static String add0_01MsToMinSecMs(String time) {
        String[] timeComponents = time.split(":");

        // Any field count other than three returns the input unchanged, as does a
        // NumberFormatException below.
        if (timeComponents.length != 3) {
            // 如果时间格式不正确，直接返回原始时间
            return time;
        }

        try {
            int minutes = Integer.parseInt(timeComponents[0]);
            int seconds = Integer.parseInt(timeComponents[1]);

            // The third field may hold a fraction, so it is parsed as BigDecimal; one millisecond
            // is added and two decimals kept.
            BigDecimal milliseconds = new BigDecimal(timeComponents[2]);
            milliseconds = milliseconds.add(new BigDecimal("1"));
            milliseconds = milliseconds.setScale(2, RoundingMode.HALF_UP);


            BigDecimal add = new BigDecimal(minutes * 60 * 1000).add(new BigDecimal(seconds * 1000)).add(milliseconds);
            // HALF_UP to whole milliseconds: "01:02:003.5" becomes 62000 + 4.5 = 62004.5, then
            // 62005, printed "01:02:005".
            add = add.setScale(0, RoundingMode.HALF_UP);
            long totalMilliseconds = add.longValue();

            // 计算总时间的分钟、秒和毫秒部分
            minutes = (int) (totalMilliseconds / (60 * 1000));
            totalMilliseconds %= (60 * 1000);
            seconds = (int) (totalMilliseconds / 1000);
            totalMilliseconds %= 1000;

            // 使用String.format格式化结果字符串
            String formattedTime = String.format("%02d:%02d:%03d", minutes, seconds, totalMilliseconds);

            return formattedTime;
        } catch (NumberFormatException e) {
            // 如果数字解析失败，返回原始时间
            return time;
        }
    }
    public static String setSecondsToTime(float totalSeconds) {
        // Same steps and output as getSecondsToTime: 90.25f gives "01:30:250".
        int minutes = (int) totalSeconds / 60;
        int seconds = (int) totalSeconds % 60;
        int milliseconds = (int) ((totalSeconds - (int) totalSeconds) * 1000);

        String timeString = String.format("%02d:%02d:%03d", minutes, seconds, milliseconds);

        return timeString;
    }

    /** Seconds as hours, minutes and seconds: 3725 gives "01:02:05". */
    public static String formatSecondsToHMS(int seconds) {
        // Unlike getTimeStr, hours are always printed, so 125 gives "00:02:05"; hours are not
        // capped at 24.
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
}
