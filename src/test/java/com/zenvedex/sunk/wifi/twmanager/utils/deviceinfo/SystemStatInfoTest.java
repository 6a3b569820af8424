/*
 * Feeds SystemStatInfo.parseFileInfo a fixed text laid out like the output of stat for a
 * directory, then checks that it fills FileStat's size, permissions, owner and group.
 */
package com.zenvedex.sunk.wifi.twmanager.utils.deviceinfo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The /system facts read from the output of "stat /system". */
public class SystemStatInfoTest {

    @Test
    public void sizePermissionsOwnerAndGroupComeFromTheStatOutput() {
        String output = "  File: /system\n"
                + "  Size: 4096\t Blocks: 8\t IO Blocks: 4096\tdirectory\n"
                + "Device: fd00h/64768d\t Inode: 2\t Links: 21\n"
                + "Access: (0755/drwxr-xr-x)\tUid: (    0/    root)\tGid: (    0/    root)\n"
                + "Access: 2009-01-01 08:00:00.000000000 +0800\n"
                + "Modify: 2009-01-01 08:00:00.000000000 +0800\n"
                + "Change: 2009-01-01 08:00:00.000000000 +0800\n";
        SystemStatInfo.FileStat stat = new SystemStatInfo.FileStat();
        // Two lines start with Access: the first holds (0755/drwxr-xr-x) and the second a time, so
        // the permissions check shows the first one is used.
        SystemStatInfo.parseFileInfo(output, stat);
        assertEquals(4096, stat.size);
        assertEquals("drwxr-xr-x", stat.permissions);
        assertEquals("root", stat.owner);
        assertEquals("root", stat.group);
    }
}
