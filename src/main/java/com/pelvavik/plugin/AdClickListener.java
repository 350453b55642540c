package com.pelvavik.plugin;

import android.view.View;

/**
 * 广告点击监听器
 * 处理广告视图点击事件，首次点击时上报
 */
public class AdClickListener implements View.OnClickListener {
    public final AdContainerView adBase;

    /**
     * 构造函数
     * @param adBase 广告基础对象
     */
    public AdClickListener(AdContainerView adBase) {
        this.adBase = adBase;
    }

    @Override
    public void onClick(View view) {
        AdContainerView adView = this.adBase;
        if (adView.clickEnabled || adView.forceClickable) {
            if (!adView.clickReported) {
                adView.clickReported = true;
                CommonUtils.getInstance().report(adView.adInfo.clickTrackers);
            }
            AdInteraction interaction = adView.interaction;
            if (interaction != null) {
                View rootView = adView.rootView;
                AdClickCallback adClickListener = interaction.clickListener;
                if (adClickListener != null) {
                    adClickListener.onAdClicked(rootView, interaction.ad);
                }
            }
        }
    }

}
