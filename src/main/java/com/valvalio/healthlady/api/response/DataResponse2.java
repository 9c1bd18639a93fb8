/*
 * Extends the base envelope with a read-only properties payload of type P.
 */
package com.valvalio.healthlady.api.response;

public class DataResponse2<L, P> extends BaseResponse {
    private P properties;

    public P getProperties() {
        return properties;
    }
}
