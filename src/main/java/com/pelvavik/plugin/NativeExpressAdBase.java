package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生模板广告通用类，所有原生模板广告渠道相同流程的广告都继承于此类
 */
public abstract class NativeExpressAdBase extends BaseAdLoader implements NativeExpressAdListener {

    //返回的广告view，只有一个
    public NativeExpressAd expressView;

    public NativeExpressAdBase(Context context, RequestConfig requestConfig, ExpressAdCallback callback) {
        super(context, requestConfig, callback);
    }

    public NativeExpressAdBase(Context context, RequestConfig requestConfig, AdLoadOptions options, ExpressAdCallback callback) {
        super(context, requestConfig, options, callback);
    }

    @Override
    public void onAdShow(AdSlotConfig adSlotConfig) {
        ExpressAdCallback callback = (ExpressAdCallback) this.adListener;
        if (callback != null) {
            callback.onAdShow(expressView);
        }
    }

    @Override
    public void onRenderSuccess(AdSlotConfig adSlotConfig, View view) {
        ExpressAdCallback callback = (ExpressAdCallback) this.adListener;
        if (callback != null) {
            callback.onRendered(expressView);
        }
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public void onError(int code, String message) {
        ExpressAdCallback callback = (ExpressAdCallback) this.adListener;
        if (callback != null) {
            callback.onError(1, code, message);
        }
    }

    @Override
    public void onNativeAdLoad(List adSlotConfigList) {
        List<NativeExpressAd> list = new ArrayList<>();
        for (Object adSlotConfig : adSlotConfigList) {
            NativeExpressAd provider = createExpressAd(context, requestConfig, (AdSlotConfig) adSlotConfig, requestId, requestConfig.requestTime, this);
            list.add(provider);
        }
        ExpressAdCallback callback = (ExpressAdCallback) this.adListener;
        if (callback != null) {
            callback.onAdLoad(this, list);
        }
    }

    @Override
    public void loadAd(){
        Context activity = getActivityContext();
        if (activity == null) {
            activity = context;
        }
        this.requestConfig.renderType = 3;
        NativeExpressAdRequest nativeExpressAdRequest = new NativeExpressAdRequest(activity, requestConfig, this);
        nativeExpressAdRequest.loader.load(nativeExpressAdRequest);
    }

    public abstract NativeExpressAd createExpressAd(Context context, RequestConfig requestConfig, AdSlotConfig adSlotConfig, int requestId, long requestTime, NativeExpressAdBase adLoader);

}
