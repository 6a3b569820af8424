// Stand-in for the Pangle ad SDK's mediation user segment info.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {

    public void setChannel(String channel) {
    }
}
