// Stand-in for the Pangle ad SDK's mediation configuration (kept, not used by the placeholder ads).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {

    private MediationConfigUserInfoForSegment userInfoForSegment;
    private boolean https;

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        public Builder setHttps(boolean https) {
            config.https = https;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
