/*
 * Caches device state in static fields. refresh copies the cached ad id into the values map under
 * "oaid" and sorts the active network into a number code. Both can be read from any thread,
 * because the map is concurrent and networkType is volatile.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备环境缓存 Device state cache: the oaid (the cached ad id) and the network type
 */
public class DeviceEnv {
    public static final String oaidKey = "oaid";
    /**
     * Only refresh writes the "oaid" entry here.
     */
    public static final Map<String, String> values = new ConcurrentHashMap<>();
    /** 100 wifi, 101 ethernet, 1..5 cellular (unknown, 2G, 3G, 4G, 5G), 0 none */
    public static volatile int networkType;

    public static String get(String key) {
        return values.get(key);
    }

    public static void refresh(Context context) {
        // With no ad id, the "oaid" value stored by an earlier refresh stays in place.
        if (AdIdCache.adId != null) {
            values.put(oaidKey, AdIdCache.adId);
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        int type = 0;
        // A disconnected network, or any type other than wifi, ethernet or mobile, leaves the code
        // at 0.
        if (info != null && info.isConnected()) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    type = 100;
                    break;
                case ConnectivityManager.TYPE_ETHERNET:
                    type = 101;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    type = cellularType(info.getSubtype());
                    break;
                default:
                    break;
            }
        }
        networkType = type;
    }

    /**
     * Maps a mobile subtype to a generation. For example, LTE gives 4, HSPA gives 3, and a subtype
     * not listed here gives 1.
     */
    private static int cellularType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 1;
        }
    }
}
