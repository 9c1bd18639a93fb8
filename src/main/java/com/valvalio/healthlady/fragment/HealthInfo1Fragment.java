/*
 * Builds a fixed questionnaire of habit and health-problem rows and fills it with any saved
 * answers from the passed map. It shows the rows in a RecyclerView, and getAnswers reads the
 * current choices back. Rows of type 2 carry a key and start with the same hint text. Rows of type
 * 6 are section headings, added unless argument1 is "N". A final type 99 row has empty fields.
 */
package com.valvalio.healthlady.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.GeneralInfoAdapter;
import com.valvalio.healthlady.base.BaseFragment;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.util.FormDataUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HealthInfo1Fragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Key for the saved answer map, set only by newInstanceWithMap.
     */
    private static final String ARG_MAP = "map";
    GeneralInfoAdapter adapter;
    Map<String, String> dataMap;
    private String argument1;
    private String argument2;
    @BindView(R.id.rv_health_info1)
    RecyclerView rvHealthInfo1;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param argument1 Parameter 1.
     * @param argument2 Parameter 2.
     * @return A new instance of fragment HealthInfo1Fragment.
     */
    public static HealthInfo1Fragment newInstance(String argument1, String argument2) {
        HealthInfo1Fragment fragment = new HealthInfo1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, argument1);
        args.putString(ARG_PARAM2, argument2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The map must be Serializable or the cast throws ClassCastException; argument2 stays null in
     * this path.
     */
    public static HealthInfo1Fragment newInstanceWithMap(String argument1, Map<String, String> map) {
        HealthInfo1Fragment fragment = new HealthInfo1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, argument1);
        args.putSerializable(ARG_MAP, (Serializable) map);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);
            // dataMap is null when the fragment was built with newInstance.
            dataMap = (Map<String, String>) getArguments().getSerializable(ARG_MAP);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_info1;
    }

    @Override
    protected void initData() {

        ArrayList<DictItem> data = new ArrayList<>();

        // argument1 must be non-null here; missing arguments would make equals throw.
        if (!argument1.equals("N")) {
            DictItem item = new DictItem("行为习惯", "", null, "", 6, null);
            data.add(item);
        }
        DictItem item1 = new DictItem("吸烟", "请选择", "smoking", "smoking", 2, null);
        data.add(item1);
        DictItem item2 = new DictItem("酗酒", "请选择", "alcoholAbuse", "alcoholAbuse", 2, null);
        data.add(item2);
        DictItem item3 = new DictItem("睡眠", "请选择", "sleep", "sleep", 2, null);
        data.add(item3);
        DictItem item4 = new DictItem("饮食", "请选择", "diet", "diet", 2, null);
        data.add(item4);
        DictItem item5 = new DictItem("运动", "请选择", "sports", "sports", 2, null);
        data.add(item5);

        if (!argument1.equals("N")) {
            DictItem item6 = new DictItem("健康问题", "", null, "", 6, null);
            data.add(item6);
        }

        DictItem item7 = new DictItem("失眠", "请选择", "insomnia", "insomnia", 2, null);
        data.add(item7);
        DictItem item8 = new DictItem("疲乏", "请选择", "fatigue", "fatigue", 2, null);
        data.add(item8);
        DictItem item9 = new DictItem("头痛或头晕", "请选择", "headacheOrDizziness", "headacheOrDizziness", 2, null);
        data.add(item9);
        DictItem item10 = new DictItem("腹痛或腹胀", "请选择", "abdominalPainOrBloating", "abdominalPainOrBloating", 2, null);
        data.add(item10);
        DictItem item11 = new DictItem("便秘", "请选择", "constipation", "constipation", 2, null);
        data.add(item11);

        DictItem item14 = new DictItem("", "", null, "", 99, null);
        data.add(item14);

        rvHealthInfo1.setHasFixedSize(true);
        rvHealthInfo1.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHealthInfo1.setItemAnimator(new DefaultItemAnimator());
        // Saved values are applied before the adapter is created, so it starts with the filled-in
        // list.
        FormDataUtils.setValuesFromMap(dataMap, data);
        adapter = new GeneralInfoAdapter(getActivity(), data);
        rvHealthInfo1.setAdapter(adapter);

    }

    /**
     * Needs initData to have run first, since adapter is only set there.
     */
    public HashMap<String, String> getAnswers() {

        return FormDataUtils.collectFormParams(adapter.getItems(), true);
    }

}
