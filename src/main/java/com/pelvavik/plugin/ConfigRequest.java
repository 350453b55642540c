package com.pelvavik.plugin;

import android.content.Context;

import org.json.JSONObject;

/**
 * 配置请求 Fetches the SDK's remote config; the answer body, or null for a non-200 answer
 */
public class ConfigRequest extends BaseRequest {

    public ConfigRequest(Context context) {
        // requestId is the fixed string "config".
        super(context, "config");
    }

    @Override
    public String getUrlKey() {
        return StringConstants.keyB;
    }

    @Override
    public String getBody() {
        JSONObject body = new JSONObject();
        // appId is read from SdkInitializer's state when the body is built, so that state must be
        // set first.
        StringValidator.putValue(body, "appId", SdkInitializer.state.appId);
        return body.toString();
    }

    @Override
    public Object parseResponse(Object response) {
        HttpResponse answer = (HttpResponse) response;
        // Non-200 gives null, which ConfigListener turns into a "bad config answer" failure.
        return answer.getCode() == 200 ? answer.getBody() : null;
    }
}
