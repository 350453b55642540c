package com.pelvavik.plugin;

/**
 * 设备工具，DeviceInfoHolder 所用的名字 The device utility under the name DeviceInfoHolder uses
 */
public class SystemInfoUtils extends DeviceUtils {
}
