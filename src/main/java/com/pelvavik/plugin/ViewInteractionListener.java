package com.pelvavik.plugin;

/**
 * 视图交互监听 View interaction listener
 */
public interface ViewInteractionListener {
    /**
     * onInteraction follows a click on the ad view.
     */
    void onInteraction();

    void onSkipClicked();
}
