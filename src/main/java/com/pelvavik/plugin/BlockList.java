package com.pelvavik.plugin;

import java.util.Set;

/**
 * 屏蔽列表，来自 pref "skah" Block list read once from the pref "skah"
 */
public class BlockList {
    public static Set entries;
    /**
     * loaded tells an empty list apart from one not yet read.
     */
    public static boolean loaded;
}
