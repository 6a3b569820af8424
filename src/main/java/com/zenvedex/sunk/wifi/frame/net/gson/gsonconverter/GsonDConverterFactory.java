package com.zenvedex.sunk.wifi.frame.net.gson.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts request bodies to JSON and JSON responses (e.g. Results&lt;T&gt;) to objects with the given Gson.
 */
public class GsonDConverterFactory extends Converter.Factory {

    public static final MediaType MEDIA_TYPE = MediaType.Companion.parse("application/json; charset=UTF-8");

    public final Gson gson;

    private GsonDConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonDConverterFactory create(Gson gson) {
        return new GsonDConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return value -> {
            try {
                JsonReader reader = gson.newJsonReader(value.charStream());
                Object result = adapter.read(reader);
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonParseException("JSON document was not fully consumed.");
                }
                return result;
            } catch (MalformedJsonException | EOFException e) {
                throw new JsonParseException(e);
            } finally {
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return value -> {
            StringWriter out = new StringWriter();
            JsonWriter writer = gson.newJsonWriter(out);
            adapter.write(writer, value);
            writer.close();
            return RequestBody.Companion.create(out.toString(), MEDIA_TYPE);
        };
    }
}
