/*
 * Base envelope plus a single generic body of type T, readable and writable.
 */
package com.valvalio.healthlady.api.response;

public class SimpleDataResponse<T> extends BaseResponse {
    private T body;

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
