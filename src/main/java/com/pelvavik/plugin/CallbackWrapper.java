package com.pelvavik.plugin;

/**
 * 绑定 SDK 状态的全局回调 SDK-wide callback bound to the SDK state
 */
public class CallbackWrapper {
    public final SdkState state;

    /**
     * The state is fixed at construction.
     */
    public CallbackWrapper(SdkState state) {
        this.state = state;
    }
}
