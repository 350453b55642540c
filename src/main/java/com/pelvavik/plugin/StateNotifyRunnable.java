/*
 * Sets the target task's state to 1, then notifies its listener, if any, so the listener already
 * sees the new state.
 */
package com.pelvavik.plugin;

public class StateNotifyRunnable implements Runnable {
    public final StateTask target;

    public StateNotifyRunnable(StateTask request) {
        this.target = request;
    }

    @Override
    public void run() {
        this.target.state = 1;
        StateTaskListener listener = this.target.listener;
        if (listener != null) {
            listener.onStateChanged(this.target);
        }
    }
}
