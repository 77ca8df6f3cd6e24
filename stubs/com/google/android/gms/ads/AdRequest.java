// Google Mobile Ads stand-in: a request that nothing sends.
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String pDeviceId) { return this; }

        public AdRequest build() { return new AdRequest(); }
    }
}
