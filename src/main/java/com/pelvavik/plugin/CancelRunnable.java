package com.pelvavik.plugin;

public class CancelRunnable implements Runnable {
    public final PendingTask host;

    public CancelRunnable(PendingTask task) {
        this.host = task;
    }

    @Override
    public void run() {
        PendingTask task = this.host;
        task.state = -1;
        TaskStateListener listener = task.listener;
        if (listener != null) {
            listener.onTaskCancelled(task);
        }
    }
}
