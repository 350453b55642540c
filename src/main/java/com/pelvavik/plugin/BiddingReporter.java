package com.pelvavik.plugin;

/**
 * 竞价结果上报 Reports the bidding result of an ad
 */
public interface BiddingReporter {
    /**
     * bidInfo is untyped, as CommonUtils.toBidInfo builds it.
     */
    void reportBiddingSuccess(Object bidInfo);

    void reportBiddingFail(Object bidInfo);
}
