package com.tapadoo.alerter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Alerter banner library (not served by any registry): a plain text banner at the
 * top of the activity's content, removed after its duration.
 */
public class Alerter {
    private final Activity activity;
    private final TextView banner;
    private long duration = 3000;

    private Alerter(Activity activity) {
        this.activity = activity;
        banner = new TextView(activity);
        banner.setPadding(32, 32, 32, 32);
        banner.setTextColor(0xFFFFFFFF);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setText(String text) {
        banner.setText(text);
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setBackgroundColor(int colorRes) {
        banner.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        banner.setOnClickListener(listener);
        return this;
    }

    /**
     * The banner is added to the content frame with no slide-in animation, title or icon, whereas
     * the library shows an animated alert over the window's decor view.
     */
    public TextView show() {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(banner);
            }
        }, duration);
        return banner;
    }
}
