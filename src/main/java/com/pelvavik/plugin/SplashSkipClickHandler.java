package com.pelvavik.plugin;

import android.view.View;

public class SplashSkipClickHandler extends AdViewClickHandler {
    public final SplashView splashView;

    public SplashSkipClickHandler(SplashView splashView, AdData adData, int clickArea) {
        super(adData, clickArea);
        this.splashView = splashView;
    }

    @Override
    public void onViewClick(View view) {
        SplashView splash = this.splashView;
        ViewInteractionListener viewInteractionListener = splash.getSplashViewInteractionListener();
        if (viewInteractionListener != null) {
            viewInteractionListener.onSkipClicked();
        }
        splash.close();
    }
}
