/*
 * Payment query result: an account string and a list of payment records, each carrying time,
 * price, question type and status as strings. Both levels are Serializable, so the whole result
 * can be passed as one Serializable value.
 */
package com.valvalio.healthlady.api.response;

import java.io.Serializable;
import java.util.List;

public class ExpQuestionPayQueryResponse implements Serializable {
    private String expAccount;
    private List<ExpQuestionPayQueryListBean> expQuestionPayQueryList;

    public String getExpAccount() {
        return expAccount;
    }

    public List<ExpQuestionPayQueryListBean> getExpQuestionPayQueryList() {
        return expQuestionPayQueryList;
    }

    /**
     * All fields here are read-only; with no setters, values come only from deserialization, and a
     * field the source omits stays null.
     */
    public static class ExpQuestionPayQueryListBean implements Serializable {
        private String payTime;
        private String payPriceCn;
        private String payQatypeCn;
        private String payStatusCn;

        public String getPayTime() {
            return payTime;
        }

        public String getPayPriceCn() {
            return payPriceCn;
        }

        public String getPayQatypeCn() {
            return payQatypeCn;
        }

        public String getPayStatusCn() {
            return payStatusCn;
        }
    }
}
