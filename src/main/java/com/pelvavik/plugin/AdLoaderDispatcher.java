package com.pelvavik.plugin;

import android.content.Context;

import com.pelvavik.fusionsdk.api.FusionAdNative;
import com.pelvavik.fusionsdk.model.AdCode;
import com.pelvavik.fusionsdk.proto.Loader;
import com.pelvavik.fusionsdk.proto.ValueSet;

public class AdLoaderDispatcher implements Loader {
	public Context context;

	public AdLoaderDispatcher(Context context) {
		this.context = context;
	}

	@Override
	public void destroy() {
		this.context = null;
	}

	@Override
	public void load(int type, ValueSet valueSet) {
		Context context = this.context;
		AdCode adCode = (AdCode) valueSet.objectValue(2);
		FusionAdNative.AdListener adListener = (FusionAdNative.AdListener) valueSet.objectValue(3);
		Object[] args = new Object[3];
		args[0] = context;
		args[1] = adCode;
		Object loader = null;
		switch (type) {
			case 1:
				loader = new SplashAdLoader((FusionAdNative.SplashAdLoadListener) adListener);
				break;
			case 2:
				loader = new BannerAdLoader((FusionAdNative.BannerAdLoadListener) adListener);
				break;
			case 3:
				loader = new InterstitialAdAdapter((FusionAdNative.InterstitialAdLoadListener) adListener);
				break;
			case 4:
				loader = new FeedAdLoader((FusionAdNative.FeedAdLoadListener) adListener);
				break;
			case 5:
				loader = new NativeExpressAdLoader((FusionAdNative.NativeExpressAdLoadListener) adListener);
				break;
			case 6:
				loader = new RewardVideoAdLoader((FusionAdNative.RewardVideoAdLoadListener) adListener);
				break;
			case 7:
				loader = new FullScreenVideoAdLoader((FusionAdNative.FullScreenVideoAdLoadListener) adListener);
				break;
			case 8:
				loader = new DrawAdLoader((FusionAdNative.DrawAdLoadListener) adListener);
				break;
		}
		args[2] = loader;
		CommonUtils.loadAd(args);
	}
}
