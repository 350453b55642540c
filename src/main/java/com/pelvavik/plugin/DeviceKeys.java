/*
 * Adds no members; everything it carries comes from SecretKeys.
 */
package com.pelvavik.plugin;

public interface DeviceKeys extends SecretKeys {
}
