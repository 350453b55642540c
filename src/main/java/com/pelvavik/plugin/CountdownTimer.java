/*
 * Runs a one-second tick loop on the given Handler. Each run calls onTick on the VideoPlayerView
 * unless the timer is paused, then schedules itself again. Setting running to false ends the loop
 * at the next run.
 */
package com.pelvavik.plugin;

import android.os.Handler;

/** 倒计时 Ticks its listener once a second while running and not paused */
public class CountdownTimer implements Runnable {
    public final Handler handler;
    public VideoPlayerView listener;
    public boolean running;
    public boolean paused;

    public CountdownTimer(Handler handler, VideoPlayerView listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void start() {
        this.running = true;
        // Posting right away makes the first tick come immediately, not one second after start.
        this.handler.post(this);
    }

    @Override
    public void run() {
        if (!this.running) {
            return;
        }
        if (!this.paused && this.listener != null) {
            this.listener.onTick();
        }
        // It reschedules even while paused, so the ticks resume by themselves once paused is
        // cleared.
        this.handler.postDelayed(this, 1000);
    }
}
