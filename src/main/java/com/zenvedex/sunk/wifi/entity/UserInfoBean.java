package com.zenvedex.sunk.wifi.entity;

/**
 * The "data" of a phone login (bindMobileByCode): the session token, the user id and the bound
 * phone number.
 */
public class UserInfoBean {

    public String token;
    public String id;
    public String phone;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
