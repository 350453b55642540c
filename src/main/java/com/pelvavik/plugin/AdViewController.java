package com.pelvavik.plugin;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AdViewController {
	public final Context context;
	public AdData adData;
	public FrameLayout container;
	public int width;
	public int height;
	public boolean autoPlay = false;
	public boolean soundEnabled = true;
	public VideoPlaybackListener adHolder;
	public VideoPlayerView videoView;
	public AdCallback finishListener;
	public AdCallback loadListener;
	public List<AdRenderable> listeners;
	public boolean renderDone = false;
	public boolean started = false;
	public int offsetX;
	public int offsetY;
	public boolean fitScreen;
	public DownloadClickHandler downloadHandler;

	public AdViewController(Context context) {
		this.context = context.getApplicationContext();
	}

	public final void renderAd(boolean isGif) {
		if (this.started) {
			return;
		}
		this.started = true;
		if (CommonUtils.isVideoAd(this.adData)) {
			if (isGif) {
				AdDispatcher.instance.preload(1, this.adData.videoInfo.url, new RenderCallback(this));
				return;
			} else if (this.videoView != null) {
				return;
			} else {
				VideoInfo videoInfo = this.adData.videoInfo;
				if (videoInfo != null && !TextUtils.isEmpty(videoInfo.url)) {
					this.videoView = new VideoPlayerView(this.context);
					this.container.addView(this.videoView);
					this.videoView.setVideoUrl(videoInfo.url);
					this.videoView.setCoverImage(videoInfo.coverUrl);
					this.videoView.setTotalFileSize(videoInfo.fileSize);
					if (this.width > 0 && this.height > 0) {
						this.videoView.videoWidth = this.width;
						this.videoView.videoHeight = this.height;
					} else {
						int sourceWidth = videoInfo.width;
						int sourceHeight = videoInfo.height;
						if (sourceWidth > 0 && sourceHeight > 0) {
							this.videoView.useSourceSize = true;
							this.videoView.sourceWidth = sourceWidth;
							this.videoView.sourceHeight = sourceHeight;
						}
					}
					this.videoView.autoPlay = this.autoPlay;
					if (this.videoView.autoPlay) {
						this.videoView.videoWidth = DeviceUtils.getScreenWidth(this.videoView.context);
						this.videoView.videoHeight = DeviceUtils.getScreenHeight(this.videoView.context);
					}
					this.videoView.setRenderListener(new RenderListener(this));
					this.videoView.setMediaPlayerListener(new MediaPlayerListener(this));
					this.videoView.soundEnabled = this.soundEnabled;
					this.videoView.prepare();
					notifyLoad(true);
					return;
				}
				return;
			}
		}
		if (isGif) {
			String imageUrl = CommonUtils.getImageUrl(this.adData);
			if (TextUtils.isEmpty(imageUrl)) {
				notifyLoad(false);
				return;
			}
			ImageLoader imageLoader = new ImageLoader();
			imageLoader.url = imageUrl;
			imageLoader.listener = new ImageCallback(this);
			imageLoader.errorListener = new ImageErrorCallback(this);
			ImageLoader.load(imageLoader);
			return;
		}
		String htmlContent = this.adData.html;
		if (TextUtils.isEmpty(htmlContent)) {
			notifyLoad(false);
		} else {
			WebAdRenderer webAdRenderer = new WebAdRenderer(this.context, this.autoPlay);
			if (this.width > 0 && this.height > 0) {
				webAdRenderer.width = this.width;
				webAdRenderer.height = this.height;
			}
			webAdRenderer.loadCallback = new WebLoadCallback(this);
			webAdRenderer.readyCallback = new WebReadyCallback(this, webAdRenderer);
			webAdRenderer.render(false, this.container, htmlContent);
		}
	}

	public static AdViewController create(Context context) {
		return new AdViewController(context);
	}

	public static void notifyFinish(AdViewController adViewController, boolean success) {
		AdCallback adCallback = adViewController.finishListener;
		if (adCallback != null) {
			adCallback.onResult(success);
		}
	}

	public AdViewController setAdData(AdData adData) {
		this.adData = adData;
		return this;
	}

	public AdViewController addListener(AdRenderable adRenderable) {
		if (this.listeners == null) {
			this.listeners = new ArrayList<>();
		}
		if (adRenderable != null && !this.listeners.contains(adRenderable)) {
			this.listeners.add(adRenderable);
		}
		return this;
	}

	public AdViewController setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
		return this;
	}

	public void attachContainer(FrameLayout frameLayout) {
		this.container = frameLayout;
		renderAd(false);
	}

	public static boolean setRenderDone(AdViewController adViewController, boolean renderDone) {
		adViewController.renderDone = renderDone;
		return renderDone;
	}

	public static void renderListeners(AdViewController adViewController) {
		List<AdRenderable> list = adViewController.listeners;
		if (list != null && list.size() > 0) {
			for (AdRenderable adRenderable : adViewController.listeners) {
				adRenderable.render(adViewController.container);
			}
		}
	}

	public final void notifyLoad(boolean success) {
		AdCallback adCallback = this.loadListener;
		if (adCallback != null) {
			adCallback.onResult(success);
		}
	}

	public void release() {
		VideoPlayerView videoPlayerView = this.videoView;
		if (videoPlayerView != null) {
			VideoPlayerController videoPlayerController = videoPlayerView.controller;
			if (videoPlayerController != null) {
				videoPlayerController.released = true;
				AdDispatcher.instance.cancel(videoPlayerController.downloadTask);
				videoPlayerController.stop();
				Handler handler = videoPlayerController.handler;
				if (handler != null) {
					handler.removeCallbacksAndMessages(null);
				}
				VideoPlaybackListener videoPlaybackListener = videoPlayerController.playbackListener;
				if (videoPlaybackListener != null) {
					videoPlaybackListener.release();
				}
				videoPlayerController.playbackListener = null;
				videoPlayerController.renderListener = null;
				videoPlayerController.mediaPlayerListener = null;
				videoPlayerController.releasePlayer();
				Disposable disposable = videoPlayerController.disposable;
				if (disposable != null) {
					disposable.dispose();
				}
				videoPlayerController.disposable = null;
			}
			videoPlayerView.controller = null;
			videoPlayerView.reset();
			videoPlayerView.removeAllViews();
			ViewGroup viewGroup = (ViewGroup) videoPlayerView.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(videoPlayerView);
			}
			CountdownTimer countdownTimer = videoPlayerView.countdownTimer;
			if (countdownTimer != null) {
				countdownTimer.handler.removeCallbacksAndMessages(null);
				countdownTimer.running = false;
				countdownTimer.paused = false;
				countdownTimer.listener = null;
				videoPlayerView.countdownTimer = null;
			}
		}
		this.videoView = null;
		this.loadListener = null;
		this.finishListener = null;
		this.adHolder = null;
		this.listeners = null;
		this.container = null;
	}
}
