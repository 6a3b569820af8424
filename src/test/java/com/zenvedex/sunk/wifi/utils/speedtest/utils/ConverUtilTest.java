/*
 * Fixes getSpeedPercent's mapping from a speed to a dial position between 0 and 100.
 */
package com.zenvedex.sunk.wifi.utils.speedtest.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The speed test's dial position. */
public class ConverUtilTest {

    @Test
    public void dialPositionRisesWithSpeedUpTo100() {
        assertEquals(0, ConverUtil.getSpeedPercent(0));
        assertEquals(0, ConverUtil.getSpeedPercent(-5));
        assertEquals(10, ConverUtil.getSpeedPercent(32 * 1024));
        // The mapping is not linear: 32×1024 gives 10, 768×1024 gives 55 and 1024×1024 gives 60.
        // 20×1024×1024 already reaches the cap of 100.
        assertEquals(55, ConverUtil.getSpeedPercent(768 * 1024));
        assertEquals(60, ConverUtil.getSpeedPercent(1024 * 1024));
        assertEquals(100, ConverUtil.getSpeedPercent(20L * 1024 * 1024));
        assertEquals(100, ConverUtil.getSpeedPercent(500L * 1024 * 1024));
    }
}
