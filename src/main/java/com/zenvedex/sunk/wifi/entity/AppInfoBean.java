/*
 * Serializable record of one installed app: label, version name, package name, an install time, a
 * size value, icon, third-party flag and check flag.
 */
package com.zenvedex.sunk.wifi.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppInfoBean implements Serializable {

    public String appName;//app名
    public String appVersion;//版本名称
    public String appPackageName;//包名
    public long appTime;//安装时间
    public long appSize;//占用流量
    public Drawable appIcon;
    public boolean isThird;//是否第三方安装
    public boolean check;
}
