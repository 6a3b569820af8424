package com.zenvedex.sunk.wifi.twmanager.api;

import com.zenvedex.sunk.wifi.frame.net.Results;

/**
 * Server envelope of the twmanager backend: frame.net.Results under the name its API uses. code 0 is
 * success.
 */
public class BaseResponse<T> extends Results<T> {

    public T getData() {
        return results;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
