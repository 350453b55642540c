/*
 * Asks the host callback for its FusionConfig and stores the converted config in the shared
 * ConfigLoader.config holder, unless the SdkState has been destroyed. It then posts success or
 * failure back to the host on the main thread. The config is written before that post, so the
 * host's onSuccess can already read it.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;

import com.pelvavik.fusionsdk.model.FusionConfig;

/**
 * 载入宿主配置并通知宿主 Loads the host's config into ConfigLoader.config, then tells the host
 */
public class LoadTask implements Runnable {
    public static final int ERROR_NO_CONFIG = 10001;

    public final SdkState state;
    public final SdkCallback callback;

    public LoadTask(SdkState state, SdkCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        FusionConfig fusionConfig = callback != null ? callback.getFusionConfig() : null;
        // Counts as loaded only when a config came back and the SDK was not destroyed in the
        // meantime; a null callback or a null config both count as not loaded.
        final boolean loaded = fusionConfig != null && !state.destroyed;
        if (loaded) {
            ConfigLoader.config.config = new FusionConfigProvider(fusionConfig).getConfig();
        }
        if (callback == null) {
            return;
        }
        // The result goes through the main looper, so the host's callbacks run on the UI thread
        // whatever thread runs this task.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    callback.onSuccess();
                } else {
                    callback.onFail(ERROR_NO_CONFIG, "no config");
                }
            }
        });
    }
}
