/*
 * Gson adapter for Double that turns JSON null and the empty string into 0.0, parses any other
 * string with Double.valueOf and reads numeric tokens directly.
 */
package com.ixrazo.core.http.gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 服务端返回null或""时解析为0，其余按数字解析
 */
public class DoubleDefaultValueAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        // A null Double is written as JSON null.
        out.value(value);
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0.0;
        }
        try {
            if (in.peek() == JsonToken.STRING) {
                String value = in.nextString();
                // A string such as "abc" throws NumberFormatException here. It is rethrown below
                // as JsonSyntaxException, so Gson reports an ordinary parse error.
                return value.isEmpty() ? 0.0 : Double.valueOf(value);
            }
            return in.nextDouble();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
