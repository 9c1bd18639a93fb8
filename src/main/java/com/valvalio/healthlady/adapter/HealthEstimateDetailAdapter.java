/*
 * Drives an expandable health-estimate form: each HealthEstimateGroup is a header and each
 * HealthEstimateItem inside it is a child row. Items of type 1 or 2 show a title and value, and
 * tapping them loads a dictionary through DicHelper; applyDicResponse and DicApplyCallback then
 * write the chosen key and name back into the item and redraw the list. Items of type 3 show up to
 * three checkboxes that mirror the item's options, and the Cb listeners write each box's checked
 * state and a colour back into that option. The group and item lists are shared and changed in
 * place, and every redraw rebuilds the rows from them.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.DicResponse;
import com.valvalio.healthlady.model.HealthEstimateGroup;
import com.valvalio.healthlady.model.HealthEstimateItem;
import com.valvalio.healthlady.model.HealthEstimateOption;
import com.valvalio.healthlady.util.DensityUtil;
import com.valvalio.healthlady.util.DicHelper;
import com.transitionseverywhere.AutoTransition;
import com.transitionseverywhere.TransitionManager;

import java.util.List;

public class HealthEstimateDetailAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<HealthEstimateGroup> groups;
    /**
     * Both flags start true, and only the four-argument constructor changes them; they hide type-3
     * rows whose category is "chronicDisease" or "high3".
     */
    Boolean showChronicDisease = true;
    Boolean showHigh3 = true;
    public HealthEstimateDetailAdapter(Context context, List<HealthEstimateGroup> groups) {
        this.context = context;
        this.groups = groups;
    }
    public HealthEstimateDetailAdapter(Context context, List<HealthEstimateGroup> groups,Boolean showChronicDisease,Boolean showHigh3) {
        this.context = context;
        this.groups = groups;
        this.showChronicDisease=showChronicDisease;
        this.showHigh3=showHigh3;

    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null item list counts as having no children.
        return groups.get(groupPosition).getItems() == null ? 0 : groups.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a group with no item list instead of throwing.
        return groups.get(groupPosition).getItems() == null ? null : groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions are used as ids, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A recycled view carries its holder in its tag, so views are looked up only when a row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_estimate_detail_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        if(groups!=null) {
            // The first group hides its top separator so the list does not start with a line.
            if(groupPosition==0){
                groupViewHolder.group_lin_top.setVisibility(View.GONE);
            }else{
                groupViewHolder.group_lin_top.setVisibility(View.VISIBLE);
            }
            groupViewHolder.tvHealthEstimateDetailName.setText(groups.get(groupPosition).getName());
            groupViewHolder.ivHealthEstimateDetailImage.setBackgroundResource(groups.get(groupPosition).getImageRes());
            // Only groups with items animate their arrow: 0 degrees when expanded, 180 when
            // collapsed, and the delayed transition on llBg animates that rotation change.
            if(groups.get(groupPosition).getItems().size()!=0) {
                TransitionManager.beginDelayedTransition(groupViewHolder.llBg, new AutoTransition());
                groupViewHolder.tvHealthEstimateDetailArrowBig.setRotation(isExpanded ? 0 : 180);
            }
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_estimate_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            com.zhy.autolayout.utils.AutoUtils.auto(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All row state is set on every call because a recycled view may still show another item's
        // content.
        if (groups != null) {
            final List<HealthEstimateItem> items = groups.get(groupPosition).getItems();
            // Types 1 and 2 share the key/value layout, and the checkbox block is hidden.
            if ((items.get(childPosition).getType() == 1) || (items.get(childPosition).getType() == 2)) {
                viewHolder.llBg.setVisibility(View.VISIBLE);
                viewHolder.llBg2.setVisibility(View.GONE);
                viewHolder.tvHealthEstimateDetailKey.setText(items.get(childPosition).getTitle());
                viewHolder.tvHealthEstimateDetailValue.setText(items.get(childPosition).getContent());
                // Every key/value row except the group's last shows a divider.
                if (childPosition + 1 != items.size()) {
                    viewHolder.lin.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lin.setVisibility(View.GONE);
                }
                // A new listener is created on each bind so the tap uses this row's item list,
                // position and holder.
                viewHolder.llRight.setOnClickListener(new ItemClickListener(items, childPosition, viewHolder));
            } else if (items.get(childPosition).getType() == 3) {
                viewHolder.llBg.setVisibility(View.GONE);
                viewHolder.llBg2.setVisibility(View.VISIBLE);
                // A type-3 row shows a divider only if the next row is type 1 or 2; for types [3,
                // 3, 1] row 0 gets none, row 1 gets one, and the last row gets none.
                if (childPosition + 1 != items.size()) {
                    if ((items.get(childPosition + 1).getType() == 1) || (items.get(childPosition + 1).getType() == 2)) {
                        viewHolder.lin.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.lin.setVisibility(View.GONE);
                    }

                } else {
                    viewHolder.lin.setVisibility(View.GONE);
                }
                // The category check runs after llBg2 is made visible, so a false flag hides the
                // whole checkbox block for that row.
                if (items.get(childPosition).getCategory().equals("chronicDisease")) {
                    if (showChronicDisease) {
                        viewHolder.llBg2.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.llBg2.setVisibility(View.GONE);
                    }
                }if (items.get(childPosition).getCategory().equals("high3")) {
                    if (showHigh3) {
                        viewHolder.llBg2.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.llBg2.setVisibility(View.GONE);
                    }
                }

                // The checkboxes edit these option objects directly, so the checked state survives
                // recycling and is read back on the next bind.
                final List<HealthEstimateOption> options = items.get(childPosition).getOptions();
                // Old listeners are removed first; otherwise the setChecked calls below would fire
                // a listener left from a recycled row and write this row's state into another
                // item's options.
                viewHolder.cb1.setOnCheckedChangeListener(null);
                viewHolder.cb2.setOnCheckedChangeListener(null);
                viewHolder.cb3.setOnCheckedChangeListener(null);
                // All three boxes start hidden and each non-null option among the first three
                // shows its own box; a null option keeps its box hidden and options past index 2
                // get no box.
                viewHolder.cb1.setVisibility(View.GONE);
                viewHolder.cb2.setVisibility(View.GONE);
                viewHolder.cb3.setVisibility(View.GONE);
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i) != null) {
                        switch (i) {
                            case 0:
                                viewHolder.cb1.setText(options.get(i).getLabel());
                                viewHolder.cb1.setVisibility(View.VISIBLE);
                                setCheckBoxDrawable(viewHolder.cb1);
                                if (options.get(0).isChecked()) {
                                    viewHolder.cb1.setChecked(true);
                                } else {
                                    viewHolder.cb1.setChecked(false);
                                }
                                // The listener is attached only after setChecked, so restoring the
                                // saved state does not write it back.
                                viewHolder.cb1.setOnCheckedChangeListener(new Cb1CheckListener(options));
                                break;
                            case 1:
                                viewHolder.cb2.setText(options.get(i).getLabel());
                                viewHolder.cb2.setVisibility(View.VISIBLE);
                                setCheckBoxDrawable(viewHolder.cb2);
                                if (options.get(1).isChecked()) {
                                    viewHolder.cb2.setChecked(true);

                                } else {
                                    viewHolder.cb2.setChecked(false);
                                }
                                viewHolder.cb2.setOnCheckedChangeListener(new Cb2CheckListener(options));
                                break;
                            case 2:
                                viewHolder.cb3.setText(options.get(i).getLabel());
                                viewHolder.cb3.setVisibility(View.VISIBLE);
                                setCheckBoxDrawable(viewHolder.cb3);
                                if (options.get(2).isChecked()) {
                                    viewHolder.cb3.setChecked(true);
                                } else {
                                    viewHolder.cb3.setChecked(false);
                                }
                                viewHolder.cb3.setOnCheckedChangeListener(new Cb3CheckListener(options));
                                break;
                        }
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Sizes the checkbox_style drawable to 18dp square; setCompoundDrawables uses the drawable's
     * own bounds, so setBounds must run first.
     */
    private void setCheckBoxDrawable(CheckBox cb1) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.checkbox_style);
        int dp2px = DensityUtil.dp2px(18.0F);
        drawable.setBounds(0, 0, dp2px, dp2px);
        cb1.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; taps are handled by the llRight and checkbox listeners
        // instead.
        return false;
    }

    /**
     * Holds the views of a group header row and is kept in the header view's tag.
     */
    static class GroupViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivHealthEstimateDetailImage;
        @BindView(R.id.tv_name)
        TextView tvHealthEstimateDetailName;
        @BindView(R.id.iv_arrow_big)
        ImageView tvHealthEstimateDetailArrowBig;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.group_lin_top)
        View group_lin_top;
        @BindView(R.id.group_lin_bottom)
        View group_lin_bottom;
        GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of a child row, covering the key/value layout (llBg) and the checkbox layout
     * (llBg2), and is kept in the child view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvHealthEstimateDetailKey;
        @BindView(R.id.ll_space)
        LinearLayout llSpace;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.tv_value)
        TextView tvHealthEstimateDetailValue;
        @BindView(R.id.ll_middle)
        LinearLayout llMiddle;
        @BindView(R.id.iv_arrow_right_small)
        ImageView ivHealthEstimateDetailArrowSmall;
        @BindView(R.id.ll_right)
        LinearLayout llRight;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.cb_1)
        CheckBox cb1;
        @BindView(R.id.cb_2)
        CheckBox cb2;
        @BindView(R.id.cb_3)
        CheckBox cb3;
        @BindView(R.id.rl_bg2)
        LinearLayout llBg2;
        @BindView(R.id.lin)
        View lin;
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Writes the third checkbox's state into option index 2; checking sets a colour chosen by one
     * of three known labels, and a label outside those three keeps its earlier colour.
     */
    class Cb3CheckListener implements CompoundButton.OnCheckedChangeListener {
        private List<HealthEstimateOption> options;

        public Cb3CheckListener(List<HealthEstimateOption> options) {
            this.options = options;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                options.get(2).setChecked(true);
                switch (options.get(2).getLabel()) {
                    case "撞瘀伤":
                        options.get(2).setColor("#ff2a60");
                        break;
                    case "容易出血":
                        options.get(2).setColor("#00b7ee");
                        break;
                    case "容易过敏":
                        options.get(2).setColor("#47d1c0");
                        break;
                }
            } else {
                // Unchecking always resets the colour to "#f2f2f2", whatever the label.
                options.get(2).setChecked(false);
                options.get(2).setColor("#f2f2f2");
            }
        }
    }

    /**
     * Same as Cb3CheckListener, but for the second checkbox and option index 1.
     */
    class Cb2CheckListener implements CompoundButton.OnCheckedChangeListener {
        private List<HealthEstimateOption> options;

        public Cb2CheckListener(List<HealthEstimateOption> options) {
            this.options = options;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                options.get(1).setChecked(true);
                switch (options.get(1).getLabel()) {
                    case "撞瘀伤":
                        options.get(1).setColor("#ff2a60");
                        break;
                    case "容易出血":
                        options.get(1).setColor("#00b7ee");
                        break;
                    case "容易过敏":
                        options.get(1).setColor("#47d1c0");
                        break;
                }
            } else {
                options.get(1).setChecked(false);
                options.get(1).setColor("#f2f2f2");
            }
        }
    }

    /**
     * Same as Cb3CheckListener, but for the first checkbox and option index 0.
     */
    class Cb1CheckListener implements CompoundButton.OnCheckedChangeListener {
        private List<HealthEstimateOption> options;

        public Cb1CheckListener(List<HealthEstimateOption> options) {
            this.options = options;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                options.get(0).setChecked(true);
                switch (options.get(0).getLabel()) {
                    case "撞瘀伤":
                        options.get(0).setColor("#ff2a60");
                        break;
                    case "容易出血":
                        options.get(0).setColor("#00b7ee");
                        break;
                    case "容易过敏":
                        options.get(0).setColor("#47d1c0");
                        break;
                }
            } else {
                options.get(0).setChecked(false);
                options.get(0).setColor("#f2f2f2");
            }

        }
    }

    /**
     * 选项的点击：加载字典后回填
     */
    class ItemClickListener implements View.OnClickListener {
        /**
         * The list, position and holder are captured when the row binds and are used by the
         * asynchronous callback.
         */
        private List<HealthEstimateItem> items;
        private int childPosition;
        private ViewHolder viewHolder;
        public ItemClickListener(List<HealthEstimateItem> items, int childPosition, ViewHolder viewHolder) {
            this.items = items;
            this.childPosition = childPosition;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View view) {
            // An item without a dictionary code ignores the tap.
            if (items.get(childPosition).getDicCode()!=null) {
                DicHelper.loadDic(context,items.get(childPosition).getDicCode(), new DicHelper.DicLoadCallback() {
                    @Override
                    public void afterLoadEffective(DicHelper.Result result) {
                        // Always passes true, so after a pick the small arrow is reset to 0
                        // degrees.
                        applyDicResponse(result.value, items, childPosition, viewHolder,true);

                    }
                });
            }

        }
    }

    /**
     * Finds the index of the item's selected key in the dictionary response, stores it on the
     * item, and then asks DicHelper to load again with that response and a DicApplyCallback.
     */
    final void applyDicResponse(DicResponse response, List<HealthEstimateItem> items, int childPosition, final ViewHolder viewHolder,Boolean needRotation) {
        int selectedIndex = -1;
        // No break, so the last match wins; with keys [a, b, c] and selected key "b" the index is
        // 1, and if no key matches the stored index stays -1.
        for(int i = 0; i< response.getItems().size(); i++){
            // 找出已选中的字典项
            if(response.getItems().get(i).getKey().equals(items.get(childPosition).getSelectedKey())){
                selectedIndex = i;
            }
        }
        items.get(childPosition).setSelectedIndex(selectedIndex);
        // The response, dictionary code and 1 go to DicHelper, and the result comes back to
        // DicApplyCallback for the same item and holder.
        DicHelper.loadDic(context, response,items.get(childPosition).getDicCode(), 1,new DicApplyCallback(items,childPosition,needRotation,response,viewHolder));

    }
    /**
     * Puts the chosen key into the item's value and its name into the content, then redraws the
     * list so the row's value text shows it.
     */
    public class DicApplyCallback implements DicHelper.DicLoadCallback {
        /**
         * Fields hold the target item and row so the result goes to the row that was tapped.
         */
        List<HealthEstimateItem> items;
        int childPosition;
        Boolean needRotation;
        DicResponse response;
        ViewHolder viewHolder;
        public DicApplyCallback( List<HealthEstimateItem> items, int childPosition,Boolean needRotation,DicResponse response,ViewHolder viewHolder) {
            this.items = items;
            this.childPosition = childPosition;
            this.needRotation = needRotation;
            this.response = response;
            this.viewHolder = viewHolder;
        }

        @Override
        public void afterLoadEffective(DicHelper.Result result) {
            // The value and content are written even when response is null; only the arrow reset
            // and redraw depend on it.
            items.get(childPosition).setValue(result.key);
            items.get(childPosition).setContent(result.name);
            if (response != null) {
                if (needRotation) {
                    viewHolder.ivHealthEstimateDetailArrowSmall.setRotation(0);
                }
                // Redraws all rows, so getChildView shows the new content in this row's value
                // text.
                notifyDataSetChanged();
            }
        }
    }
}
