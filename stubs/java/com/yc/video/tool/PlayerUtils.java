/*
 * Stand-in for YCVideoPlayer (com.yc.video), not served by any registry: player helpers.
 */
package com.yc.video.tool;

import java.util.Locale;

public class PlayerUtils {

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 65000 gives "01:05". */
    public static String formatTime(long milliseconds) {
        long totalSeconds = Math.max(milliseconds, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
