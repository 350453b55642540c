package com.pelvavik.plugin;

/**
 * 设备工具，DeviceInfo 所用的名字 The device utility under the name DeviceInfo uses
 */
public class SystemInfo extends DeviceUtils {
}
