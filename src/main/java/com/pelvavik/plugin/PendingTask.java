package com.pelvavik.plugin;

/**
 * 带状态的任务：1 已开始，-1 已取消 A task with a state (1 started, -1 cancelled) and its listener
 */
public class PendingTask {
    /**
     * volatile so a change made on one thread is seen by the others; it is 0 until set.
     */
    public volatile int state;
    public TaskStateListener listener;
}
