package com.pelvavik.plugin;

public class SdkStateHolder {
    public static Registry registry = new Registry();
}
