/*
 * Base class for the ad loaders. It holds the context, request config, optional load options and a
 * listener of any type. Each instance gets a request number when it is constructed, and subclasses
 * start the work in loadAd.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;

/**
 * 渠道广告加载器基类 Base of the ad loaders: context, request config, request id and load callback
 */
public abstract class BaseAdLoader implements LoadedAd {
    /**
     * Starts at 0 and is incremented by every construction, so the first loader gets requestId 1,
     * the next one 2, and so on.
     */
    public static int lastRequestId;

    public final Context context;
    public final RequestConfig requestConfig;
    public final AdLoadOptions options;
    public final Object adListener;
    public final int requestId = ++lastRequestId;

    public BaseAdLoader(Context context, RequestConfig requestConfig, Object adListener) {
        // Leaves options null.
        this(context, requestConfig, null, adListener);
    }

    public BaseAdLoader(Context context, RequestConfig requestConfig, AdLoadOptions options, Object adListener) {
        this.context = context;
        this.requestConfig = requestConfig;
        this.options = options;
        this.adListener = adListener;
    }

    public Context getActivityContext() {
        // Returns null when the loader was made with a non-Activity context, such as an
        // application context.
        return context instanceof Activity ? context : null;
    }

    public abstract void loadAd();
}
