/*
 * Parcelable model of one Wi-Fi network: names, security details, saved and connected flags,
 * signal level, IP, state and an optional password, plus a live IWifi reference. Parceling copies
 * every field except wifi, so an instance rebuilt from a parcel has wifi null and must be linked
 * again with setWifi if that reference is needed. The read order in the Parcel constructor and the
 * write order in writeToParcel must match field for field.
 */
package com.zenvedex.sunk.wifi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvedex.sunk.wifi.widget.wifi.IWifi;

public class WifiEntity implements Parcelable {

    /**
     * Not written to the parcel; it exists only on the instance it was set on.
     */
    public IWifi wifi;
    public String name;
    public String SSID;
    public boolean isEncrypt;
    public boolean isSaved;
    public boolean isConnected;
    public String encryption;
    public String description;
    public String capabilities;
    public String ip;
    public String state;
    public int level;
    public String bssid;
    public String password;

    /**
     * No-arg constructor for building an entity field by field through the setters; every field
     * starts at its Java default (null, false or 0).
     */
    public WifiEntity(){

    }

    /**
     * Reads 13 values: strings and one int directly, and the three flags as single bytes, where
     * any nonzero byte means true, matching writeToParcel.
     */
    public WifiEntity(Parcel in) {
        name = in.readString();
        SSID = in.readString();
        isEncrypt = in.readByte() != 0;
        isSaved = in.readByte() != 0;
        isConnected = in.readByte() != 0;
        encryption = in.readString();
        description = in.readString();
        capabilities = in.readString();
        ip = in.readString();
        state = in.readString();
        level = in.readInt();
        bssid = in.readString();
        password = in.readString();
    }

    /**
     * Used when reading parcels and Intent extras to recreate instances through the Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Creator<WifiEntity> CREATOR = new Creator<WifiEntity>() {
        @Override
        public WifiEntity createFromParcel(Parcel in) {
            return new WifiEntity(in);
        }

        @Override
        public WifiEntity[] newArray(int size) {
            return new WifiEntity[size];
        }
    };

    public IWifi getWifi() {
        return wifi;
    }

    public void setWifi(IWifi wifi) {
        this.wifi = wifi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(SSID);
        dest.writeByte((byte) (isEncrypt ? 1 : 0));
        dest.writeByte((byte) (isSaved ? 1 : 0));
        dest.writeByte((byte) (isConnected ? 1 : 0));
        dest.writeString(encryption);
        dest.writeString(description);
        dest.writeString(capabilities);
        dest.writeString(ip);
        dest.writeString(state);
        // level is the only int and sits between state and bssid in both methods, so moving it
        // shifts every later value.
        dest.writeInt(level);
        dest.writeString(bssid);
        dest.writeString(password);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // Lists every field including wifi, whose text comes from that object's own toString.
        return "WifiEntity{" +
                "wifi=" + wifi +
                ", name='" + name + '\'' +
                ", SSID='" + SSID + '\'' +
                ", isEncrypt=" + isEncrypt +
                ", isSaved=" + isSaved +
                ", isConnected=" + isConnected +
                ", encryption='" + encryption + '\'' +
                ", description='" + description + '\'' +
                ", capabilities='" + capabilities + '\'' +
                ", ip='" + ip + '\'' +
                ", state='" + state + '\'' +
                ", level=" + level +
                ", bssid='" + bssid + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
