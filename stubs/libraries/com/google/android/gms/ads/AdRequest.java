package com.google.android.gms.ads;

/** Stand-in for the ads SDK's request: it only carries the test devices it was built with. */
public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
