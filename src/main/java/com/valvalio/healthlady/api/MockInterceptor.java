/*
 * Answers every HTTP request locally with the text of one JSON asset and never calls
 * chain.proceed, so later interceptors and the network are skipped for any client that installs
 * it.
 */
package com.valvalio.healthlady.api;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public class MockInterceptor implements Interceptor {

    private final String jsonFileName;

    public MockInterceptor(String jsonFileName) {
        this.jsonFileName = jsonFileName;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String responseBody = buildResponse(chain);
        // Status 200 and HTTP/1.0 are fixed; the whole JSON text also becomes the status message,
        // and the original request is attached so the reply pairs with it.
        return new Response.Builder()
                .code(200)
                .message(responseBody)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(ResponseBody.create(MediaType.parse("application/json"), responseBody.getBytes()))
                .addHeader("content-type", "application/json")
                .build();
    }

    private String buildResponse(Chain chain) {
        // every request is answered from the same asset, whatever its path
        chain.request().url().url().getPath();
        String responseString = loadAsset(jsonFileName);
        return responseString;
    }

    private String loadAsset(String fileName) {
        return ApiClient.readAsset(fileName);
    }
}
