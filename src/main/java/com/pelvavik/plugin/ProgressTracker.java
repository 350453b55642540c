package com.pelvavik.plugin;

import android.os.SystemClock;

/**
 * 进度跟踪器
 */
public class ProgressTracker {
    public long startTime;
    public long segmentBytes; // 当前片段字节
    public long totalBytes; // 总字节

    public synchronized void addBytes(long bytes) {
        if (this.startTime == 0) {
            this.startTime = SystemClock.uptimeMillis();
        }
        this.segmentBytes += bytes;
        this.totalBytes += bytes;
    }
}
