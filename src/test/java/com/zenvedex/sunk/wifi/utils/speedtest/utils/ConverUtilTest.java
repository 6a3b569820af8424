package com.zenvedex.sunk.wifi.utils.speedtest.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The speed-test rules: speed text and units, the dial position, and the bandwidth the rating reads. */
public class ConverUtilTest {

    @Test
    public void speedTextSwitchesUnitAtEachKilo() {
        assertArrayEquals(new String[]{"0.00", "B/s"}, ConverUtil.fomartSpeed(0));
        assertArrayEquals(new String[]{"1023.00", "B/s"}, ConverUtil.fomartSpeed(1023));
        assertArrayEquals(new String[]{"1.00", "KB/s"}, ConverUtil.fomartSpeed(1024));
        assertArrayEquals(new String[]{"1.50", "KB/s"}, ConverUtil.fomartSpeed(1536));
        assertArrayEquals(new String[]{"1.00", "MB/s"}, ConverUtil.fomartSpeed(1024 * 1024));
        assertArrayEquals(new String[]{"2.75", "MB/s"}, ConverUtil.fomartSpeed(2_883_584));
    }

    @Test
    public void dialPositionRisesWithSpeedUpTo100() {
        assertEquals(0, ConverUtil.getSpeedPercent(0));
        assertEquals(0, ConverUtil.getSpeedPercent(-5));
        assertEquals(10, ConverUtil.getSpeedPercent(32 * 1024));
        assertEquals(55, ConverUtil.getSpeedPercent(768 * 1024));
        assertEquals(60, ConverUtil.getSpeedPercent(1024 * 1024));
        assertEquals(100, ConverUtil.getSpeedPercent(20L * 1024 * 1024));
        assertEquals(100, ConverUtil.getSpeedPercent(500L * 1024 * 1024));
    }

    @Test
    public void bandwidthIsWholeMegabits() {
        assertArrayEquals(new String[]{"25", "M"}, ConverUtil.formatSpeed2(26_214_400));
        assertArrayEquals(new String[]{"0", "M"}, ConverUtil.formatSpeed2(100));
        assertArrayEquals(new String[]{"2", "M"}, ConverUtil.formatSpeed2(1_600_000));
    }
}
