/*
 * Checks that PhoneCheckUtils.getCpuName closes what it opens by counting this process's open
 * descriptors, listed in /proc/self/fd, before and after 100 calls.
 */
package com.zenvedex.sunk.wifi.twmanager.utils.common;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The device checks that read /proc/cpuinfo. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCheckUtilsTest {

    @Test
    public void cpuNameLeavesNoFileOpen() {
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 100; i++) {
            PhoneCheckUtils.getCpuName();
        }
        // A margin of 20 allows unrelated descriptors opened meanwhile, while one leak per call
        // would add 100.
        assertTrue(new File("/proc/self/fd").list().length < open + 20);
    }
}
