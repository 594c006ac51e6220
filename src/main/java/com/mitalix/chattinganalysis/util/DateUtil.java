/*
 * Formats the current time with the given SimpleDateFormat pattern, using the default locale and
 * time zone.
 */
package com.mitalix.chattinganalysis.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String formatNow(String format) {
        return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis()));
    }
}
