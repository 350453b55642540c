package com.pelvavik.plugin;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

/**
 * 视频播放事件监听器接口
 * 用于处理视频播放过程中的各种事件和状态变化
 */
public interface VideoPlaybackListener {
    /**
     * 视频开始播放时调用
     */
    public void onVideoStart();
    /**
     * 视频播放进度更新时调用
     * @param currentMs 当前播放位置（毫秒）
     * @param totalMs 视频总长度（毫秒）
     */
    public void onProgressUpdate(long currentMs, long totalMs);
    /**
     * 视频纹理可用时调用
     * @param surface 视频纹理对象
     * @param width 视频宽度
     * @param height 视频高度
     */
    public void onSurfaceAvailable(SurfaceTexture surface, int width, int height);
    /**
     * 视频准备完成时调用
     * @param mediaPlayer 媒体播放器实例
     */
    public void onVideoPrepared(MediaPlayer mediaPlayer);
    /**
     * 视频缓冲进度更新时调用
     * @param currentMs 当前缓冲位置（毫秒）
     * @param totalMs 视频总长度（毫秒）
     */
    public void onBufferUpdate(long currentMs, long totalMs);
    /**
     * 视频暂停时调用
     * @param mediaPlayer 媒体播放器实例
     */
    public void onVideoPaused(MediaPlayer mediaPlayer);
    /**
     * 视频恢复播放时调用
     * @param mediaPlayer 媒体播放器实例
     */
    public void onVideoResumed(MediaPlayer mediaPlayer);
    /**
     * 视频播放完成时调用
     * @param mediaPlayer 媒体播放器实例
     */
    public void onVideoPlayed(MediaPlayer mediaPlayer);
    /**
     * 视频播放完毕时调用
     */
    public void onVideoComplete();
    /**
     * 视频播放出错时调用
     * @param errorCode 错误代码
     * @param extra 附加错误代码
     */
    public void onVideoError(int errorCode, int extra);
    /**
     * 释放时调用 Called when the player is released
     */
    public void release();
}
