/*
 * Wraps one HttpURLConnection so it can be configured with chained calls. The constructor opens
 * the connection and sets the method. setup applies the default timeouts from HttpRequests and
 * turns caching off. enableOutput only records a flag, which prepare later applies to the
 * connection. send writes a UTF-8 body. A body-carrying request calls enableOutput and prepare
 * before send, because HttpURLConnection's getOutputStream refuses a connection whose doOutput is
 * false.
 */
package com.pelvavik.plugin;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpURLConnection 封装 Fluent wrapper of an HttpURLConnection
 */
public class WebRequest {
    public final HttpURLConnection connection;
    public boolean outputEnabled;

    public WebRequest(String url, String method) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
        } catch (IOException e) {
            // A malformed URL or a failure in openConnection becomes an unchecked exception, so
            // callers such as get declare no checked exception.
            throw new UncheckedIOException(e);
        }
    }

    public static WebRequest get(String url) {
        return new WebRequest(url, "GET");
    }

    /** 默认超时，不用缓存 Default timeouts, no cache */
    public WebRequest setup() {
        connection.setConnectTimeout(HttpRequests.defaultConnectTimeout);
        connection.setReadTimeout(HttpRequests.defaultReadTimeout);
        connection.setUseCaches(false);
        return this;
    }

    public WebRequest enableOutput() {
        outputEnabled = true;
        return this;
    }

    /** 连接前应用输出设置 Applies the output flag before connecting */
    public WebRequest prepare() {
        // If output was never enabled, doOutput keeps its default, and send will fail.
        if (outputEnabled && !connection.getDoOutput()) {
            connection.setDoOutput(true);
        }
        return this;
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    public WebRequest send(String body) throws IOException {
        OutputStream out = connection.getOutputStream();
        try {
            out.write(body.getBytes("UTF-8"));
        } finally {
            // The stream is closed even when write throws; the exception still propagates to the
            // caller.
            out.close();
        }
        return this;
    }
}
