/*
 * Derives display values and app-download state of an ad from its AdData and the creative cache
 * folder, holding no state of its own.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.io.File;

/** 广告信息辅助 Helpers over an ad's info: button flags and text, icon, app name, app download state */
public class AdInfoHelper {
    public static boolean isShowButtonIcon(AdData adData) {
        return adData.interactionType == AdData.INTERACTION_DOWNLOAD;
    }

    public static boolean isDownloadEnabled(AdData adData) {
        return !TextUtils.isEmpty(adData.landingUrl) || isShowButtonIcon(adData);
    }

    public static String getIconUrl(AdData adData) {
        return adData.iconUrl;
    }

    public static String getAppName(AdData adData) {
        return TextUtils.isEmpty(adData.appName) ? adData.title : adData.appName;
    }

    public static File getCachedFile(String url) {
        if (AppContext.context == null || TextUtils.isEmpty(url)) {
            return new File("");
        }
        // The same path AdDispatcher.preload uses for TYPE_FILE downloads, so files it fetched are
        // found here.
        return new File(new File(AppContext.context.getCacheDir(), "fusion_creative_" + AdDispatcher.TYPE_FILE), StringValidator.hash(url));
    }

    public static String getCachedIconPath(AdData adData) {
        File file = getCachedFile(adData.iconUrl);
        return file.isFile() ? file.getPath() : null;
    }

    public static boolean isDownloadStarted(AdData adData) {
        File file = getCachedFile(adData.landingUrl);
        // AdRequest names partial downloads as cached name plus "." plus nanoTime plus ".part".
        // Any such file in the folder means a download of this URL began and has not become the
        // cached file; only download ads are checked.
        String[] names = file.getParentFile() == null ? null : file.getParentFile().list();
        for (int i = 0; isShowButtonIcon(adData) && names != null && i < names.length; i++) {
            if (names[i].startsWith(file.getName() + ".") && names[i].endsWith(".part")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDownloadFinished(AdData adData) {
        return isShowButtonIcon(adData) && getCachedFile(adData.landingUrl).isFile();
    }

    public static String formatButtonText(int status, String text, boolean showIcon, int percentage) {
        // Order matters because percentage wins over status: PAUSED at 40% reads Downloading, and
        // FAILED at 100% reads Install. With no status and 0%, the given text or the type's
        // default is used.
        if (status == AdContainerView.STATUS_FINISHED || percentage >= 100) {
            return "Install";
        } else if (status == AdContainerView.STATUS_DOWNLOADING || percentage > 0) {
            return "Downloading";
        } else if (status == AdContainerView.STATUS_PAUSED) {
            return "Resume";
        } else if (status == AdContainerView.STATUS_FAILED) {
            return "Retry";
        }
        return !TextUtils.isEmpty(text) ? text : showIcon ? "Download" : "View";
    }

    public static RewardAdListener getAdListener(Object holder) {
        // Null when the holder is not a RewardAdListener.
        return holder instanceof RewardAdListener ? (RewardAdListener) holder : null;
    }
}
