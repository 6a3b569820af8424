/*
 * Holds a name, an IP address string and an integer type, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the three fields, and the Parcel constructor
 * reads them back in the same order.
 */
package com.zenvedex.sunk.wifi.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device found on the local network. type 1 is this device, 2 the router or another host.
 */
public class CengWangBean implements Parcelable {

    public String name;
    public String wifiIp;
    public int type;

    public CengWangBean() {
    }

    protected CengWangBean(Parcel in) {
        // Read order must match writeToParcel: name, wifiIp, then type; changing one without the
        // other mixes up the fields.
        name = in.readString();
        wifiIp = in.readString();
        type = in.readInt();
    }

    public static final Creator<CengWangBean> CREATOR = new Creator<CengWangBean>() {
        @Override
        public CengWangBean createFromParcel(Parcel in) {
            return new CengWangBean(in);
        }

        @Override
        public CengWangBean[] newArray(int size) {
            return new CengWangBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(wifiIp);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWifiIp() {
        return wifiIp;
    }

    public void setWifiIp(String wifiIp) {
        this.wifiIp = wifiIp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
