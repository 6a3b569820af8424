package com.zenvedex.sunk.wifi.utils;

import java.util.function.Consumer;

/**
 * Null guard: of(value).ifPresent(action) runs the action only for a non-null value.
 */
public class Elvis<T> {

    public final T value;

    private Elvis(T value) {
        this.value = value;
    }

    public static <T> Elvis<T> of(T value) {
        return new Elvis<>(value);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }
}
