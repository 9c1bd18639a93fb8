/*
 * Lets Retrofit read and send bodies declared as String; for any other type both methods return
 * null, leaving it to the next registered converter factory.
 */
package com.valvalio.healthlady.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class StringConverterFactory extends Converter.Factory {

    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return String.class.equals(type)
                ? new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                // string() reads the whole body into memory and closes it.
                return value.string();
            }
        }
                : null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return String.class.equals(type)
                ? new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) throws IOException {
                // With no charset in text/plain, OkHttp encodes the value as UTF-8 and appends
                // that charset to the content type.
                return RequestBody.create(TEXT_PLAIN, value);
            }
        }
                : null;
    }
}
