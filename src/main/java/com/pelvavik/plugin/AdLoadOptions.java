package com.pelvavik.plugin;

/**
 * 加载选项 Load options: the loader that holds the fetched ads
 */
public class AdLoadOptions {
    public final NativeExpressAdLoader loader;

    /**
     * Holds the loader itself; the fetched ads are kept in it.
     */
    public AdLoadOptions(NativeExpressAdLoader loader) {
        this.loader = loader;
    }
}
