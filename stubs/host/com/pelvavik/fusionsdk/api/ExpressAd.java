// Stand-in for the host SDK's native express (template) ad handle.
package com.pelvavik.fusionsdk.api;

import android.view.View;

public interface ExpressAd {
    View getExpressAdView();

    void render();

    void setExpressInteractionListener(ExpressInteractionListener listener);

    void destroy();

    interface ExpressInteractionListener {
        void onAdShow(View view);

        void onAdClicked(View view);

        void onAdClose();

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, int code, String message);
    }
}
