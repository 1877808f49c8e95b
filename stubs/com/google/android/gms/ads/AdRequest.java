package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (the ad service is not rebuilt): it only carries the
 * test devices it was built with.
 */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String testDevice;

    private AdRequest(String testDevice) {
        this.testDevice = testDevice;
    }

    @Override
    public String toString() {
        return "AdRequest(testDevice=" + testDevice + ")";
    }

    public static final class Builder {
        private String testDevice;

        public Builder addTestDevice(String deviceId) {
            testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevice);
        }
    }
}
