/*
 * Drives one MediaPlayer for a video view: open creates the player and prepares it asynchronously,
 * and the player's callbacks then start playback and report start, completion or errors. The view
 * and the listeners share this object's state. The view must be set before any callback, since
 * each one calls it. The released flag stops a late onPrepared from acting after teardown.
 */
package com.pelvavik.plugin;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

/** 视频播放控制 Controls the MediaPlayer of a video view */
public class VideoPlayerController implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaPlayer mediaPlayer;
    public AdRequest downloadTask;
    public Disposable disposable;
    public VideoPlaybackListener playbackListener;
    public RenderListener renderListener;
    public MediaPlayerListener mediaPlayerListener;
    public VideoPlayerView view;
    public Surface surface;
    public boolean released;
    public boolean autoPlay;
    public boolean muted;

    public void open(String url) {
        // Each call creates a new player without releasing an earlier one, so open is meant to run
        // once per controller.
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnErrorListener(this);
        try {
            this.mediaPlayer.setDataSource(url);
            // The surface may still be null here; setSurface hands it over when the texture
            // becomes ready.
            this.mediaPlayer.setSurface(this.surface);
            this.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Setup failures go through the same path as player errors, so listeners see one error
            // callback either way.
            onError(this.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setSurface(final Surface surface) {
        this.surface = surface;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setSurface(surface);
        }
        // The disposable frees this surface when disposed; a later setSurface replaces it.
        this.disposable = new Disposable() {
            @Override
            public void dispose() {
                surface.release();
            }
        };
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (this.mediaPlayer != null) {
            // Volume 0 or 1 applies to both channels.
            this.mediaPlayer.setVolume(muted ? 0 : 1, muted ? 0 : 1);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (this.released) {
            return;
        }
        // Applies the mute flag again now that the player exists, since prepare() only stored it
        // on this controller.
        setMuted(this.muted);
        if (this.autoPlay) {
            // Without autoPlay the video is prepared but not started, and the start callbacks are
            // skipped.
            mp.start();
            this.view.onVideoStart();
            if (this.playbackListener != null) {
                this.playbackListener.onVideoStart();
            }
        }
        // Render is reported after preparing whether or not playback started.
        if (this.renderListener != null) {
            this.renderListener.onRender();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        finish(true);
        if (this.playbackListener != null) {
            this.playbackListener.onVideoComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        finish(false);
        if (this.playbackListener != null) {
            this.playbackListener.onVideoError(what, extra);
        }
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }

    private void finish(boolean completed) {
        this.view.onVideoEnd();
        if (this.mediaPlayerListener != null) {
            this.mediaPlayerListener.onFinish(completed);
        }
    }

    public void stop() {
        // Stop is only called on a player that is playing; the view is still told the video ended
        // either way.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        this.view.onVideoEnd();
    }

    public void releasePlayer() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            // Nulled after release so a second call does nothing and setMuted no longer touches
            // the freed player.
            this.mediaPlayer = null;
        }
    }
}
