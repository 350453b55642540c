package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedAdCardView extends AdTemplateView {
    public TextView titleView;
    public TextView descView;

    public LinearLayout bottomBar;
    public ImageView iconView;
    public TextView appTitleView;
    public TextView appDescView;

    public TextAdView developerNameView;

    public LinearLayout rootLayout;
    public FrameLayout mediaContainer;
    public LinearLayout textContainer;

    public FeedAdCardView(Context context, AdSlotConfig config, AdModel model, float density) {
        super(context, config, model, density);
        if (density < 1.0F) {
            mediaScale = 1.0F;
        }
        horizontalRatio = 0.72F;
        verticalRatio = 0.6F;
    }

    @Override
    public View createView(Context context) {
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(createMatchWidthParams());

        mediaContainer = new AdFrameLayout(context, true);
        mediaContainer.setLayoutParams(createMediaParams());

        mediaLayout = createMediaLayout(context, false);
        mediaContainer.addView(mediaLayout);

        textContainer = new LinearLayout(context);
        LinearLayout.LayoutParams textParams = createMatchWidthParams();
        textContainer.setLayoutParams(textParams);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setColors(new int[]{Color.TRANSPARENT, 0x90000000});
        bg.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bg.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        textContainer.setBackground(bg);

        titleView = new TextView(context);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setTextColor(Color.WHITE);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        textContainer.addView(titleView);

        descView = new TextView(context);
        descView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        descView.setTextColor(Color.WHITE);
        descView.setMaxLines(2);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        textContainer.addView(descView);

        mediaContainer.addView(textContainer);

        developerNameView = new TextAdView(context, 2);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        developerNameView.setDeveloperNameLine(false);
        developerNameView.setLineTextType(1);
        TextData data = new AdDataBinder(adData);
        data.maxLength = 20;
        developerNameView.setData(data);
        developerNameView.setGravity(Gravity.CENTER);
        mediaContainer.addView(developerNameView, frameParams);

        FrameLayout.LayoutParams textParamsFrame = (FrameLayout.LayoutParams) textContainer.getLayoutParams();
        textParamsFrame.gravity = Gravity.BOTTOM;
        textContainer.setLayoutParams(textParamsFrame);

        cornerLayout = createCornerLayout(context);
        mediaContainer.addView(cornerLayout);

        rootLayout.addView(mediaContainer);
        // 底部的行动按钮
        bottomBar = new LinearLayout(context);
        bottomBar.setLayoutParams(createMatchWidthParams());
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setVisibility(View.GONE);

        iconView = new ImageView(context);
        iconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomBar.addView(iconView);

        LinearLayout textColumn = new LinearLayout(context);
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        columnParams.weight = 1.0F;
        textColumn.setLayoutParams(columnParams);
        textColumn.setGravity(Gravity.CENTER_VERTICAL);
        textColumn.setOrientation(LinearLayout.VERTICAL);

        appTitleView = new TextView(context);
        appTitleView.setMaxLines(1);
        appTitleView.setEllipsize(TextUtils.TruncateAt.END);
        appTitleView.setTextColor(Color.BLACK);
        appTitleView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textColumn.addView(appTitleView);
        appDescView = new TextView(context);
        appDescView.setMaxLines(2);
        appDescView.setEllipsize(TextUtils.TruncateAt.END);
        appDescView.setTextColor(Color.GRAY);
        appDescView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textColumn.addView(appDescView);
        bottomBar.addView(textColumn);
        actionButton = new TextView(context);
        actionButton.setTextColor(-117146);
        actionButton.getPaint().setFakeBoldText(true);
        actionButton.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomBar.addView(actionButton);


        rootLayout.addView(bottomBar);
        return rootLayout;
    }

    @Override
    public void updateVisibility() {
        bindTexts(titleView, descView, appTitleView, appDescView);
        if ((titleView.getVisibility() == View.GONE) && (descView.getVisibility() == View.GONE)) {
            if (textContainer != null) {
                textContainer.setVisibility(View.GONE);
            }
        }else{
            if (textContainer != null) {
                textContainer.setVisibility(View.VISIBLE);
            }
        }

        bindIcon(iconView);

        if (isWideBanner()) {
            if (bottomBar != null) {
                bottomBar.setVisibility(View.GONE);
            }
        } else if (TextUtils.isEmpty(getInfoDesc())) {
            if (bottomBar != null) {
                bottomBar.setVisibility(View.GONE);
            }
        } else {
            if (bottomBar != null) {
                bottomBar.setVisibility(View.VISIBLE);
            }
            bindActionButton(actionButton);
        }
    }

    @Override
    public void onSizeChanged(int width) {
        if (mediaLayout != null) {
            int mediaWidth = (int) (width * mediaScale);
            ViewGroup.LayoutParams mediaParams = mediaLayout.getLayoutParams();
            mediaParams.width = mediaWidth;
            mediaParams.height = (int) (mediaWidth * 0.5625F);
            mediaLayout.setLayoutParams(mediaParams);
        }
        if (textContainer != null) {
            int padV = (int) (width * 0.02F);
            int padH = (int) (width * 0.03F);
            textContainer.setPadding(padH, padV, padH, padV);
        }
        if (actionButton != null) {
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.03F));
        }
        if (bottomBar != null) {
            int padV = (int) (width * 0.02F);
            bottomBar.setPadding(0, padV, (int) (width * 0.03F), padV);
        }
        if (cornerLayout != null) {
            int iconSize = (int) (width * 0.05F);
            int margin = iconSize / 2;
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
            iconParams.gravity = Gravity.RIGHT;
            iconParams.rightMargin = margin;
            iconParams.topMargin = margin;
            cornerLayout.setLayoutParams(iconParams);
            cornerLayout.addView(createCornerIcon(iconSize));
        }

        if (titleView != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.05F));
        }
        if (descView != null) {
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.03F));
        }
        if (appTitleView != null) {
            appTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.04F));
        }
        if (appDescView != null) {
            appDescView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.03F));
        }
        if (iconView != null) {
            int iconSize = (int) (width * 0.1F);
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            iconParams.width = iconSize;
            iconParams.height = iconSize;
            iconParams.rightMargin = (int) (iconSize * 0.3);
            iconView.setLayoutParams(iconParams);
        }
        if (developerNameView != null) {
            FrameLayout.LayoutParams devParams = (FrameLayout.LayoutParams) developerNameView.getLayoutParams();
            devParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            developerNameView.setLayoutParams(devParams);
            developerNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.016F));
            int pad = (int) (width * 0.012F);
            developerNameView.setPadding(pad, pad, pad, pad);
        }
    }
}
