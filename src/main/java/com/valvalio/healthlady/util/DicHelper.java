package com.valvalio.healthlady.util;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.DicResponse;
import com.valvalio.healthlady.api.response.bean.Dic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads a dictionary from the server as a DicResponse and lets the user pick one of its items.
 */
public class DicHelper {

    public interface DicLoadCallback {
        void afterLoadEffective(Result result);
    }

    public static class Result {
        /** the loaded dictionary */
        public DicResponse value;
        /** the text and the key of the picked item */
        public String name, key;

        Result(DicResponse value, DicResponse.ItemsBean picked) {
            this.value = value;
            this.name = picked == null ? null : picked.getValue();
            this.key = picked == null ? null : picked.getKey();
        }
    }

    /**
     * Requests the dictionary dicCode; its entries become items of key dicValue and value dicNameCn.
     */
    public static void loadDic(Context context, final String dicCode, final DicLoadCallback callback) {
        ApiClient.getInstance().loadBaseDic(dicCode, new ProgressSubscriber<Map<String, Dic>>(context) {
            @Override
            protected void onSuccess(Map<String, Dic> map) {
                Dic dic = map.get("com.soho.base.dictinary." + dicCode + ".dic");
                if (dic == null || dic.getChis() == null) {
                    ToastUtil.show("字典加载失败");
                    return;
                }
                List<DicResponse.ItemsBean> items = new ArrayList<>();
                for (Dic.ChisBean chi : dic.getChis()) {
                    items.add(new DicResponse.ItemsBean(chi.getDicValue(), chi.getDicNameCn()));
                }
                DicResponse response = new DicResponse();
                response.setItems(items);
                callback.afterLoadEffective(new Result(response, null));
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Shows the loaded items in a picker and reports the picked item through the callback.
     */
    public static void loadDic(Context context, final DicResponse response, String dicCode, int level, final DicLoadCallback callback) {
        showOptionsPicker(context, response, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                callback.afterLoadEffective(new Result(response, response.getItems().get(options1)));
            }
        });
    }

    public static void showPicker(Context context, DicResponse response, Object data, int level, OptionsPickerView.OnOptionsSelectListener listener) {
        showOptionsPicker(context, response, listener);
    }

    /**
     * A one-column picker of the items' values; the listener gets the picked position.
     */
    public static void showOptionsPicker(Context context, DicResponse response, OptionsPickerView.OnOptionsSelectListener listener) {
        ArrayList<String> values = new ArrayList<>();
        for (DicResponse.ItemsBean item : response.getItems()) {
            values.add(item.getValue());
        }
        OptionsPickerView<String> picker = new OptionsPickerView<>(context);
        picker.setPicker(values);
        picker.setTitle("请选择");
        picker.setOnoptionsSelectListener(listener);
        picker.show();
    }
}
