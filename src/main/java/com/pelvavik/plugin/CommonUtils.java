/*
 * Shared helpers for the SDK. They read and write the "fusion_sdk" preferences and run server
 * requests on the shared executor. loadAd builds the JSON body of an ad request, posts it, and
 * sends the parsed ads or an error code back to the loader on the main thread. The class also
 * fires tracking URLs, opens landing pages or downloads, and answers small questions about an
 * AdData.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvavik.fusionsdk.model.AdCode;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用工具 Prefs, request execution, ad loading and reporting
 */
public class CommonUtils {
    public static final String PREFS = "fusion_sdk";
    /**
     * Sent by loadAd when the server answers with an empty ad list.
     */
    public static final int ERROR_NO_AD = 20001;
    /**
     * Sent by loadAd when the request throws, the status is not 200, or the body fails to parse.
     */
    public static final int ERROR_REQUEST = 40001;

    /**
     * One limiter shared by the whole process. ConfigListener.applySlots writes the limits for
     * each slot.
     */
    public static final AdSlotLimiter slotLimiter = new AdSlotLimiter();
    private static final CommonUtils instance = new CommonUtils();
    /**
     * Bound to the main looper, so loader callbacks from loadAd always run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static CommonUtils getInstance() {
        return instance;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getPref(Context context, String key) {
        // Returns null when the key has never been stored.
        return prefs(context).getString(key, null);
    }

    public static void putPref(Context context, String key, String value) {
        // apply stores the value in memory right away and writes it to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void removePref(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static String readExtraJson(Context context) {
        return getPref(context, "extra_json");
    }

    /**
     * 后台执行请求 Runs the request off the main thread and hands the result to the listener
     */
    public static void execute(final ConfigListener listener, final BaseRequest request) {
        // The listener is called on the worker thread, not the main thread. A null listener just
        // discards the result or the error.
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Object result = request.execute();
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * 请求广告 args: {context, AdCode, loader}. Posts one ad request and hands the ads to the loader.
     */
    public static void loadAd(Object[] args) {
        final Context context = (Context) args[0];
        final AdCode adCode = (AdCode) args[1];
        // A third argument that is not an AdLoadListener ends the call without any callback.
        if (!(args[2] instanceof AdLoadListener)) {
            return;
        }
        final AdLoadListener loader = (AdLoadListener) args[2];
        final int type = loader.getAdType();
        // 激励位已达上限：报 2001，不发请求 A reward slot at its limit reports errorCode 2001; no request goes out
        if (loader instanceof RewardVideoAdLoader && ((RewardVideoAdLoader) loader).isLimitReached(adCode)) {
            return;
        }
        final JSONObject body = new JSONObject();
        // A failed put is ignored, so the request can go out with some fields missing.
        try {
            body.put("device", new DeviceInfo(context, DeviceUtils.getAppKey(context), false).toJson());
            body.put("slotId", adCode.getCodeId());
            body.put("count", adCode.getAdCount());
            body.put("width", adCode.getWidth());
            body.put("height", adCode.getHeight());
            body.put("type", type);
        } catch (Exception e) {
            // ignore
        }
        // The slot's code id serves as the request id.
        final BaseRequest request = new BaseRequest(context, adCode.getCodeId()) {
            @Override
            public String getUrlKey() {
                return StringConstants.keyA;
            }

            @Override
            public String getBody() {
                return body.toString();
            }

            @Override
            public Object parseResponse(Object response) {
                HttpResponse answer = (HttpResponse) response;
                // A non-200 status or an unparseable body gives null, which later becomes
                // ERROR_REQUEST.
                if (answer.getCode() != 200) {
                    return null;
                }
                try {
                    return AdData.parseList(answer.getBody());
                } catch (Exception e) {
                    return null;
                }
            }
        };
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                // Kept when the request completes but parsing returns null. An exception replaces
                // it with its message, or with "null" when the exception has none.
                String message = "bad answer";
                try {
                    result = request.execute();
                } catch (Exception e) {
                    result = null;
                    message = String.valueOf(e.getMessage());
                }
                final List<AdData> ads = (List<AdData>) result;
                final String error = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, a 200 answer with an empty list gives ERROR_NO_AD, while a
                        // 500 answer gives ERROR_REQUEST with "bad answer".
                        if (ads == null) {
                            loader.onError(type, ERROR_REQUEST, error);
                        } else if (ads.isEmpty()) {
                            loader.onError(type, ERROR_NO_AD, "no ad");
                        } else {
                            loader.onAdsLoaded(context, adCode, ads);
                        }
                    }
                });
            }
        });
    }

    /**
     * 上报跟踪链接，每个一次 GET Sends one GET for each tracker
     */
    public void report(final List trackers) {
        // A null or empty list returns at once, and no task is queued.
        if (trackers == null || trackers.isEmpty()) {
            return;
        }
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                for (Object tracker : trackers) {
                    // Empty entries are skipped, and the remaining trackers are still sent.
                    if (TextUtils.isEmpty((String) tracker)) {
                        continue;
                    }
                    try {
                        HttpURLConnection connection = HttpRequests.createGetRequest((String) tracker, 0).getConnection();
                        // Reading the response code is what actually sends the GET; the body is
                        // never read.
                        connection.getResponseCode();
                        connection.disconnect();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        });
    }

    /**
     * 网页类广告打开落地页，下载类广告下载落地地址 Opens the landing page of a web ad; downloads a download ad's landing URL
     */
    public static void openLanding(Context context, AdData adData) {
        // Download ads are checked first and handed to PageDownloadListener, even when landingUrl
        // is empty.
        if (context != null && adData != null && adData.interactionType == AdData.INTERACTION_DOWNLOAD) {
            new PageDownloadListener(context).onDownloadStart(adData.landingUrl, null, null, null, 0);
            return;
        }
        // Otherwise only browser ads with a non-empty landing URL open WebViewActivity. Every
        // other case does nothing.
        if (context == null || adData == null || adData.interactionType != AdData.INTERACTION_BROWSER
                || TextUtils.isEmpty(adData.landingUrl)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.EXTRA_URL, adData.landingUrl);
        extras.putString(IntentKeys.EXTRA_TITLE, adData.title);
        PluginActivity.start(context, WebViewActivity.class, extras);
    }

    /**
     * 素材地址：图片，否则 HTML The creative's URL: its image, else its HTML page
     */
    public static String getImageUrl(AdData adData) {
        if (adData == null) {
            return null;
        }
        // Falls back to html whenever imageUrl is null or empty; the result is null if html is
        // null too.
        return !TextUtils.isEmpty(adData.imageUrl) ? adData.imageUrl : adData.html;
    }

    public static boolean isVideoAd(AdData adData) {
        return adData != null && adData.videoInfo != null && !TextUtils.isEmpty(adData.videoInfo.url);
    }

    public static boolean isClickable(Object config, AdData adData) {
        // Only checks that config is not null; its contents are never read. The ad needs a landing
        // URL or must be a download ad.
        return config != null && adData != null
                && (!TextUtils.isEmpty(adData.landingUrl) || adData.interactionType == AdData.INTERACTION_DOWNLOAD);
    }

    public static Object toBidInfo(Map extra) {
        // Copies the entries into a new map, so a null extra gives an empty map.
        Map<Object, Object> info = new HashMap<>();
        if (extra != null) {
            info.putAll(extra);
        }
        return info;
    }

    public static Object defaultBidInfo() {
        return toBidInfo(null);
    }
}
