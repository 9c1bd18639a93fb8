/*
 * Turns a request object into an HTTP body: Jackson writes it to a JSON string,
 * ApiClient.encryptPayload transforms that string, and the result is sent with a JSON UTF-8
 * content type.
 */
package com.valvalio.healthlady.api.converter;

import com.valvalio.healthlady.api.ApiClient;
import com.fasterxml.jackson.databind.ObjectWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import java.io.IOException;

final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final ObjectWriter writer;

    RequestBodyConverter(ObjectWriter writer) {
        this.writer = writer;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        String data = writer.writeValueAsString(value);
        // The body holds the encrypted text, not the JSON produced on the line above.
        data = ApiClient.encryptPayload(data);
        return RequestBody.create(MEDIA_TYPE, data);
    }
}
