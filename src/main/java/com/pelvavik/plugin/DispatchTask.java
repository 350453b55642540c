package com.pelvavik.plugin;

public class DispatchTask implements Runnable {
    public final AdRequest task;
    public final TaskListener listener;
    public final TaskParams params;
    public DispatchTask(Scheduler scheduler, AdRequest request, TaskParams params, TaskListener listener) {
        this.task = request;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.task.handler.handle(this.task, this.params, this.listener);
    }
}
