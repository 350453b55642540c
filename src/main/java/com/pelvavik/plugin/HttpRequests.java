/*
 * Creates WebRequest objects for server calls. Every GET and POST carries the client flag header
 * and connect and read timeouts, falling back to the static defaults when a non-positive timeout
 * is given. createJsonRequest builds on createPostRequest, marks the body as JSON and, when a body
 * is present, sends it through applyGzip. The timeout fields are mutable statics, so changing them
 * affects every request created afterwards.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.io.IOException;

public class HttpRequests {
    // 服务器地址，默认未设置 The ad server's address; unset by default
    public static String serverAddress;
    /**
     * These are the fallbacks used whenever a caller passes 0 or a negative timeout.
     */
    public static int defaultConnectTimeout = 2000;
    public static int defaultReadTimeout = 2000;
    public static int shortConnectTimeout = 1200;
    public static int shortReadTimeout = 1200;

    /**
     * One timeout value drives both connect and read. For example, 500 sets both to 500, while 0
     * gives 2000 for each.
     */
    public static WebRequest createGetRequest(String url, int timeout) {
        WebRequest request = WebRequest.get(url).setup().prepare();
        request.getConnection().setRequestProperty(HeaderNames.CLIENT_FLAG, "1");
        int connectTimeout = defaultConnectTimeout;
        if (timeout > 0) {
            connectTimeout = timeout;
        }
        request.getConnection().setConnectTimeout(connectTimeout);
        int readTimeout = defaultReadTimeout;
        if (timeout > 0) {
            readTimeout = timeout;
        }
        request.getConnection().setReadTimeout(readTimeout);
        return request;
    }

    public static WebRequest createJsonRequest(RequestParams params, int timeout, int readTimeout) {
        // The URL is the plain concatenation of host and path, so one of them must supply the
        // separating slash.
        WebRequest request = createPostRequest(params.host + params.path, timeout, readTimeout).enableOutput();
        request.outputEnabled = true;
        request = request.prepare();
        request.getConnection().setRequestProperty("Content-Type", "application/json");
        int compressMode = params.compressMode;
        String content = params.body;
        // When the body is null or empty, the request is returned with nothing written to it.
        return TextUtils.isEmpty(content) ? request : applyGzip(content, request, compressMode);
    }

    // Sends the compressed body; on failure the request is returned unchanged
    public static WebRequest applyGzip(String content, WebRequest request, int compressMode) {
        try {
            String gzippedContent = GzipCodec.encode(content);
            // A compressMode of 1 advertises gzip2, and any other value advertises gzip.
            String encoding = compressMode == 1 ? "gzip2" : "gzip";
            request.getConnection().setRequestProperty("Accept-Encoding", encoding);
            return request.prepare().send(gzippedContent);
        } catch (IOException e) {
            return request;
        }
    }

    /**
     * The connect and read timeouts fall back independently; for example, (0, 5000) yields 2000
     * for connect and 5000 for read.
     */
    public static WebRequest createPostRequest(String url, int connectTimeout, int readTimeout) {
        WebRequest request = new WebRequest(url, "POST").setup().prepare();
        request.getConnection().setRequestProperty(HeaderNames.CLIENT_FLAG, "1");
        int connect = connectTimeout > 0 ? connectTimeout : defaultConnectTimeout;
        request.getConnection().setConnectTimeout(connect);
        int read = readTimeout > 0 ? readTimeout : defaultReadTimeout;
        request.getConnection().setReadTimeout(read);
        return request;
    }
}
