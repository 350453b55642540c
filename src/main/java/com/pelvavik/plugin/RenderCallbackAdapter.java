package com.pelvavik.plugin;

import android.util.Pair;
import android.view.View;

import java.util.List;

/**
 * 渲染结果事件转发回调
 */
public class RenderCallbackAdapter extends BaseAdCallback implements ExpressAdCallback {

    public final ExpressAdLoader host;
    public RenderCallbackAdapter(ExpressAdLoader ad, int adType) {
        super(adType);
        this.host = ad;
    }

    @Override
    public void onAdLoad(LoadedAd ad, List ads) {
        prepareAd(ad);
        host.onAdLoaded(this.index, ad);
    }

    @Override
    public void onAdShow(RenderedAd ad) {
        AdEventListener listener = host.listener;
        if (listener != null) {
            ((ExpressAdEventListener) listener).onAdShow(ad);
        }
    }

    @Override
    public void onRendered(RenderedAd ad) {
        AdEventListener listener = host.listener;
        if (listener != null) {
            ((ExpressAdEventListener) listener).onRenderSuccess(ad, 0f, 0f);
        }
    }

    @Override
    public void onRenderFailed(RenderedAd ad) {
        AdEventListener listener = host.listener;
        if (listener != null) {
            ((ExpressAdEventListener) listener).onRenderFail(ad, -1, "render fail");
        }
    }

    @Override
    public void onAdClicked(RenderedAd ad, View view) {
        AdEventListener listener = host.listener;
        if (listener != null) {
            ((ExpressAdEventListener) listener).onAdClicked(ad, view);
        }
    }

    @Override
    public void onError(int adType, int code, String message) {
        host.onAdError(index, adType, code, message);
    }

    @Override
    public void onAdClosed(RenderedAd ad) {
        AdEventListener listener = host.listener;
        if (listener != null) {
            ((ExpressAdEventListener) listener).onAdClosed(ad);
        }
    }

    @Override
    public void onRenderFail(RenderedAd ad, int code, String message) {
        if (host.listener != null) {
            Pair pair = ErrorMapper.mapError(this.source, code, message);
            ((ExpressAdEventListener) host.listener).onRenderFail(
                    ad,
                    ((Integer) pair.first).intValue(),
                    (String) pair.second
            );
        }
    }

    @Override
    public void onRenderSuccess(RenderedAd ad, float width, float height) {
        AdEventListener listener = host.listener;
        if (listener != null) {
            ((ExpressAdEventListener) listener).onRenderSuccess(ad, width, height);
        }
    }
}
