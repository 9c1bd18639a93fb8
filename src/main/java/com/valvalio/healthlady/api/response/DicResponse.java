/*
 * Dictionary response: a list of key/value items. Each item also serves as a picker-view entry and
 * carries a selection flag for list screens. Both getText and getPickerViewText return value, so
 * value is the shown text everywhere.
 */
package com.valvalio.healthlady.api.response;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.io.Serializable;
import java.util.List;

public class DicResponse {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements IPickerViewData, Serializable {
        private String key;
        private String value;
        /**
         * Selection state kept on the client; it starts false and changes only through setSelectd.
         */
        private boolean selectd;

        public ItemsBean(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public boolean getSelectd() {
            return selectd;
        }

        public void setSelectd(boolean selectd) {
            this.selectd = selectd;
        }

        public String getText() {
            return value;
        }

        /**
         * The picker library calls this to label each row, so the row shows value, not key.
         */
        public String getPickerViewText() {
            return value;
        }
    }
}
