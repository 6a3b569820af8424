package com.zenvedex.sunk.wifi.utils;

import com.google.gson.Gson;

public class JsonUtils {

    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
