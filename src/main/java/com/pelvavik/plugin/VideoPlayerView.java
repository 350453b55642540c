/*
 * A video view that stacks a TextureView for the picture, a cover image and a seconds-left label,
 * and shares its VideoPlayerController with the view in both directions. Callers set the URL,
 * sizes and flags, then call prepare(), which sizes the view and opens the player with those
 * settings. The controller calls back onVideoStart and onVideoEnd, and a CountdownTimer drives
 * onTick to update the label. The texture's surface reaches the controller when the texture
 * becomes available, which may be before or after the player opens.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** 视频播放视图 Video view: the picture, the cover until it plays, the seconds left */
public class VideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public final Context context;
    public VideoPlayerController controller = new VideoPlayerController();
    public CountdownTimer countdownTimer;
    public boolean autoPlay;
    public boolean soundEnabled = true;
    public boolean useSourceSize;
    public int sourceWidth;
    public int sourceHeight;
    public int videoWidth;
    public int videoHeight;
    public String videoUrl;
    public long totalFileSize;
    public final ImageView cover;
    public final TextView countdownText;

    public VideoPlayerView(Context context) {
        super(context);
        this.context = context;
        // The controller calls back into this view from its player callbacks, so the link is made
        // before anything can play.
        this.controller.view = this;
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView);
        this.cover = new ImageView(context);
        addView(this.cover);
        this.countdownText = new TextView(context);
        this.countdownText.setTextColor(Color.WHITE);
        // Added last so the label is drawn above the picture and the cover.
        addView(this.countdownText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    public void setCoverImage(String url) {
        ImageLoader loader = new ImageLoader();
        loader.url = url;
        loader.into(this.cover);
    }

    public void setTotalFileSize(long size) {
        this.totalFileSize = size;
    }

    public void setRenderListener(RenderListener listener) {
        this.controller.renderListener = listener;
    }

    public void setMediaPlayerListener(MediaPlayerListener listener) {
        this.controller.mediaPlayerListener = listener;
    }

    public void prepare() {
        int width = LayoutParams.MATCH_PARENT;
        int height = LayoutParams.MATCH_PARENT;
        // An explicit video size wins, then the source size when useSourceSize is set, else the
        // view fills its parent. Example: videoWidth 640 and videoHeight 360 give a centred 640 by
        // 360 view.
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            width = this.videoWidth;
            height = this.videoHeight;
        } else if (this.useSourceSize) {
            width = this.sourceWidth;
            height = this.sourceHeight;
        }
        setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
        this.controller.autoPlay = this.autoPlay;
        // Settings are copied when prepare() runs, so changing the fields afterwards does not
        // reach this player.
        this.controller.muted = !this.soundEnabled;
        this.controller.open(this.videoUrl);
    }

    public void onVideoStart() {
        this.cover.setVisibility(GONE);
        // A new timer is made on each start, on the controller's main-thread handler.
        this.countdownTimer = new CountdownTimer(this.controller.handler, this);
        this.countdownTimer.start();
    }

    public void onVideoEnd() {
        if (this.countdownTimer != null) {
            // The timer is stopped through its running flag, and the label is cleared.
            this.countdownTimer.running = false;
        }
        this.countdownText.setText("");
    }

    public void onTick() {
        MediaPlayer player = this.controller == null ? null : this.controller.mediaPlayer;
        if (player != null) {
            // Integer division drops the fraction: duration 30000 ms at position 12500 ms shows
            // 17.
            this.countdownText.setText(String.valueOf((player.getDuration() - player.getCurrentPosition()) / 1000));
        }
    }

    public void reset() {
        onVideoEnd();
        // Clears the cover image and shows the cover again.
        this.cover.setImageDrawable(null);
        this.cover.setVisibility(VISIBLE);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (this.controller != null) {
            // Each new texture gets a new Surface, passed to the controller and to any player it
            // already has.
            this.controller.setSurface(new Surface(surfaceTexture));
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
