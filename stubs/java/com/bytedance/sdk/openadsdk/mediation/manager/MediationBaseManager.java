// Stand-in for the Pangle ad SDK's per-ad mediation manager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    /** true while the ad is loaded and not yet shown */
    boolean isReady();

    /** info of the shown ad; null before it is shown */
    MediationAdEcpmInfo getShowEcpm();
}
