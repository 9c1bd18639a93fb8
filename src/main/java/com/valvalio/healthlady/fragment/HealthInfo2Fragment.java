/*
 * Builds a fixed health-condition form and shows it in a RecyclerView. onCreate reads a prefilled
 * value map from the fragment arguments. initData creates the rows, copies the map's values into
 * them and hands them to a GeneralInfoAdapter. collectFormData later reads the edited rows back
 * from that adapter, so it needs initData to have run first.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.adapter.GeneralInfoAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.util.FormDataUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 身体健康详情填写页
 */
public class HealthInfo2Fragment extends BaseFragment {

    /**
     * Argument keys: the two string parameters come from one factory, and ARG_MAP holds the
     * prefilled form values from the other.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_MAP = "map";
    @BindView(R.id.rv_health_info2)
    RecyclerView rvHealthInfo2;
    GeneralInfoAdapter adapter;
    /**
     * Set in onCreate and copied into the rows in initData; stays null when the fragment was built
     * with the two-string factory.
     */
    Map<String, String> map;
    private String param1;
    private String param2;

    public HealthInfo2Fragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HealthInfo2Fragment.
     */
    public static HealthInfo2Fragment newInstance(String param1, String param2) {
        HealthInfo2Fragment fragment = new HealthInfo2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast works for Serializable maps such as HashMap; a map that is not Serializable throws
     * ClassCastException here.
     */
    public static HealthInfo2Fragment newInstance(Map<String, String> map) {
        HealthInfo2Fragment fragment = new HealthInfo2Fragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MAP, (Serializable) map);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
            // getSerializable returns null when ARG_MAP was never put, for example after the
            // two-string factory; the unchecked cast passes that null through.
            map = (Map<String, String>) getArguments().getSerializable(ARG_MAP);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_info2;
    }

    @Override
    protected void initData() {
        // The list order is the display order. A titled row with type 4, such as "三高", comes
        // first, then one or more type-5 rows that share its key and carry the option lists from
        // indexedPairList. For example, chronicDiseases spans one title row and two option rows
        // with four and one options.
        ArrayList<DictItem> items = new ArrayList<DictItem>();

        items.add(new DictItem("三高", "", null,
                "threeHigh", 4, null));
        items.add(new DictItem("", null, "threeHigh",
                "threeHigh", 5, ApiClient.indexedPairList("高血压", "高血脂", "高血糖")));
        items.add(new DictItem("冠心病", "请选择", "coronaryHeartDisease",
                "coronaryHeartDisease", 2, null));
        items.add(new DictItem("慢性病", "", null,
                "chronicDiseases", 4, null));
        items.add(new DictItem("", null, "chronicDiseases",
                "chronicDiseases", 5, ApiClient.indexedPairList("糖尿病", "心肌梗塞", "慢性肝炎", "肺结核")));
        items.add(new DictItem("", null, "chronicDiseases",
                "chronicDiseases", 5, ApiClient.indexedPairList("慢阻肺")));
        items.add(new DictItem("精神疾病", "", "mentalIllness",
                "mentalIllness", 4, null));
        items.add(new DictItem("", null, "mentalIllness",
                "mentalIllness", 5, ApiClient.indexedPairList("焦虑性神经症", "强迫性神经症", "抑郁症")));
        items.add(new DictItem("", null, "mentalIllness",
                "mentalIllness", 5, ApiClient.indexedPairList("抑郁性神经症")));
        items.add(new DictItem("妇科病", "", null,
                "gynecologicalDiseases", 4, null));
        items.add(new DictItem("", null, "gynecologicalDiseases",
                "gynecologicalDiseases", 5, ApiClient.indexedPairList("附件炎", "盆腔炎", "外阴炎", "阴道炎")));
        items.add(new DictItem("", null, "gynecologicalDiseases",
                "gynecologicalDiseases", 5, ApiClient.indexedPairList("宫颈炎", "子宫炎")));
        items.add(new DictItem("恶性肿瘤", "", null,
                "malignantTumors", 4, null));
        items.add(new DictItem("", null, "malignantTumors",
                "malignantTumors", 5, ApiClient.indexedPairList("乳腺癌", "宫颈癌", "肺癌", "胃癌")));
        items.add(new DictItem("", null, "malignantTumors",
                "malignantTumors", 5, ApiClient.indexedPairList("其他")));
        items.add(new DictItem("甲状腺", "请选择", "thyroid",
                "thyroid", 2, null));
        // The only row built with the longer constructor and its extra arguments false, 1, null.
        items.add(new DictItem("其他疾病", "", null,
                "otherDiseases", 1, null, false, 1, null));
        // Closes the list with a type-99 row whose key is empty.
        items.add(new DictItem("", "", null,
                "", 99, null));

        rvHealthInfo2.setHasFixedSize(true);
        rvHealthInfo2.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHealthInfo2.setItemAnimator(new DefaultItemAnimator());

        // Values are copied into the items before the adapter is built, so the first bind shows
        // them.
        FormDataUtils.setValuesFromMap(map, items);
        adapter = new GeneralInfoAdapter(getActivity(), items);
        rvHealthInfo2.setAdapter(adapter);
    }

    /**
     * Reads the adapter's current items, which hold the user's edits. adapter is only set in
     * initData, so this call needs initData to have run.
     */
    public HashMap<String, String> collectFormData() {
        return FormDataUtils.collectFormParams(adapter.getItems(), true);
    }
}
