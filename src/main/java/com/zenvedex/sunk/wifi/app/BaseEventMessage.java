/*
 * Wraps a single string message that can be passed around as an event object.
 */
package com.zenvedex.sunk.wifi.app;

public class BaseEventMessage {
    public String message;

    public BaseEventMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
