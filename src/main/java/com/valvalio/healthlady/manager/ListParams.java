/*
 * Process-wide set of list filter and paging values that screens write into directly as public
 * fields. toString prints only the non-empty position fields among the four it checks, one
 * key=value per line. buildParamsJson turns service, price and rank into a JSON string, which it
 * also keeps in paramsJson.
 */
package com.valvalio.healthlady.manager;

import android.text.TextUtils;

import com.valvalio.healthlady.api.ApiClient;
import com.fasterxml.jackson.core.JsonProcessingException;

public class ListParams {

    private static volatile ListParams instance;

    public String singleListPosition;
    public String doubleListLeft;
    public String doubleListRight;
    public String singleGridPosition;
    public int pageIndex;
    public String categoryId;
    public String startTime;
    public String endTime;
    public String areaCode;
    public String cityCode;
    public String serviceCode;
    public String priceRange;
    public String rankOrder;
    public String keyword;
    public String paramsJson;

    private ListParams() {}

    public static ListParams getInstance() {
        // Tested again inside the lock, so two threads that both pass the first check still share
        // one instance.
        if (instance == null) {
            synchronized (ListParams.class) {
                instance = instance == null ? new ListParams() : instance;
            }
        }
        return instance;
    }

    @Override
    public String toString() {
        StringBuilder paramList = new StringBuilder();
        // TextUtils.isEmpty treats null and an empty string alike, so unset fields are skipped.
        // For example, with only doubleListLeft set to 3, the result is "doubleListLeft=3\n".
        if (!TextUtils.isEmpty(singleListPosition)) {
            paramList.append("singleListPosition=").append(singleListPosition).append("\n");
        }
        if (!TextUtils.isEmpty(doubleListLeft)) {
            paramList.append("doubleListLeft=").append(doubleListLeft).append("\n");
        }
        if (!TextUtils.isEmpty(doubleListRight)) {
            paramList.append("doubleListRight=").append(doubleListRight).append("\n");
        }
        if (!TextUtils.isEmpty(singleGridPosition)) {
            paramList.append("singleGridPosition=").append(singleGridPosition).append("\n");
        }
        return paramList.toString();
    }

    public void reset() {
        // Drops the singleton instead of clearing fields. Holders of the old object keep their
        // values, and the next getInstance builds a fresh one with every field at its default.
        instance = null;
    }

    /**
     * 构建筛选项条件
     * @return JSON格式的筛选项参数
     */
    public String buildParamsJson() {
        try {
            // The keys srv, price and rank are passed as alternating key and value entries. On a
            // serialization error, paramsJson keeps and returns its previous value.
            paramsJson = ApiClient.getMapper().writeValueAsString(
                    ApiClient.mapOf(new String[]{"srv", serviceCode,
                            "price", priceRange,
                            "rank", rankOrder}));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return paramsJson;
    }
}
