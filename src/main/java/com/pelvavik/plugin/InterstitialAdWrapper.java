package com.pelvavik.plugin;

import android.app.Activity;

import com.pelvavik.fusionsdk.api.InterstitialAd;

import java.util.Map;

public class InterstitialAdWrapper implements InterstitialAd {
	public final InterstitialAdAdapter adHolder;
	public AdObject ad;

	public InterstitialAdWrapper(InterstitialAdAdapter adHolder, AdObject adObject) {
		this.adHolder = adHolder;
		this.ad = adObject;
	}

	public void destroy() {
		AdObject ad = this.ad;
		if (ad != null) {
			ad.destroy();
		}
	}

	public int getEcpm() {
		AdObject ad = this.ad;
		if (ad != null) {
			return ad.getEcpm();
		}
		return 0;
	}

	public int getInteractionType() {
		AdObject ad = this.ad;
		if (ad != null) {
			return ad.getInteractionType();
		}
		return 0;
	}

	public boolean isValid() {
		AdObject ad = this.ad;
		if (ad != null) {
			return ad.isValid();
		}
		return false;
	}

	public void reportBiddingFail(Map extra) {
		BiddingReporter reporter = this.ad;
		if (reporter != null) {
			reporter.reportBiddingFail(CommonUtils.toBidInfo(extra));
		}
	}

	public void reportBiddingSuccess(Map extra) {
		BiddingReporter reporter = this.ad;
		if (reporter != null) {
			reporter.reportBiddingSuccess(CommonUtils.toBidInfo(extra));
		}
	}

	public void setAdInteractionListener(InterstitialAd.AdInteractionListener listener) {
		this.adHolder.interactionListener = listener;
	}

	public void showAd(Activity activity) {
		BiddingReporter reporter = this.ad;
		if (reporter != null) {
			reporter.reportBiddingSuccess(CommonUtils.defaultBidInfo());
			this.ad.show(activity);
		}
	}
}
