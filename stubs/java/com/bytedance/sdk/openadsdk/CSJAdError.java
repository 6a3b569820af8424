// Stand-in for the Pangle ad SDK's load/render error (the placeholder ads never fail).
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    public String getMsg() {
        return null;
    }
}
