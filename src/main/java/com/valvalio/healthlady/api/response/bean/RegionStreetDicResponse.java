/*
 * Container whose only member is a picker item type holding a key and a value.
 */
package com.valvalio.healthlady.api.response.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class RegionStreetDicResponse {
    public static class ItemsBean implements IPickerViewData {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        /**
         * The picker shows value as each row's label, while key stays out of view.
         */
        public String getPickerViewText() {
            return value;
        }
    }
}
