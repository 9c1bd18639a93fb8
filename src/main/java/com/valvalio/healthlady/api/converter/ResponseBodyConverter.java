/*
 * Decrypts a response body and builds the declared return value from it. If the decrypted text
 * contains appJson anywhere, the uHeader and response nodes are pulled out of that object. The
 * header's rspCode and rspMsg become the code and message of a SimpleDataResponse, and the
 * response node becomes its body. Any other text is read directly as the declared type. In both
 * cases the body is closed afterwards.
 */
package com.valvalio.healthlady.api.converter;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.SimpleDataResponse;
import com.valvalio.healthlady.api.response.UHeaderBean;
import com.valvalio.healthlady.app.AppContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;

final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final ObjectReader reader;
    private JavaType type;
    private ObjectMapper mapper;

    ResponseBodyConverter(ObjectReader adapter) {
        this.reader = adapter;
    }

    /**
     * Only this constructor sets mapper and type, which the appJson branch of convert uses.
     */
    ResponseBodyConverter(ObjectMapper mapper, ObjectReader adapter, JavaType type) {
        this.reader = adapter;
        this.type = type;
        this.mapper = mapper;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String json = ApiClient.decryptPayload(value.string());
            // This is a plain substring test, so the envelope branch is taken whenever the text
            // appJson appears anywhere in the payload.
            if (json.contains("appJson")) {
                JsonNode jsonNode = ApiClient.getMapper().readTree(json).path("appJson");
                String uJson = jsonNode.path("uHeader").toString();
                String rJson = jsonNode.path("response").toString();

                UHeaderBean header = mapper.readValue(uJson, UHeaderBean.class);
                // A 409 header code also turns on push in the app context before the response is
                // built.
                if (header.getRspCode().equals("409")) {
                    AppContext.getInstance2().setPushEnabled(true);
                }

                SimpleDataResponse response = new SimpleDataResponse();

                // The declared type's first parameter gives the body type. For a return type of
                // SimpleDataResponse<List<Item>> this is List<Item>, and the result is a
                // SimpleDataResponse whatever T is.
                JavaType contained = type.containedType(0);
                // Integer.parseInt throws NumberFormatException for a non-numeric rspCode.
                response.setCode(Integer.parseInt(header.getRspCode()));
                response.setMsg(header.getRspMsg());
                try {
                    response.setBody(mapper.readValue(rJson, contained));
                } catch (Exception e){
                    // If the body can't be parsed, it falls back by raw type: a List gets an empty
                    // list, a Map or AbstractMap gets an empty map, and any other type gets the
                    // empty string.
                    if (contained.getRawClass() == List.class){
                        response.setBody(mapper.readValue("[]", List.class));
                    }else if (contained.getRawClass() == Map.class || contained.getRawClass() == AbstractMap.class){
                        response.setBody(mapper.readValue("{}", Map.class));
                    }else{
                        response.setBody("");
                    }
                }
                return (T) response;
            } else {
                return reader.readValue(json);
            }
        } finally {
            value.close();
        }
    }
}
