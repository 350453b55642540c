/*
 * Holds the config state for one holder. ConfigListener sets state to 1 after a success and to -1
 * with the error message after a failure.
 */
package com.pelvavik.plugin;

/**
 * 配置状态 Remote and stored configuration state
 */
public class ConfigHolder {
    public AdConfig config;
    public boolean initialized;
    public String storedValue;
    public int state;
    public String current;

    public synchronized void update(int state, String value) {
        this.state = state;
        this.current = value;
    }
}
