// Stand-in for the host SDK's reward video ad handle.
package com.pelvavik.fusionsdk.api;

import android.app.Activity;

public interface RewardVideoAd {
    void showRewardVideoAd(Activity activity);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean verified);
    }
}
