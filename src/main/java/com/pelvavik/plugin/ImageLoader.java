/*
 * Fetches one image URL over HTTP and decodes it on the shared ExecutorHolder pool, then delivers
 * the outcome on the main thread. Callers set url, listener and errorListener before into or load;
 * url is read when the worker runs and the listeners when the main-thread post runs, not at call
 * time. Success sets the bitmap on the optional view and then calls listener; a failure calls only
 * errorListener.
 */
package com.pelvavik.plugin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * 图片加载请求 Image load request: fetches and decodes the image off the main thread
 */
public class ImageLoader {
    public interface Listener {
        void onImageLoaded(Bitmap bitmap);
    }

    public interface ErrorListener {
        void onImageError(Exception e);
    }

    public String url;
    public Listener listener;
    public ErrorListener errorListener;

    /**
     * Fetch with no target view, so only the listeners see the result.
     */
    public static void load(ImageLoader loader) {
        loader.into(null);
    }

    /**
     * 加载到视图（可为空），再回调 Loads into the view (if any), then calls back on the main thread
     */
    public void into(final ImageView imageView) {
        // Bound to the main looper, not the calling thread, so into can be called from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    // Any Exception, including fetch's IOExceptions for an empty URL, a non-200
                    // answer or undecodable data, is carried to the main thread instead of
                    // escaping the worker.
                    bitmap = fetch(url);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result means fetch threw, and failure then holds the cause.
                        if (result == null) {
                            if (errorListener != null) {
                                errorListener.onImageError(failure);
                            }
                            return;
                        }
                        if (imageView != null) {
                            imageView.setImageBitmap(result);
                        }
                        if (listener != null) {
                            listener.onImageLoaded(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Blocks on the network; callers run it off the main thread, as into does.
     */
    public static Bitmap fetch(String url) throws IOException {
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no image url");
        }
        HttpURLConnection connection = HttpRequests.createGetRequest(url, 0).getConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("image answer " + connection.getResponseCode());
            }
            // The stream closes here, and the outer finally still disconnects whether decoding
            // returns or throws.
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("not an image");
                }
                return bitmap;
            }
        } finally {
            connection.disconnect();
        }
    }
}
