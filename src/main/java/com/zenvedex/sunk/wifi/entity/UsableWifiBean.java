/*
 * Parcelable holder for a Wi-Fi network's name, SSID and password that can travel inside an Intent
 * or Bundle; CREATOR rebuilds instances from the parcel that writeToParcel produced.
 */
package com.zenvedex.sunk.wifi.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UsableWifiBean implements Parcelable {

    public String password;
    public String ssid;
    public String name;

    /**
     * Reads password, ssid, then name, in exactly the order writeToParcel writes them; reordering
     * one side without the other puts values into the wrong fields.
     */
    public UsableWifiBean(Parcel in) {
        password = in.readString();
        ssid = in.readString();
        name = in.readString();
    }

    public static final Creator<UsableWifiBean> CREATOR = new Creator<UsableWifiBean>() {
        @Override
        public UsableWifiBean createFromParcel(Parcel in) {
            return new UsableWifiBean(in);
        }

        @Override
        public UsableWifiBean[] newArray(int size) {
            return new UsableWifiBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
        dest.writeString(ssid);
        dest.writeString(name);
    }

    public String getPassword() {
        return password;
    }

    public String getSsId() {
        return ssid;
    }

    @Override
    public String toString() {
        return "UsableWifiBean{" +
                "password='" + password + '\'' +
                ", ssid='" + ssid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
