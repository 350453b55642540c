package com.pelvavik.plugin;

/**
 * SDK 状态登记 SDK state registry held by SdkStateHolder
 */
public class Registry {
}
