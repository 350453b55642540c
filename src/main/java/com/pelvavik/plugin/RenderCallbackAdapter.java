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
    public void onAdLoad(LoadedAd ad, List arrayList) {
        prepareAd(ad);
        host.onAdLoaded(this.index, ad);
    }

    @Override
    public void onAdShow(RenderedAd ad) {
        AdEventListener ml = host.listener;
        if (ml != null) {
            ((ExpressAdEventListener) ml).onAdShow(ad);
        }
    }

    @Override
    public void onRendered(RenderedAd ad) {
        AdEventListener ml = host.listener;
        if (ml != null) {
            ((ExpressAdEventListener) ml).onRenderSuccess(ad, 0f, 0f);
        }
    }

    @Override
    public void onRenderFailed(RenderedAd ad) {
        AdEventListener ml = host.listener;
        if (ml != null) {
            ((ExpressAdEventListener) ml).onRenderFail(ad, -1, "render fail");
        }
    }

    @Override
    public void onAdClicked(RenderedAd fkVar, View view) {
        AdEventListener ml = host.listener;
        if (ml != null) {
            ((ExpressAdEventListener) ml).onAdClicked(fkVar, view);
        }
    }

    @Override
    public void onError(int i, int i2, String str) {
        host.onAdError(index, i, i2, str);
    }

    @Override
    public void onAdClosed(RenderedAd fkVar) {
        AdEventListener ml = host.listener;
        if (ml != null) {
            ((ExpressAdEventListener) ml).onAdClosed(fkVar);
        }
    }

    @Override
    public void onRenderFail(RenderedAd fkVar, int i, String str) {
        if (host.listener != null) {
            Pair pair = ErrorMapper.mapError(this.source, i, str);
            ((ExpressAdEventListener) host.listener).onRenderFail(
                    fkVar,
                    ((Integer) pair.first).intValue(),
                    (String) pair.second
            );
        }
    }

    @Override
    public void onRenderSuccess(RenderedAd fkVar, float f, float f2) {
        AdEventListener ml = host.listener;
        if (ml != null) {
            ((ExpressAdEventListener) ml).onRenderSuccess(fkVar, f, f2);
        }
    }
}
