package com.belbedor.learn.databean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time text for list rows.
 */
public class VoiceTimeUtils {

    /** A server time in seconds since 1970 as local "yyyy-MM-dd HH:mm". */
    public static String getTimeLongTostr(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
