/*
 * Turns a list of InfoGroup sections, each holding InfoItem rows, into an expandable list for
 * viewing and editing a user's profile. getGroupView draws the section headers, and getChildView
 * picks a row layout from each item's type and writes edits and picker choices back into the same
 * InfoItem objects. The region and street pickers share adapter state: regionCodes, the cached
 * city and district lists, the preselection indices and streetCode. Picking a region replaces
 * regionCodes, clears streetCode and refetches streets through loadStreets, so a street should be
 * chosen after the region. buildRequestParams later reads the items and that shared state into one
 * parameter map, and deleteUserItem removes a group 1 row once the server replies.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.DicResponse;
import com.valvalio.healthlady.api.response.bean.RegionStreetDicResponse;
import com.valvalio.healthlady.model.InfoGroup;
import com.valvalio.healthlady.model.InfoItem;
import com.valvalio.healthlady.model.Region;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DicHelper;
import com.valvalio.healthlady.util.ToastUtil;
import com.valvalio.healthlady.util.UiUtil;
import com.valvalio.healthlady.views.SwipeDragLayout;
import com.bigkoo.pickerview.OptionsPickerView;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.AutoTransition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我->个人信息 页面 adapter
 */
public class UserInfoAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, build pickers and create each ProgressSubscriber.
     */
    Context context;
    /**
     * Group 0 holds the rows that the region and street pickers write into, and group 1 holds the
     * deletable rows; several methods index groups 0 and 1 directly.
     */
    List<InfoGroup> groups;

    /**
     * Read at positions 0, 1 and 2 as province, city and district codes by loadRegionLists,
     * loadStreets and buildRequestParams; each city pick replaces it with a new three-element
     * array.
     */
    String[] regionCodes;       //个人当前所在地码表

    /**
     * The list reference is stored as given, so every edit made here changes the caller's
     * InfoGroup and InfoItem objects.
     */
    public UserInfoAdapter(Context context, List<InfoGroup> groups, String userId, String[] regionCodes) {
        this.context = context;
        this.groups = groups;
        this.userId = userId;
        this.regionCodes = regionCodes;
    }

    @Override
    public int getGroupCount() {
        // A null list is shown as an empty list instead of failing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose items are null is counted as having no children.
        return groups.get(groupPosition).getItems() == null ? 0 : groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null, not an exception, when the group has no item list.
        return groups.get(groupPosition).getItems() == null ? null : groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they change when rows move.
        return groupPosition;
    }

    @Override
    public int getGroupTypeCount() {
        // Must equal the number of distinct values getGroupType returns, 0 and 1.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Group 1 sets its own button text, so its views are not reused for group 0.
        return groupPosition == 1 ? 1 : 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Same as for groups: a position, not an identity of the item.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Positions shift when deleteUserItem removes a row, so ids cannot be stable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A header view is inflated once and its holder is kept in the tag; AutoUtils scales the
        // new view once, so recycled views are not scaled again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_info_group, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        if (groups != null) {
            // The top divider is hidden only above the first section.
            if (groupPosition == 0) {
                holder.group_lin_top.setVisibility(View.GONE);
            } else {
                holder.group_lin_top.setVisibility(View.VISIBLE);
            }

            // The hint follows the group's own flag, which refreshAddState keeps up to date for
            // group 1.
            if (groups.get(groupPosition).isShowHint()) {
                holder.tvHint.setVisibility(View.VISIBLE);
            } else {
                holder.tvHint.setVisibility(View.GONE);
            }

            holder.tvName.setText(groups.get(groupPosition).getName());
            holder.ivImage.setBackgroundResource(groups.get(groupPosition).getImageRes());

            // Only groups with rows animate and turn the arrow: 0 degrees when expanded, 180 when
            // collapsed; beginDelayedTransition animates the layout changes made during this bind.
            if (groups.get(groupPosition).getItems().size() != 0) {
                TransitionManager.beginDelayedTransition(holder.llBg, new AutoTransition());
                holder.ivArrowBig.setRotation(isExpanded ? 0 : 180);
            }

            //第一组：展开时显示底部按钮
            if (groupPosition == 0) {
                if (isExpanded) {
                    holder.tvSave.setVisibility(View.VISIBLE);
                } else {
                    holder.tvSave.setVisibility(View.GONE);
                }
            }

            //第二组：底部 添加按钮
            if (groupPosition == 1) {
                // When group 1 has no rows, its button stays visible even while collapsed, so the
                // first entry can be added; otherwise it follows expansion like group 0.
                holder.tvSave.setText("添加");
                if (groups.get(1).getItems().size() == 0) {
                    holder.tvSave.setVisibility(View.VISIBLE);
                } else {
                    if (isExpanded) {
                        holder.tvSave.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvSave.setVisibility(View.GONE);
                    }
                }
            }

            // A new listener replaces whatever a recycled header carried.
            holder.tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row layout holds three containers: llBg for key and value, rlBg2 for a button and
        // sdlBg3 for a swipe row. Each type shows one container and hides the others, because a
        // recycled view may still show another type's container.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_info_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (groups != null) {
            final List<InfoItem> items = groups.get(groupPosition).getItems();
            switch (items.get(childPosition).getType()) {

                case 1: // edittext
                    holder.llBg.setVisibility(View.VISIBLE);
                    holder.rlBg2.setVisibility(View.GONE);
                    holder.sdlBg3.setVisibility(View.GONE);
                    holder.ivArrowSmall.setVisibility(View.GONE);
                    holder.tvValue.setVisibility(View.GONE);

                    holder.etValue.setVisibility(View.VISIBLE);//edittext
                    // The divider under a row is hidden when the next item is a type 99 separator,
                    // which draws its own line.
                    if (childPosition + 1 < items.size()) {
                        if (items.get(childPosition + 1).getType() != 99) {
                            holder.lin.setVisibility(View.VISIBLE);
                        } else {
                            holder.lin.setVisibility(View.GONE);
                        }
                    }

                    // 'dob' is entered as an age in years: numeric keyboard, at most two digits,
                    // so 0 to 99. buildRequestParams turns it into a date with
                    // DateUtil.getDateYearsAgo.
                    if (items.get(childPosition).getParamKey().equals("dob")) {
                        // Both branches set the input type and filters because a recycled EditText
                        // may still carry the settings of another row, such as dob's two-digit
                        // limit.
                        holder.etValue.setInputType(InputType.TYPE_CLASS_NUMBER);//数字键盘
                        holder.etValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});//2位数

                    } else {
                        holder.etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        // An empty filter array removes any length limit left by a dob row.
                        holder.etValue.setFilters(new InputFilter[0]);
                    }

                    holder.tvKey.setText(items.get(childPosition).getLabel());
                    // The watcher is kept in the EditText's tag and removed before setText;
                    // otherwise loading this row's text would fire the old row's watcher and write
                    // this value into another item, and watchers would pile up on reuse.
                    if (holder.etValue.getTag() instanceof TextWatcher) {
                        holder.etValue.removeTextChangedListener((TextWatcher) holder.etValue.getTag());
                    }
                    // The text is set before the new watcher is attached, so loading a value does
                    // not count as an edit.
                    holder.etValue.setText(items.get(childPosition).getValue());
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every keystroke is stored in the item at once; buildRequestParams
                            // reads these values later.
                            items.get(childPosition).setValue(s.toString());
                        }
                    };
                    holder.etValue.addTextChangedListener(watcher);
                    holder.etValue.setTag(watcher);
                    break;

                case 5: // textview，无箭头
                // Types 5 and 2 share the layout and differ only in whether the right-hand area
                // and arrow are shown.
                case 2: // textview可点击，有箭头
                    holder.llBg.setVisibility(View.VISIBLE);
                    holder.rlBg2.setVisibility(View.GONE);
                    holder.sdlBg3.setVisibility(View.GONE);
                    holder.tvValue.setVisibility(View.VISIBLE);

                    holder.etValue.setVisibility(View.GONE);
                    if (childPosition + 1 < items.size()) {
                        if (items.get(childPosition + 1).getType() != 99) {
                            holder.lin.setVisibility(View.VISIBLE);
                        } else {
                            holder.lin.setVisibility(View.GONE);
                        }
                    }
                    holder.tvKey.setText(items.get(childPosition).getLabel());
                    holder.tvValue.setText(items.get(childPosition).getValue());

                    if (items.get(childPosition).getType() == 2) {//textview可点击,有箭头
                        holder.llRight.setVisibility(View.VISIBLE);
                        holder.ivArrowSmall.setVisibility(View.VISIBLE);
                    } else if (items.get(childPosition).getType() == 5) {//无箭头
                        holder.llRight.setVisibility(View.GONE);
                        holder.ivArrowSmall.setVisibility(View.GONE);
                    }

                    // The listener is also set for type 5, but llRight is hidden there, so only
                    // type 2 rows open the dictionary picker; the item's data must be a
                    // DicResponse.
                    holder.llRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showDicPicker((DicResponse) items.get(childPosition).getData(), items, childPosition, holder, false);


                        }
                    });

                    break;
                case 6: // 地区/街道选择，有箭头
                    holder.llBg.setVisibility(View.VISIBLE);
                    holder.rlBg2.setVisibility(View.GONE);
                    holder.sdlBg3.setVisibility(View.GONE);
                    holder.tvValue.setVisibility(View.VISIBLE);

                    holder.etValue.setVisibility(View.GONE);
                    if (childPosition + 1 < items.size()) {
                        if (items.get(childPosition + 1).getType() != 99) {
                            holder.lin.setVisibility(View.VISIBLE);
                        } else {
                            holder.lin.setVisibility(View.GONE);
                        }
                    }
                    holder.tvKey.setText(items.get(childPosition).getLabel());
                    holder.tvValue.setText(items.get(childPosition).getValue());
                    holder.llRight.setVisibility(View.VISIBLE);
                    holder.ivArrowSmall.setVisibility(View.VISIBLE);

                    holder.llRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item's paramKey picks the picker and decides how its data is
                            // cast: a tree of Region objects or a list of street entries.
                            String paramKey = items.get(childPosition).getParamKey();
                            // Both pickers write their result to group 0 at childPosition, so
                            // region and street rows are expected to be in group 0.
                            if (paramKey.equals("province|city|district")) {
                                //加载城市
                                showCityPicker((ArrayList<Region>) items.get(childPosition).getData(), childPosition);
                            } else if (paramKey.equals("street")) {
                                //加载街道
                                showStreetPicker((ArrayList<RegionStreetDicResponse.ItemsBean>) items.get(childPosition).getData(), childPosition);
                            }
                        }
                    });

                    break;

                case 4: // 按钮
                case 3: // 按钮
                    // Button rows show only rlBg2, with the item's value as the label.
                    holder.llBg.setVisibility(View.GONE);
                    holder.rlBg2.setVisibility(View.VISIBLE);
                    holder.sdlBg3.setVisibility(View.GONE);

                    holder.btn.setText(items.get(childPosition).getValue());
                    holder.btn.setBackgroundResource(R.color.oranage1_btn_color);

                    // A new listener replaces whatever a recycled button carried.
                    holder.btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    break;

                // deleteUserItem reads and removes from group 1 at childPosition, so swipe rows
                // are expected to be in group 1.
                case 7:  // 可侧滑删除的条目
                    holder.llBg.setVisibility(View.GONE);
                    holder.rlBg2.setVisibility(View.GONE);
                    holder.sdlBg3.setVisibility(View.VISIBLE);

                    if (childPosition + 1 < items.size()) {
                        if (items.get(childPosition + 1).getType() != 99) {
                            holder.lin.setVisibility(View.VISIBLE);
                        } else {
                            holder.lin.setVisibility(View.GONE);
                        }
                    }

                    holder.tvKey3.setText(items.get(childPosition).getLabel());
                    holder.tvValue3.setText(items.get(childPosition).getValue());

                    holder.ivTrash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row stays on screen until the server confirms the delete.
                            deleteUserItem(childPosition);
                        }
                    });
                    break;


                // A separator hides all three containers, so only the divider remains, and even
                // that is hidden for the group's last child.
                case 99: // 分隔线
                    holder.llBg.setVisibility(View.GONE);
                    holder.rlBg2.setVisibility(View.GONE);
                    holder.sdlBg3.setVisibility(View.GONE);
                    if (isLastChild) {
                        holder.lin.setVisibility(View.GONE);
                    } else {
                        holder.lin.setVisibility(View.VISIBLE);
                    }

                    break;
            }
        }
        return convertView;
    }



    /**
     * Group 1's hint is shown only when it has no rows; after the last row is deleted the size is
     * 0 and the hint returns.
     */
    final void refreshAddState() {
        if (groups.get(1).getItems().size() > 0) {
            groups.get(1).setShowHint(false);
        } else {
            groups.get(1).setShowHint(true);
        }
    }

    //Global Picker for region code and street code
    private OptionsPickerView pickerView;
    /**
     * Preselection positions for the pickers; the region ones are filled from regionCodes when
     * loadRegionLists first builds its lists.
     */
    int provinceIndex = 0, cityIndex = 0, districtIndex = 0, streetIndex = 0;
    String userId = "";
    /**
     * Key of the chosen street. It is null until a street is picked and again after every region
     * pick; buildRequestParams sends a street only when it is not null.
     */
    String streetCode = null;
    /**
     * cityLists.get(p) holds the cities of province p, and districtLists.get(p).get(c) holds the
     * districts of city c in that province; both follow the order of the province list.
     */
    ArrayList<ArrayList<Region>> cityLists = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<Region>>> districtLists = new ArrayList<>();
    Boolean regionsLoaded = false;
    DicResponse dicResponse = null;
    /**
     * Set by buildRequestParams from the personName row.
     */
    String personName = "";

    /**
     * Builds a new three-column picker over the province list and the cached city and district
     * lists, preselects the saved positions and, on selection, updates regionCodes, the row text
     * and the streets.
     */
    final void showCityPicker(final ArrayList<Region> regions, final int itemIndex) {
        loadRegionLists(regions);
        pickerView = new OptionsPickerView<Region>(context);
        pickerView.setPicker(regions, cityLists, districtLists, true);
        pickerView.setTitle("选择城市");
        pickerView.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        // Only the province column wraps around.
        pickerView.setCyclic(true, false, false);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                Region current = regions.get(options1);
                // The size checks cover cities without districts: if city c of province p has an
                // empty district list, size 0 fails the check 0 >= options3 + 1 = 1, and the
                // district code becomes "".
                regionCodes = new String[]{
                        current.getRegionCode(),
                        cityLists.get(options1).get(options2).getRegionCode(),
                        (!districtLists.isEmpty() &&
                                (districtLists.size() >= options1 + 1) &&
                                (districtLists.get(options1).size() >= options2 + 1) &&
                                (districtLists.get(options1).get(options2).size() >= options3 + 1))
                                ?
                                districtLists.get(options1).get(options2).get(options3).getRegionCode() : ""
                };
                // Names are joined with spaces, for example "A B C"; without a district the text
                // ends in "A B " with a trailing space.
                String cityValue = regions.get(options1).getPickerViewText() + " " +
                        cityLists.get(options1).get(options2).getPickerViewText() + " " +
                        (!districtLists.isEmpty() &&
                                (districtLists.size() >= options1 + 1) &&
                                (districtLists.get(options1).size() >= options2 + 1) &&
                                (districtLists.get(options1).get(options2).size() >= options3 + 1) ?
                                districtLists.get(options1).get(options2).get(options3).getPickerViewText()
                                : "");

                // Writes to group 0 at the row that opened the picker, then redraws.
                InfoItem ii = groups.get(0).getItems().get(itemIndex);
                ii.setValue(cityValue);
                notifyDataSetChanged();

                //地区变化后需重新选择街道
                streetCode = null;
                // loadStreets reads regionCodes[2], which was replaced above, so the street
                // request uses the newly chosen district.
                loadStreets();
            }
        });
        pickerView.show();
        UiUtil.onPickerShown();
    }

    //加载所有省，市，区县，并定位当前所在地的下标
    private void loadRegionLists(ArrayList<Region> cityItems) {
        // The lists are built only on the first call; later calls reuse them and keep the saved
        // positions.
        if (cityLists.size() > 0 || districtLists.size() > 0)
            return;
        // offset is the province's position in the list and is matched against regionCodes[0].
        int offset = 0;
        Boolean found = false;
        for (Region cityItem : cityItems) {
            if (cityItem.getRegionCode().equals(regionCodes[0])) {
                provinceIndex = offset;
            }
            ArrayList<Region> items = cityItem.getItems();
            cityLists.add(items);

            ArrayList<ArrayList<Region>> districtList = new ArrayList<>();

            int index = 0;
            for (Region item : items) {
                ArrayList<Region> districts = item.getItems();
                districtList.add(districts);
                // cityIndex is the position inside its own province's city list; every province is
                // scanned, so the last match wins.
                if (item.getRegionCode().equals(regionCodes[1])) {
                    cityIndex = index;
                }

                // After the first district match, districts are no longer searched, but provinces
                // and cities are still walked so that every list gets built.
                if (!found) {
                    int position = 0;
                    for (Region district : districts) {
                        if (district.getRegionCode().equals(regionCodes[2])) {
                            districtIndex = position;
                            found = true;
                        }
                        position++;
                    }
                }
                index++;
            }

            districtLists.add(districtList);
            offset++;
        }
    }

    /**
     * Loads the streets of the chosen district, regionCodes[2], as the street item's data.
     */
    public void loadStreets() {
        // Only rows whose paramKey is "street" start a request; the result is stored as that row's
        // data when the reply arrives, so a street picker opened earlier uses the data the row
        // held before.
        for (final InfoItem item : groups.get(0).getItems()) {
            if (item.getParamKey().equals("street")) {
                // ProgressSubscriber receives the context; on failure the message is shown as a
                // toast and the row's data is left as it was.
                ApiClient.getInstance().getRegionStreets(regionCodes[2]).subscribe(new ProgressSubscriber<List<RegionStreetDicResponse.ItemsBean>>(context) {
                    @Override
                    protected void onSuccess(List<RegionStreetDicResponse.ItemsBean> streets) {
                        item.setData(streets);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.show(msg);
                    }
                });
            }
        }
    }

    final void showStreetPicker(final ArrayList<RegionStreetDicResponse.ItemsBean> streetItems, final int itemIndex) {
        // Preselects the street whose key equals streetCode. If none matches, including when
        // streetCode is null, the first street is preselected.
        streetIndex = 0;
        int offset = 0;
        for (RegionStreetDicResponse.ItemsBean streetItem : streetItems) {
            if (streetItem.getKey().equals(streetCode)) {
                streetIndex = offset;
            }

            offset++;
        }

        // A new single-column picker replaces the shared pickerView field each time.
        pickerView = new OptionsPickerView<RegionStreetDicResponse.ItemsBean>(context);
        pickerView.setPicker(streetItems);
        pickerView.setTitle("选择街道");
        pickerView.setSelectOptions(streetIndex);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                RegionStreetDicResponse.ItemsBean current;
                // The chosen key is stored for buildRequestParams and for preselection the next
                // time; the row shows the street's value instead.
                streetCode = (current = streetItems.get(options1)).getKey();
                InfoItem ii = groups.get(0).getItems().get(itemIndex);
                ii.setValue(current.getValue());
                notifyDataSetChanged();
            }
        });
        pickerView.show();
        UiUtil.onPickerShown();
    }


    /**
     * Holds the views of all three row layouts, because one recycled row view can serve any item
     * type.
     */
    static class ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;

        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.et_value)
        EditText etValue;
        @BindView(R.id.ll_middle)
        LinearLayout llMiddle;

        @BindView(R.id.iv_arrow_right_small)
        ImageView ivArrowSmall;
        @BindView(R.id.ll_right)
        LinearLayout llRight;

        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.rl_bg2)
        RelativeLayout rlBg2;

        @BindView(R.id.btn)
        Button btn;
        @BindView(R.id.lin)
        View lin;

        @BindView(R.id.sdl_bg3)
        SwipeDragLayout sdlBg3;
        @BindView(R.id.tv_key3)
        TextView tvKey3;
        @BindView(R.id.tv_value3)
        TextView tvValue3;
        @BindView(R.id.iv_trash)
        ImageView ivTrash;

        ViewHolder(View view) {
            // ButterKnife fills the annotated fields from the inflated row.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for a section header, kept in the header view's tag.
     */
    static class GroupViewHolder {
        @BindView(R.id.group_lin_top)
        View group_lin_top;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_save)
        TextView tvSave;
        @BindView(R.id.iv_arrow_big)
        ImageView ivArrowBig;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.group_lin_bottom)
        View group_lin_bottom;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows react through listeners on their inner views, not through list selection.
        return false;
    }

    private void showDicPicker(final DicResponse dicResponse, final List<InfoItem> items, final int childPosition, final ViewHolder holder, final Boolean isMsGad) {
        // Finds the dictionary entry whose key equals the item's current code; the last match
        // wins, and position stays -1 when nothing matches, including when the code is null.
        int position = -1;
        for (int i = 0; i < dicResponse.getItems().size(); i++) {
            if (((DicResponse.ItemsBean) dicResponse.getItems().get(i)).getKey().equals(items.get(childPosition).getCode())) {
                position = i;
            }
        }
        // The found position is stored on the item before the picker opens.
        items.get(childPosition).setSelectedIndex(position);

        // When entry i is chosen, the item's code becomes that entry's key and its shown value
        // becomes the entry's value; buildRequestParams later sends the code.
        DicHelper.showPicker(context, dicResponse, items.get(childPosition).getData(), 1, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                DicResponse.ItemsBean body = (DicResponse.ItemsBean) dicResponse.getItems().get(options1);
                items.get(childPosition).setCode(body.getKey());
                items.get(childPosition).setValue(body.getValue());
                notifyDataSetChanged();
            }
        });
    }

    final void showDicOptions() {
        // Uses the adapter's dicResponse field; the selection listener only redraws the list.
        DicHelper.showOptionsPicker(context, dicResponse, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Collects every group's rows into one map: types 1 and 99 send their value, type 2 sends its
     * dictionary code, type 6 sends region or street codes, and other types are skipped. A later
     * row with the same key overwrites an earlier one.
     */
    final List<HashMap<String, String>> buildRequestParams() {
        List<HashMap<String, String>> ibos = new ArrayList<>();

        HashMap<String, String> result = new HashMap<>();
        for (InfoGroup group : groups) {
            for (final InfoItem item : group.getItems()) {
                if (item.getType() == 1 || item.getType() == 99) {
                    // Rows with an empty or null value or key are left out, so a blank field sends
                    // nothing.
                    if (item.getValue() == null || item.getValue().equals("") || item.getParamKey() == null || item.getParamKey().equals("")) {
                        continue;
                    }

                    // Integer.parseInt throws NumberFormatException on text that is not a number.
                    // For example "30" is sent as DateUtil.getDateYearsAgo(30).
                    String keyValue = item.getParamKey().equals("dob") ? DateUtil.getDateYearsAgo(Integer.parseInt(item.getValue())) : item.getValue();
                    result.put(item.getParamKey(), keyValue);
                    // Besides filling the map, this keeps the entered name in the personName
                    // field.
                    if (item.getParamKey().equals("personName")) {
                        personName = item.getValue();
                    }
                } else if (item.getType() == 2) {
                    // A row whose value is still the 请选择 prompt has nothing chosen and is left
                    // out.
                    if (item.getValue().equals("请选择") || item.getParamKey().equals("")) {
                        continue;
                    }

                    // The code comes from showDicPicker's last selection for this row.
                    String keyValue = item.getCode();
                    result.put(item.getParamKey(), keyValue);
                } else if (item.getType() == 6) {
                    if (item.getValue().equals("请选择") || item.getParamKey().equals("")) {
                        continue;
                    } else if (item.getParamKey().equals("province|city|district")) {
                        // The province code is always sent; city and district are sent when not
                        // null, so a region picked without a district sends district as "".
                        result.put("province", regionCodes[0]);
                        if (regionCodes[1] != null) {
                            result.put("city", regionCodes[1]);
                        }
                        if (regionCodes[2] != null) {
                            result.put("district", regionCodes[2]);
                        }
                    } else if (item.getParamKey().equals("street") && streetCode != null) {
                        result.put("street", streetCode);
                    }
                }
            }
        }

        // The list always holds exactly one map, which can be empty.
        ibos.add(result);


        return ibos;
    }

    private void saveUserInfo(String key, String value, String dob, String rawDob, final int cdicFlag) {
        // rawDob is an age in years and must parse as an int; it becomes a date before the
        // request.
        String dobDate = DateUtil.getDateYearsAgo(Integer.parseInt(rawDob));

        ApiClient.getInstance().updateUserInfo(key, value, dobDate).subscribe(new ProgressSubscriber<Map<String, String>>(context) {
            @Override
            public void onNext(Map<String, String> s) {
                // The list is redrawn in onNext after the superclass has handled the reply.
                super.onNext(s);
                notifyDataSetChanged();
            }

            @Override
            protected void onSuccess(Map<String, String> s) {
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });


    }

    private void deleteUserItem(final int cdicFlag) {
        // cdicFlag is a child position in group 1; the row's id is read before the request, while
        // the position still points at that row.
        String csdbId = groups.get(1).getItems().get(cdicFlag).getId();

        ApiClient.getInstance().deleteUserInfo(userId, csdbId).subscribe(new ProgressSubscriber<Map<String, String>>(context) {
            @Override
            public void onNext(Map<String, String> s) {
                super.onNext(s);

                // The row is removed only after the server replies; refreshAddState runs before
                // the redraw so the header hint matches the new row count.
                groups.get(1).getItems().remove(cdicFlag);

                refreshAddState();
                notifyDataSetChanged();
            }

            @Override
            protected void onSuccess(Map<String, String> s) {
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
    }
}
