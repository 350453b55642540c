package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class NativeAdView extends BaseAdView {
	public static final int DEFAULT_STYLE = 0;

	public AdData adData;
	public FrameLayout container;
	public ImageView imageView;
	public TextAdView titleView;
	public boolean clickable;
	public AttachCallback attachCallback;
	public Renderer renderer;

	public NativeAdView(Context context, AdSlotConfig adSlot, AdModel adModel) {
		super(context, adModel, adSlot, false);
		adData = adSlot.getAdData();
		adData.setStyle(105);
		clickable = CommonUtils.isClickable(adModel.getConfig(), adData);
		container = new FrameLayout(viewContext);
		container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		imageView = new ImageView(viewContext);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(imageView);
		TextAdView title = createTitleView();
		titleView = title;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		title.setGravity(Gravity.CENTER);
		container.addView(title, params);
		addView(container);
	}

	public final TextAdView createTitleView() {
		TextAdView titleView = new TextAdView(viewContext, 2);
		titleView.setDeveloperNameLine(false);
		titleView.setLineTextType(1);
		AdDataBinder adDataBinder = new AdDataBinder(adData);
		adDataBinder.maxLength = 20;
		titleView.setData(adDataBinder);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(4.0f);
		return titleView;
	}

	@Override
	public void setViewInteractionListener(ViewInteractionListener listener) {
		super.setViewInteractionListener(listener);
		String imagePath = CommonUtils.getImageUrl(adData);
		ImageLoader imageLoader = new ImageLoader();
		imageLoader.url = imagePath;
		imageLoader.listener = new ClickableImageListener(this);
		imageLoader.into(imageView);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (attachCallback != null) {
			attachCallback.onAttached();
		}
	}
}
