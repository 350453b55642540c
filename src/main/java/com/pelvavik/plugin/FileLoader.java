/*
 * Streams one HTTP GET of the request's URL into the request's file, using the task's timeout for
 * both connect and read and its buffer size for each chunk. A non-200 status, or a cancel seen as
 * request.state == -1, throws an IOException out of load. The connection is disconnected and both
 * streams are closed on every exit path.
 */
package com.pelvavik.plugin;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载请求地址到任务文件，失败时记下异常 Downloads a request's URL into its file; ResourceLoadTask keeps the failure
 */
public class FileLoader {
    public final AdRequest request;
    public final TaskParams params;
    public IOException error;

    public FileLoader(AdRequest request, TaskParams params) {
        this.request = request;
        this.params = params;
    }

    public void load() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(this.request.url).openConnection();
        connection.setConnectTimeout(this.params.timeout);
        connection.setReadTimeout(this.params.timeout);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            // The file is opened before the cancel check, so a cancel seen here still leaves a
            // created or truncated file.
            OutputStream out = new FileOutputStream(this.request.getFile());
            try {
                // Checking state and running StartRunnable under the request's lock keeps a cancel
                // made under that same lock from landing between the check and the start.
                synchronized (this.request) {
                    if (this.request.state == -1) {
                        throw new IOException("Cancelled");
                    }
                    new StartRunnable(this.request).run();
                }
                byte[] buffer = new byte[this.params.bufferSize];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    // Progress grows by each chunk's byte count, and state is checked again after
                    // every chunk, so a cancel stops the copy within one buffer.
                    this.request.progress.addBytes(count);
                    if (this.request.state == -1) {
                        throw new IOException("Cancelled");
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
