/*
 * A single Activity that hosts many screens. start puts a delegate's class name in the intent,
 * onCreate creates that delegate by reflection, and each later lifecycle call is passed on to it.
 * Every later callback checks for a null delegate, because onCreate finishes the Activity without
 * one when the class cannot be loaded. The delegate can keep the back key by returning true from
 * onBackPressed.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 插件宿主页面，承载 intent 指定的代理 The plug-in's host Activity; runs the delegate named in its intent
 */
public class PluginActivity extends Activity {
    public ActivityDelegate delegate;

    public static void start(Context context, Class<? extends ActivityDelegate> delegate, Bundle extras) {
        Intent intent = new Intent(context, PluginActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The class name is added after the extras, so a key of the same name in extras is
        // overwritten.
        intent.putExtra(IntentKeys.EXTRA_DELEGATE, delegate.getName());
        if (!(context instanceof Activity)) {
            // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // without it Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Needs a public no-argument constructor. A missing extra, an unknown class or a wrong
            // type all end in the catch, which closes the page.
            this.delegate = (ActivityDelegate) Class.forName(getIntent().getStringExtra(IntentKeys.EXTRA_DELEGATE)).newInstance();
        } catch (Exception e) {
            finish();
            return;
        }
        this.delegate.setActivity(this);
        this.delegate.onBeforeCreate(savedInstanceState, getIntent());
        this.delegate.onAfterCreate(savedInstanceState, getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.delegate != null) {
            this.delegate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.delegate != null) {
            this.delegate.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.delegate != null) {
            this.delegate.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before super.onDestroy, so it still sees a live Activity.
        if (this.delegate != null) {
            this.delegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (this.delegate == null || !this.delegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.delegate != null) {
            this.delegate.onSaveInstanceState(outState);
        }
    }
}
