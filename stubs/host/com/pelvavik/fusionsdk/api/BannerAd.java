// Stand-in for the host SDK's banner ad handle.
package com.pelvavik.fusionsdk.api;

import android.view.View;

public interface BannerAd {
    View getBannerView();

    void setAdInteractionListener(AdInteractionListener listener);

    void destroy();

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }
}
