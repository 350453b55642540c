/*
 * Holds the US-ASCII charset used when lines are read from or written to the disk cache.
 */
package com.pelvavik.plugin;

import java.nio.charset.Charset;

/**
 * 磁盘缓存工具 Disk-cache constants
 */
public class CacheUtil {
    public static final Charset lineCharset = Charset.forName("US-ASCII");
}
