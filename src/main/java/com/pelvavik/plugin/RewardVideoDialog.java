/*
 * Builds the reward-video screen inside a host activity from the ad that
 * RewardAdController.showing holds, and links that controller to this screen and to the video's
 * player. The video view reports playback to the controller, while the two buttons and the back
 * key go through an AudioControlListener for sound and close. On destroy the player is stopped and
 * released before the controller is released.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** 激励视频页面 Reward-video screen in PluginActivity: the video, a sound switch and a close button */
public class RewardVideoDialog extends ActivityDelegate implements View.OnClickListener {
    public Activity activity;
    public RewardAdController controller;
    public VideoAdView videoView;
    public AdControlCallback controlCallback;
    public TextView soundButton;
    public TextView closeButton;
    public boolean soundOn = true;

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState, Intent intent) {
        // The ad to show is handed over through a static field, so the screen closes itself at
        // once when nothing is waiting.
        this.controller = RewardAdController.showing;
        if (this.controller == null) {
            this.activity.finish();
            return;
        }
        // Both directions are linked here: the controller can reach this screen, and below it gets
        // the player while the player reports playback back to it.
        this.controller.dialog = this;
        this.controlCallback = new AudioControlListener(this.controller, this.activity);
        FrameLayout root = new FrameLayout(this.activity);
        this.videoView = new VideoAdView(this.activity);
        this.videoView.autoPlay = true;
        this.videoView.setVideoUrl(this.controller.adData.videoInfo.url);
        this.videoView.setCoverImage(this.controller.adData.videoInfo.coverUrl);
        // This must be set before prepare(), since a prepared player with autoPlay calls
        // onVideoStart on this listener.
        this.videoView.controller.playbackListener = this.controller;
        this.controller.player = this.videoView.controller;
        root.addView(this.videoView);
        this.soundButton = addButton(root, "Mute", Gravity.BOTTOM | Gravity.START, this);
        this.closeButton = addButton(root, "Close", Gravity.TOP | Gravity.END, this);
        this.activity.setContentView(root);
        // Called last, after the view is attached and its URL, cover and listeners are set,
        // because prepare() opens the player with whatever is set at that moment.
        this.videoView.prepare();
    }

    /** 白字按钮 A white text button in a corner of the root */
    public static TextView addButton(FrameLayout root, String text, int gravity, View.OnClickListener listener) {
        // Padding is 12 dp turned into pixels, so the tap area grows with screen density.
        TextView button = new TextView(root.getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        int padding = StringValidator.dpToPx(root.getContext(), 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        root.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    @Override
    public void onClick(View v) {
        // Only the sound and close buttons use this listener, so any other view is treated as
        // close.
        if (v == this.soundButton) {
            // The label names the next action: "Mute" while sound is on, "Sound" while muted.
            this.soundOn = !this.soundOn;
            this.soundButton.setText(this.soundOn ? "Mute" : "Sound");
            this.controlCallback.onSoundChanged(this.soundOn);
        } else {
            this.controlCallback.onClose();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (this.controlCallback != null) {
            this.controlCallback.onClose();
        }
        // Returning true consumes the back key, so the activity is not finished directly; closing
        // is left to the close callback.
        return true;
    }

    @Override
    public void onDestroy() {
        if (this.videoView != null && this.videoView.controller != null) {
            this.videoView.controller.stop();
            // Marked released before the player is freed, so a late onPrepared returns early and
            // does not start a released player.
            this.videoView.controller.released = true;
            this.videoView.controller.releasePlayer();
        }
        if (this.controller != null) {
            this.controller.release();
        }
    }
}
