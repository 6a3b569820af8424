/*
 * Serializable record of one sensor's name, type, vendor, version, maximum range, power and
 * resolution.
 */
package com.zenvedex.sunk.wifi.twmanager.bean;

import java.io.Serializable;

/**
 * <p>传感器实体类</p>
 */
public class SensorBean implements Serializable {
    public String name;
    public int type;
    public String vendor;
    public int version;
    public float maximumRange;
    public float power;
    public float resolution;

    @Override
    public String toString() {
        // Fields are joined with no separator between them, so name "A" and type 1 print as
        // "{name=Atype=1vendor=...}".
        return "{" +
                "name=" + name +
                "type=" + type +
                "vendor=" + vendor +
                "version=" + version +
                "maximumRange=" + maximumRange +
                "power=" + power +
                "resolution=" + resolution +
                "}";
    }
}
