package io.github.tslamic.prem;

import android.app.Activity;

/** Stand-in for the billing library's builder: it hands the SKU and listener to Premiumer. */
public class PremiumerBuilder {
    private String sku;
    private PremiumerListener listener;

    public static PremiumerBuilder with(Activity activity) {
        return new PremiumerBuilder();
    }

    public PremiumerBuilder sku(String sku) {
        this.sku = sku;
        return this;
    }

    public PremiumerBuilder listener(PremiumerListener listener) {
        this.listener = listener;
        return this;
    }

    public Premiumer build() {
        return new Premiumer(sku, listener);
    }
}
