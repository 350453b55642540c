package com.pelvavik.plugin;

public class ScheduledTask implements Runnable {
    public final int code;
    public final long delayMillis;
    public final AdRequest target;

    public ScheduledTask(Scheduler scheduler, AdRequest request, int code, long delayMillis) {
        this.target = request;
        this.code = code;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        target.handler.handle(this.target, this.code, this.delayMillis);
    }
}
