/*
 * Shows disease-type dictionary entries, each row with a name and an image whose location is built
 * from the entry's dicDesc.
 */
package com.valvalio.healthlady.adapter;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DiseaseTypeAdapter extends BaseQuickAdapter<Dic.ChisBean, AutoViewHolder> {

    public DiseaseTypeAdapter(List<Dic.ChisBean> data) {
        super(R.layout.item_health_disease_type, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, Dic.ChisBean item) {
        bindDiseaseType(helper, item);
    }

    /**
     * 给每一项绑定数据
     */
    protected void bindDiseaseType(AutoViewHolder h, Dic.ChisBean t) {
        // Turns each literal backslash-n pair in the name into a real line break, so names from
        // the data can span two lines.
        h.setText(R.id.tv_disease_type_name, t.getDicNameCn().replace("\\n", "\n"));
        ((SimpleDraweeView) h.getView(R.id.sdv_img)).setImageURI(ApiClient.downloadUrl(t.getDicDesc()));
    }

}
