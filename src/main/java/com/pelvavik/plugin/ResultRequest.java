package com.pelvavik.plugin;

import android.content.Context;

public class ResultRequest extends BaseRequest {
    public final String extra;
    
    public ResultRequest(Context context, String reqId, String extra) {
        super(context, reqId);
        this.extra = extra;
    }

    /**
     * 返回结果 Get result
     */
    @Override
    public Object parseResponse(Object response) {
        return ((HttpResponse) response).getCode() == 200 ?
                "success" : "fail";
    }

    /**
     * 获取URL key Get url key
     */
    @Override
    public String getUrlKey() {
        return StringConstants.keyN;
    }

    /**
     * 添加自定义参数
     */
    @Override
    public void addParams(HttpRequest params) {
        if (this.extra != null) {
            ((DefaultHttpRequest) params).extra = this.extra;
        }
    }

    @Override
    public String getBody() {
        return null;
    }
}
