package com.pelvavik.plugin;

/**
 * 任务开始与取消 Task start and cancellation
 */
public interface TaskStateListener {
    /**
     * Start and cancellation report different task types: CountDownTask and PendingTask.
     */
    void onTaskStarted(CountDownTask task);

    void onTaskCancelled(PendingTask task);
}
