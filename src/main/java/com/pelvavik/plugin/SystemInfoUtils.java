package com.pelvavik.plugin;

/**
 * 设备工具，DeviceInfo2 所用的名字 The device utility under the name DeviceInfo2 uses
 */
public class SystemInfoUtils extends DeviceUtils {
}
