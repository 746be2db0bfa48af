/*
 * Formats durations as minutes and seconds; format drops leftover milliseconds, so 125999 gives
 * 02:05.
 */
package com.bellerio.base.util;

import java.util.Locale;

/** Durations as "mm:ss". */
public class TimeFormat {
    public static String formatSeconds(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String format(int millis) {
        return formatSeconds(millis / 1000);
    }
}
