/*
 * Gson response envelope holding a status code, a message, an error flag and a typed payload.
 * ResultErrorObserver treats code 0 as success.
 */
package com.zenvedex.sunk.wifi.frame.net;

import com.google.gson.annotations.SerializedName;

public class Results<T> {

    /**
     *  code值：0成功
     */

    public int code;

    public String msg;

    /**
     * Not read by ResultErrorObserver, which looks only at code.
     */
    public boolean error;

    /**
     * The JSON key "data" fills this field.
     */
    @SerializedName(value = "data")
    public T results;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResults() {
        return results;
    }

    @Override
    public String toString() {
        return "Results{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", error=" + error +
                ", results=" + results +
                '}';
    }
}
