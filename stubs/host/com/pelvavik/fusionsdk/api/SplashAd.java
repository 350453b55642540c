// Stand-in for the host SDK's splash ad handle.
package com.pelvavik.fusionsdk.api;

import android.view.ViewGroup;

public interface SplashAd {
    void showAd(ViewGroup container);

    void setSplashInteractionListener(SplashInteractionListener listener);

    void destroy();

    interface SplashInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdClose();
    }
}
