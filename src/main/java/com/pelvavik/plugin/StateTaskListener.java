package com.pelvavik.plugin;

/**
 * 状态变化 State change of a StateTask
 */
public interface StateTaskListener {
    /**
     * The task itself is passed, so state is read from it.
     */
    void onStateChanged(StateTask task);
}
