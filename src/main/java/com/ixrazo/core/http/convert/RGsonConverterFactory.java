/*
 * Retrofit response converter that reads the whole body into a Gson tree and removes the value
 * field from envelopes whose code is nonzero. It then binds the tree to the declared type with
 * Gson's adapter for that type. Parse failures are logged and become a null result instead of an
 * exception, and the body is closed on every path.
 */
package com.ixrazo.core.http.convert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.ixrazo.core.util.RLogUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 解析服务端返回的{code, msg, value}外层结构：
 * code不为0时value可能与声明的类型不符（如失败时给""），此时丢弃value，只解析code和msg；
 * 返回数据无法解析时返回null，由回调按"无法解析返回数据"处理。
 */
public final class RGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private RGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static RGsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new RGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter comes from the Gson passed to create, so any type adapters registered on
        // that Gson apply while the tree is bound.
        return new ResponseConverter<>(gson.getAdapter(TypeToken.get(type)));
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {

        private final TypeAdapter<T> adapter;

        ResponseConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody body) throws IOException {
            try {
                JsonElement json = JsonParser.parseReader(body.charStream());
                if (json.isJsonObject()) {
                    JsonObject envelope = json.getAsJsonObject();
                    // code缺省、null或""按0算，和IntegerDefaultValueAdapter一致
                    JsonElement code = envelope.get("code");
                    // Object, array or JSON null codes, and a missing key, all give the empty
                    // string, which the next test treats as success.
                    String codeValue = code instanceof JsonPrimitive ? code.getAsString() : "";
                    // Parsing as a double makes "1", 1 and 1.0 all count as failure. A non-numeric
                    // code string throws NumberFormatException, which is caught below. Example:
                    // code "-1" gives -1.0, which is not 0, so value is removed and a failed value
                    // of "" no longer breaks binding.
                    if (!codeValue.isEmpty() && Double.parseDouble(codeValue) != 0) {
                        envelope.remove("value");
                    }
                }
                // A root that is not an object, such as an array or a primitive, is bound as it
                // is, with no envelope check.
                return adapter.fromJsonTree(json);
            } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
                RLogUtil.e("无法解析返回数据：" + e.getMessage());
                return null;
            } finally {
                // Closing here releases the body whether binding succeeded, returned null or threw
                // an IOException.
                body.close();
            }
        }
    }
}
