/*
 * Serializable record of one app's label, package name and id.
 */
package com.zenvedex.sunk.wifi.twmanager.bean;

import java.io.Serializable;

/**
 * <p>应用列表实体类</p>
 */
public class WzaBean implements Serializable {
    public String label;
    public String packageName;
    public String id;

    @Override
    public String toString() {
        // Fields are joined with no separator, as in "{label=ApackageName=b...}".
        return "{" +
                "label=" + label +
                "packageName=" + packageName +
                "id=" + id +
                "}";
    }
}
