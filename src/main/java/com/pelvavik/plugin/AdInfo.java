package com.pelvavik.plugin;

public class AdInfo {
	public String appName;
	public String channel;
	public String source;
	public int sourceType;
}
