/*
 * Turns a value into a string by writing it as JSON and passing the result through
 * ApiClient.encryptPayload, so the returned string is the encrypted text.
 */
package com.valvalio.healthlady.api.converter;

import com.valvalio.healthlady.api.ApiClient;
import com.fasterxml.jackson.databind.ObjectWriter;

import retrofit2.Converter;

import java.io.IOException;

final class StringRequestBodyConverter<T> implements Converter<T, String> {
    private final ObjectWriter writer;

    StringRequestBodyConverter(ObjectWriter writer) {
        this.writer = writer;
    }

    @Override
    public String convert(T value) throws IOException {
        String data = this.writer.writeValueAsString(value);
        return ApiClient.encryptPayload(data);
    }
}
