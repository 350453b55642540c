package com.pelvavik.plugin;

/**
 * 同 PendingTask（同一状态与监听）The same task as PendingTask: one state, one TaskStateListener
 */
public class CountDownTask extends PendingTask {
}
