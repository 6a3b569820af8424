/*
 * Serializable holder for one int flag, isRisk, which toString prints as "{isRisk=0}" by default.
 */
package com.zenvedex.sunk.wifi.twmanager.bean;

import java.io.Serializable;

public class RiskBean implements Serializable {
    public int isRisk;

    @Override
    public String toString() {
        return "{" +
                "isRisk=" + isRisk +
                "}";
    }
}
