/*
 * Relays sound and close events from the ad's controls to the reward-ad playback objects.
 * onSoundChanged mutes or unmutes both the dialog's video view and the player's MediaPlayer,
 * touching each only when it is present. onClose notifies the ad listener first, then stops the
 * dialog's video, then finishes the host activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.media.MediaPlayer;

public class AudioControlListener extends AdControlCallback {
    public final RewardAdController adController;
    public final Activity activity;

    public AudioControlListener(RewardAdController adController, Activity activity) {
        this.adController = adController;
        this.activity = activity;
    }

    @Override
    public void onSoundChanged(boolean enabled) {
        VideoAdView view;
        MediaPlayer mediaPlayer;
        // The dialog and the player are handled independently, so a null on one side still lets
        // the other side be updated.
        RewardVideoDialog dialog = this.adController.dialog;
        if (dialog != null) {
            if (enabled) {
                view = dialog.videoView;
                if (view != null) {
                    view.unmute();
                }
            } else {
                view = dialog.videoView;
                if (view != null) {
                    view.mute();
                }
            }
        }
        VideoPlayerController controller = this.adController.player;
        if (controller != null) {
            if (enabled) {
                mediaPlayer = controller.mediaPlayer;
                if (mediaPlayer != null) {
                    // Full volume on both channels; 0.0f in the other branch silences the stream
                    // without pausing playback.
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            } else {
                mediaPlayer = controller.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(0.0f, 0.0f);
                }
            }
        }
    }

    @Override
    public void onClose() {
        // The ad listener hears about the close before the video is stopped and the activity is
        // finished.
        RewardAdListener listener = AdInfoHelper.getAdListener(this.adController.callbackHolder);
        if (listener != null) {
            listener.onAdClosed();
        }
        RewardVideoDialog dialog = this.adController.dialog;
        if (dialog != null) {
            VideoAdView videoView = dialog.videoView;
            if (videoView != null) {
                videoView.stop();
            }
        }
        // With a null activity the screen stays open and only the listener and the video are
        // handled.
        if (this.activity != null) {
            this.activity.finish();
        }
    }
}
