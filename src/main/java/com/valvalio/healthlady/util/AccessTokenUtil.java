package com.valvalio.healthlady.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AccessTokenUtil {

    /**
     * URL-encodes the token so it can be appended as a query parameter.
     */
    public static String encode(String token) throws UnsupportedEncodingException {
        return URLEncoder.encode(token, "UTF-8");
    }
}
