package com.pelvavik.plugin;

/**
 * 状态任务，StateNotifyRunnable 置 1 并通知 A task whose state StateNotifyRunnable sets to 1 and reports
 */
public class StateTask {
    /**
     * StateNotifyRunnable sets this to 1 before the listener is told.
     */
    public int state;
    public StateTaskListener listener;
}
