package com.pelvavik.plugin;

public class StartRunnable implements Runnable {
    public final CountDownTask mCountDownTimer;

    public StartRunnable(CountDownTask task) {
        this.mCountDownTimer = task;
    }

    @Override
    public void run() {
        CountDownTask task = this.mCountDownTimer;
        task.state = 1;
        TaskStateListener listener = task.listener;
        if (listener != null) {
            listener.onTaskStarted(task);
        }
    }
}
