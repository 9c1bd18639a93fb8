/*
 * Builds the request envelope of the form appJson, holding a uHeader with the bizCode and a
 * request payload. This mirrors the appJson and uHeader layout that ResponseBodyConverter unpacks
 * from responses.
 */
package com.valvalio.healthlady.api.request;

public class DataRequest<T> {
    private AppJsonBean appJson;

    public DataRequest() {
    }

    /**
     * No payload is set, so request stays null. Under the NON_NULL inclusion that
     * JsonConverterFactory sets, it is then left out of the JSON entirely.
     */
    public DataRequest(String bizCode) {
        this.appJson = new AppJsonBean(bizCode);
    }

    public DataRequest(String bizCode, T request) {
        this.appJson = new AppJsonBean(bizCode,request);
    }

    public AppJsonBean getAppJson() {
        return appJson;
    }

    public void setAppJson(AppJsonBean appJson) {
        this.appJson = appJson;
    }

    /**
     * Generic holder pairing the header with the payload. DataRequest stores it as a raw type, so
     * the payload's type is not checked at this level.
     */
    public static class AppJsonBean<T> {
        private UHeaderBean uHeader;
        private T request;

        public AppJsonBean(String bizCode) {
            this.uHeader = new UHeaderBean(bizCode);
        }

        public AppJsonBean(String bizCode, T request) {
            this.uHeader = new UHeaderBean(bizCode);
            this.request= request;
        }

        public T getRequest() {
            return request;
        }

        public void setRequest(T request) {
            this.request = request;
        }

        public UHeaderBean getuHeader() {
            return uHeader;
        }

        public void setuHeader(UHeaderBean uHeader) {
            this.uHeader = uHeader;
        }

        /**
         * This is a non-static inner class, so every header instance belongs to the AppJsonBean
         * that creates it.
         */
        public class UHeaderBean {
            private String bizCode;

            public UHeaderBean(String bizCode) {
                this.bizCode = bizCode;
            }

            public String getBizCode() {
                return bizCode;

            }

            public void setBizCode(String bizCode) {
                this.bizCode = bizCode;
            }
        }
    }
}
