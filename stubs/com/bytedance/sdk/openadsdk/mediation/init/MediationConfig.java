// Stands in for com.bytedance.sdk.openadsdk.mediation.init.MediationConfig of the Pangle ad SDK (not
// served by any registry): the mediation settings passed with TTAdConfig. The placeholder SDK mediates
// nothing and only keeps them.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {
    private final boolean https;
    private final boolean openAdnTest;
    private final String opensdkVer;

    MediationConfig(Builder b) {
        https = b.https;
        openAdnTest = b.openAdnTest;
        opensdkVer = b.opensdkVer;
    }

    public static class Builder {
        private boolean https;
        private boolean openAdnTest;
        private String opensdkVer;

        public Builder setHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            this.openAdnTest = openAdnTest;
            return this;
        }

        public Builder setOpensdkVer(String opensdkVer) {
            this.opensdkVer = opensdkVer;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
