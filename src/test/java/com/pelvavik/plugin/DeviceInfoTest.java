/*
 * Robolectric tests of DeviceInfo and DeviceInfoHolder reading the device through shadowed system
 * services. setUp reinstalls the app package at version 1.2 and clears AppInfoCache.appName and
 * DeviceInfoHolder.initialized, so each test starts with an empty app cache and an uninitialized
 * holder. The tests cover battery, location, screen width, network type, and app version caching
 * across a later reinstall. They also cover a null context and a device with no battery broadcast.
 */
package com.pelvavik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private Context ctx;
    private PackageInfo app;

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // The package's own PackageInfo is fetched so its versionName can be changed and the
        // package reinstalled.
        app = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
        setVersion("1.2");
        AppInfoCache.appName = null;
        DeviceInfoHolder.initialized = false;
    }

    private void setVersion(String name) {
        app.versionName = name;
        // Reinstalling through the shadow PackageManager makes later lookups report the new
        // versionName.
        shadowOf(ctx.getPackageManager()).installPackage(app);
    }

    @Test
    public void deviceInfoReadsDeviceAndReusesCachedApp() {
        // Battery state comes from the sticky ACTION_BATTERY_CHANGED broadcast. Level 40 of scale
        // 100 is expected back as batteryLevel 40, and plugged 2 as batteryPlugged 2.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 40).putExtra("scale", 100).putExtra("plugged", 2));
        // Location is read only after the fine-location permission is granted. A southern and
        // western fix checks that negative coordinates keep their sign.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location south = new Location(LocationManager.GPS_PROVIDER);
        south.setLatitude(-33.9);
        south.setLongitude(-58.4);
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(south);
        DeviceInfo info = new DeviceInfo(ctx, false);
        assertEquals("-33.9", info.latitude);
        assertEquals("-58.4", info.longitude);
        assertEquals(ctx.getResources().getDisplayMetrics().widthPixels, (int) info.screenWidth);
        assertEquals("1.2", info.appVersionName);
        assertEquals(40, (int) info.batteryLevel);
        assertEquals(2, info.batteryPlugged);
        setVersion("9.9");
        // After the reinstall at 9.9, a new DeviceInfo still reports 1.2, so app info is taken
        // from the cache filled by the first DeviceInfo.
        assertEquals("1.2", new DeviceInfo(ctx, false).appVersionName);
    }

    @Test
    public void deviceInfo2ReadsBasicOnceAndWifi() {
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        DeviceInfoHolder.initBasicInfo(ctx);
        setVersion("9.9");
        // The second initBasicInfo call keeps 1.2, so basic info is read only once until
        // initialized is cleared.
        DeviceInfoHolder.initBasicInfo(ctx);
        assertEquals("1.2", DeviceInfoHolder.appVersionName);
        assertEquals(Build.DISPLAY, DeviceInfoHolder.romVersion);
        DeviceInfoHolder.initDynamicInfo(ctx);
        // An active Wi-Fi connection is expected to give DeviceEnv.networkType 100 and the
        // holder's text "WIFI".
        assertEquals(100, DeviceEnv.networkType);
        assertEquals("WIFI", DeviceInfoHolder.networkType);
    }

    @Test
    public void nullContextAndNoBatteryIntent() {
        // A null context yields empty ids instead of throwing.
        assertEquals("", new DeviceInfo(null, false).androidId);
        assertEquals("", new DeviceInfo(null, "k", false).uniqueId);
        DeviceInfoHolder.initBasicInfo(null);
        DeviceInfoHolder.initDynamicInfo(null);
        // Neither init call marks the holder initialized when the context is null.
        assertFalse(DeviceInfoHolder.initialized);
        DeviceInfo info = new DeviceInfo(ctx, false);
        // No battery broadcast is sent in this test, so level and plugged read 0, and the holder
        // reports batteryStatus 1.
        assertEquals(0, (int) info.batteryLevel);
        assertEquals(0, info.batteryPlugged);
        DeviceInfoHolder.initDynamicInfo(ctx);
        assertEquals(0, DeviceInfoHolder.batteryLevel);
        assertEquals(1, DeviceInfoHolder.batteryStatus);
    }
}
