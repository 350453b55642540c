package com.pelvavik.plugin;

/**
 * 下载参数 Parameters of a dispatched download
 */
public class TaskParams {
    /**
     * Public mutable defaults: every new instance starts at 15000 and 8192.
     */
    public int timeout = 15000;
    public int bufferSize = 8192;
}
