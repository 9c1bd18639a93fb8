/*
 * Builds the Retrofit converters that turn Java values into request bodies or strings, and
 * response bodies back into Java values, all through one Jackson ObjectMapper. The factory
 * prepares the mapper once. For each declared type Retrofit asks about, it makes a typed reader or
 * writer and wraps it in a converter from this package. The request and string converters
 * serialize to JSON and then pass the text through ApiClient.encryptPayload. The response
 * converter decrypts the body first and then unpacks it.
 */
package com.valvalio.healthlady.api.converter;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a new {@link ObjectMapper} for conversion.
     */
    public static JsonConverterFactory create() {
        return create(new ObjectMapper());
    }

    /**
     * Create an instance using {@code mapper} for conversion. Encoding to JSON will use UTF-8.
     */
    public static JsonConverterFactory create(ObjectMapper mapper) {
        return new JsonConverterFactory(mapper);
    }

    /**
     * Every converter this factory creates shares this mapper, configured as the constructor does.
     */
    private final ObjectMapper mapper;

    private JsonConverterFactory(ObjectMapper mapper) {
        if (mapper == null) throw new NullPointerException("mapper == null");
        this.mapper = mapper;
        // The passed mapper itself is changed, not a copy. Private fields are serialized without
        // getters, unknown JSON properties are ignored on reading, and null fields are left out of
        // output, so a null request field disappears from the JSON.
        mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The mapper and the declared type are handed on as well, because the appJson branch of
        // ResponseBodyConverter reads the type's first type parameter and parses with the mapper
        // directly.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectReader reader = mapper.reader(javaType);
        return new ResponseBodyConverter<>(mapper, reader, javaType);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        // writerWithType serializes by the declared parameter type rather than the runtime class
        // of the argument.
        ObjectWriter writer = mapper.writerWithType(javaType);
        return new RequestBodyConverter<>(writer);
    }

    @Override
    public Converter<?, String> stringConverter(Type type,
                                                Annotation[] annotations,
                                                Retrofit retrofit) {
        // Retrofit uses string converters for parameters such as @Query, @Path, @Field and
        // @Header. Because one is returned for every type, even a plain String argument abc
        // becomes the JSON text "abc", quotes included, and is then encrypted.
        JavaType javaType = mapper.getTypeFactory().constructType(type);
        ObjectWriter writer = mapper.writerWithType(javaType);
        return new StringRequestBodyConverter<>(writer);
    }
}
