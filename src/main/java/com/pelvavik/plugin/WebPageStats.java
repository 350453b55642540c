package com.pelvavik.plugin;

/**
 * 落地页统计 Landing page statistics: times and load/error/click/stop counts
 */
public class WebPageStats {
    /**
     * Static: one set of counters and times for the whole process.
     */
    public static long startTime;
    public static long endTime;
    public static int loadCount;
    public static int errorCount;
    public static int clickCount;
    public static int stopCount;
}
