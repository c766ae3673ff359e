package com.danielstone.materialaboutlibrary.model;

import android.graphics.drawable.Drawable;

/** Stand-in for material-about-library's action item: text, optional sub-text, icon and click. */
public class MaterialAboutActionItem {
    public interface OnClickListener {
        void onClick();
    }

    public final String text;
    public final String subText;
    public final Drawable icon;
    public final int iconRes;
    public final OnClickListener onClickListener;

    private MaterialAboutActionItem(Builder builder) {
        text = builder.text;
        subText = builder.subText;
        icon = builder.icon;
        iconRes = builder.iconRes;
        onClickListener = builder.onClickListener;
    }

    public static class Builder {
        private String text;
        private String subText;
        private Drawable icon;
        private int iconRes;
        private OnClickListener onClickListener;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder subText(String subText) {
            this.subText = subText;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder icon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
