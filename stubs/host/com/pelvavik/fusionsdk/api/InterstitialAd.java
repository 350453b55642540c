// Stand-in for the host SDK's interstitial ad handle.
package com.pelvavik.fusionsdk.api;

import android.app.Activity;

import java.util.Map;

public interface InterstitialAd {
    void showAd(Activity activity);

    void setAdInteractionListener(AdInteractionListener listener);

    int getEcpm();

    int getInteractionType();

    boolean isValid();

    void reportBiddingFail(Map extra);

    void reportBiddingSuccess(Map extra);

    void destroy();

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }
}
