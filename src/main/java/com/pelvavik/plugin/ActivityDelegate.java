package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面代理，由 PluginActivity 转发生命周期 Screen delegate; PluginActivity forwards its lifecycle to it
 */
public abstract class ActivityDelegate {
    /**
     * The activity whose lifecycle is being forwarded.
     */
    public abstract void setActivity(Activity activity);

    /**
     * Hooks with empty bodies are optional; a delegate must write only setActivity, onAfterCreate,
     * onDestroy and onBackPressed.
     */
    public void onBeforeCreate(Bundle savedInstanceState, Intent intent) {
    }

    public abstract void onAfterCreate(Bundle savedInstanceState, Intent intent);

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public abstract void onDestroy();

    /** 已处理返回 true True when the delegate handled back */
    public abstract boolean onBackPressed();

    public void onSaveInstanceState(Bundle outState) {
    }
}
