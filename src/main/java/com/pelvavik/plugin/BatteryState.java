package com.pelvavik.plugin;

/**
 * 电池快照 Battery snapshot
 */
public class BatteryState {
    /**
     * Plug state of this snapshot; 0 until set.
     */
    public int plugged;
}
