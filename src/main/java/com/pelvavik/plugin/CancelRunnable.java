package com.pelvavik.plugin;

public class CancelRunnable implements Runnable {
    public final PendingTask task;

    public CancelRunnable(PendingTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.state = -1;
        TaskStateListener listener = this.task.listener;
        if (listener != null) {
            listener.onTaskCancelled(this.task);
        }
    }
}
