/*
 * Serializable record pairing a reward title with a time and an amount.
 */
package com.zenvedex.sunk.wifi.entity;

import java.io.Serializable;

public class RewardBean implements Serializable {

    public String title;
    public long time;
    public double amount;
}
