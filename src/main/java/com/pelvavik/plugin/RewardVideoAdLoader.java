package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.model.AdCode;

import java.util.List;

/** 激励视频加载 Hands the app a reward video ad; a slot at its reward limit gets errorCode 2001 and no request */
public class RewardVideoAdLoader implements AdLoadListener {
    public final FusionAdNative.RewardVideoAdLoadListener listener;

    public RewardVideoAdLoader(FusionAdNative.RewardVideoAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public int getAdType() {
        // Type 6 is handed back as adType when errors are reported.
        return 6;
    }

    /** 奖励次数已满时报错并返回 true True, after telling the app, when the slot's reward limit is reached */
    public boolean isLimitReached(AdCode adCode) {
        AdSlotLimiter limiter = CommonUtils.slotLimiter;
        SlotLimit limit = (SlotLimit) limiter.slotLimits.get(adCode.getCodeId());
        // A slot with no SlotLimit entry is never limited.
        if (limit == null || !limiter.isRewardLimitReached(adCode.getCodeId(), limit.rewardLimit)) {
            return false;
        }
        // The store's errorCode must parse as an int, or parseInt throws here.
        onError(getAdType(), Integer.parseInt(limiter.slotStore.errorCode), "reward limit reached");
        return true;
    }

    @Override
    public void onAdsLoaded(Context context, AdCode adCode, List<AdData> ads) {
        // Only the first ad is used, and ads must be non-empty.
        AdData ad = ads.get(0);
        if (!CommonUtils.isVideoAd(ad)) {
            onError(getAdType(), CommonUtils.ERROR_NO_AD, "no video");
        } else if (this.listener != null) {
            this.listener.onRewardVideoAdLoad(new RewardAdController(ad, adCode.getCodeId()));
        }
    }

    @Override
    public void onError(int adType, int code, String message) {
        if (this.listener != null) {
            this.listener.onError(code, message);
        }
    }
}
