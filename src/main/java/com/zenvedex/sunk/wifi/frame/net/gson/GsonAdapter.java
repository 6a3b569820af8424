package com.zenvedex.sunk.wifi.frame.net.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.function.Function;

/**
 * Gson whose int/long/double fields accept null and "" (left at the default value).
 */
public class GsonAdapter {

    public static Gson buildGson() {
        TypeAdapter<Integer> intAdapter = tolerant(BigDecimal::intValue);
        TypeAdapter<Long> longAdapter = tolerant(BigDecimal::longValue);
        TypeAdapter<Double> doubleAdapter = tolerant(BigDecimal::doubleValue);
        return new GsonBuilder()
                .registerTypeAdapter(int.class, intAdapter)
                .registerTypeAdapter(Integer.class, intAdapter)
                .registerTypeAdapter(long.class, longAdapter)
                .registerTypeAdapter(Long.class, longAdapter)
                .registerTypeAdapter(double.class, doubleAdapter)
                .registerTypeAdapter(Double.class, doubleAdapter)
                .create();
    }

    /**
     * Reads a number or a numeric string; null and "" give null, which Gson skips for primitive fields.
     */
    public static <T extends Number> TypeAdapter<T> tolerant(Function<BigDecimal, T> convert) {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                out.value(value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                String value = in.nextString().trim();
                if (value.isEmpty()) {
                    return null;
                }
                try {
                    return convert.apply(new BigDecimal(value));
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        };
    }
}
