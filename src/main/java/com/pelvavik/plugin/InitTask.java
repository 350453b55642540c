package com.pelvavik.plugin;

import android.content.Context;

/**
 * 后台初始化：调试标志，设备信息（首次上报） Background init: debug flag, device info (reports the device when due)
 */
public class InitTask implements Runnable {
    public final SdkState state;
    public final Context context;

    public InitTask(SdkState state, Context context) {
        this.state = state;
        this.context = context;
    }

    @Override
    public void run() {
        // The debug flag is set before the DeviceInfo call, so anything that call reads sees this
        // state's value.
        AppContext.debug = state.debug;
        // Built only for what its constructor does; the object is not kept.
        new DeviceInfo(context, state.appId, false);
    }
}
