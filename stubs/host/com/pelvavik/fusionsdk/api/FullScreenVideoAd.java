// Stand-in for the host SDK's full-screen video ad handle.
package com.pelvavik.fusionsdk.api;

import android.app.Activity;

public interface FullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();

        void onVideoComplete();
    }
}
