package com.pelvavik.plugin;

/**
 * 视频素材信息 Video creative info
 */
public class VideoInfo {
    public String url;
    public String coverUrl;
    /**
     * fileSize, width and height stay 0 until set.
     */
    public long fileSize;
    public int width;
    public int height;
}
