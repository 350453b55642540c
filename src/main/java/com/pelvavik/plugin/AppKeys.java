/*
 * Adds nothing to SecretKeys and exposes only the members it inherits.
 */
package com.pelvavik.plugin;

public interface AppKeys extends SecretKeys {
}
