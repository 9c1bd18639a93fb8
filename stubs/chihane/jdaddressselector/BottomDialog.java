// Stand-in for JDAddressSelector 1.1.x (chihane.jdaddressselector): picks province, city and county level by level
// from a small built-in table (no streets), then reports them.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps through province, city and county from a fixed table in a plain list, one click per level,
 * then reports the three picks; unlike the library, it never offers a street level.
 */
public class BottomDialog extends Dialog {
    /** Each row: province, then per city "city:county,county,...". */
    private static final String[][] DATA = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区"},
            {"上海市", "上海市:黄浦区,徐汇区,浦东新区"},
            {"广东省", "广州市:越秀区,天河区,海珠区", "深圳市:福田区,南山区,宝安区"},
            {"四川省", "成都市:锦江区,武侯区,金牛区", "绵阳市:涪城区,游仙区"},
    };

    private final ListView list;
    private OnAddressSelectedListener listener;
    private Province province;
    private City city;
    private String[] cities;

    public BottomDialog(Context context) {
        super(context);
        list = new ListView(context);
        setContentView(list);
        List<String> provinces = new ArrayList<>();
        for (String[] row : DATA)
            provinces.add(row[0]);
        showLevel(provinces);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = (String) parent.getItemAtPosition(position);
            List<String> next = new ArrayList<>();
            if (province == null) {
                province = new Province();
                province.name = name;
                cities = DATA[position];
                for (int i = 1; i < cities.length; i++)
                    next.add(cities[i].split(":")[0]);
            } else if (city == null) {
                city = new City();
                city.name = name;
                for (String county : cities[position + 1].split(":")[1].split(","))
                    next.add(county);
            } else {
                County county = new County();
                county.name = name;
                if (listener != null)
                    listener.onAddressSelected(province, city, county, null);
                return;
            }
            showLevel(next);
        });
    }

    private void showLevel(List<String> names) {
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }
}
