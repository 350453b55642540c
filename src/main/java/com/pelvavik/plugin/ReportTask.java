/*
 * Builds a JSON body with the device info under the key "report" and posts it once through a
 * BaseRequest whose URL key is StringConstants.keyC. The response is reduced to its status code.
 * Each run passes a fresh random UUID to the request, and any exception is swallowed.
 */
package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

import java.util.UUID;

/**
 * 上报设备信息，失败忽略 Posts the device info to the server; failures are ignored
 */
public class ReportTask implements Runnable {
    private final Context context;
    private final boolean adTrackingEnabled;

    public ReportTask(Context context, boolean adTrackingEnabled) {
        this.context = context;
        this.adTrackingEnabled = adTrackingEnabled;
    }

    @Override
    public void run() {
        try {
            final JSONObject body = new JSONObject();
            body.put("report", new DeviceInfo(context, adTrackingEnabled).toJson());
            new BaseRequest(context, UUID.randomUUID().toString()) {
                @Override
                public String getUrlKey() {
                    return StringConstants.keyC;
                }

                @Override
                public String getBody() {
                    return body.toString();
                }

                @Override
                public Object parseResponse(Object response) {
                    // Only the status code is taken from the response.
                    return ((HttpResponse) response).getCode();
                }
            }.execute();
        } catch (Exception e) {
            // ignore
        }
    }
}
