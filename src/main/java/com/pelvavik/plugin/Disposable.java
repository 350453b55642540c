package com.pelvavik.plugin;

/** 可释放资源 A resource of the video player that is freed on release */
public interface Disposable {
    /**
     * Frees what the implementation holds when the player is released.
     */
    void dispose();
}
