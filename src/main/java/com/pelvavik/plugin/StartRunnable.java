package com.pelvavik.plugin;

public class StartRunnable implements Runnable {
    public final CountDownTask task;

    public StartRunnable(CountDownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.state = 1;
        TaskStateListener listener = this.task.listener;
        if (listener != null) {
            listener.onTaskStarted(this.task);
        }
    }
}
