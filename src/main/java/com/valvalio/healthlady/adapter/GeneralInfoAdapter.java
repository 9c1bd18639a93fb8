/*
 * Shows a list of DictItem rows as a form, one row layout per item level, since the view type is
 * the item's level. Binding copies each item's current value into its widgets and installs
 * listeners. These listeners write the user's edits straight back into the same DictItem objects
 * (category, count, index, unit), so the list returned by getItems carries the edits. Select rows
 * open a dialog chosen by level: dictionary choice, two-value measurement, date, address or free
 * text. Check-group title rows expand or collapse the level-5 rows that share their summary, then
 * rebind the whole list.
 */
package com.valvalio.healthlady.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.model.DictItem;
import com.valvalio.healthlady.model.Option;
import com.valvalio.healthlady.util.CompoundDrawableUtil;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.DicLookup;
import com.valvalio.healthlady.util.ResultCallback;
import com.valvalio.healthlady.util.ToastUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 用户基本信息
 */
public class GeneralInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Live list shared with the caller; every listener mutates its elements in place. It may be
     * null, which getItemCount treats as empty.
     */
    List<DictItem> items;
    private Context context;
    /**
     * Dictionary map taken from DicCache once, at construction. It may be null; only the level
     * 2/21 click path checks that before use.
     */
    private Map<String, Dic> dicMap;
    /**
     * Summary of the last check-group title row that was toggled. The initial text is overwritten
     * before it is ever compared.
     */
    private String groupKey = "null";

    public GeneralInfoAdapter(Context context, List<DictItem> items) {
        this.context = context;
        this.items = items;
        // Later changes in DicCache are seen only if getDicMap hands back a map that is itself
        // updated, because this reference is never refreshed.
        dicMap = DicCache.getInstance().getDicMap();
    }

    /**
     * Maps the item level to a layout: 1 and 11 are text inputs with different layouts, 2 and 21
     * to 27 share the select layout, 3 is the radio pair, 4 the check-group title, 5 the check-box
     * row, 6 a plain title and 99 the footer. Any other level leaves holder null, so every item's
     * level must be one of these.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_user_info_et, parent, false);
            holder = new EditTextHolder(v);
        } else if (viewType == 11) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_user_info_et_big, parent, false);
            holder = new EditTextHolder(v);
        } else if (viewType == 2 || viewType == 21 || viewType == 22 || viewType == 23 || viewType == 24 || viewType == 25 || viewType == 26 || viewType == 27) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_user_info_select, parent, false);
            holder = new SelectViewHolder(v);
        } else if (viewType == 3) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_user_info_rb, parent, false);
            holder = new RadioButtonViewHolder(v);
        } else if (viewType == 4) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_user_info_cb_title, parent, false);
            holder = new CheckButtonTitleViewHolder(v);
        } else if (viewType == 5) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_user_info_cb, parent, false);
            holder = new CheckButtonViewHolder(v);
        } else if (viewType == 6) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_user_info_title, parent, false);
            holder = new TitleViewHolder(v);
        } else if (viewType == 99) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_user_info_foot, parent, false);
            holder = new FootViewHolder(v);
        }
        return holder;
    }

    /**
     * Swaps the list reference and rebinds every row. Listeners already installed still index into
     * whichever list the field holds when they fire.
     */
    public void setItems(List<DictItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Branches on the holder class created for the item's level. Each branch first resets the
     * state a recycled holder may carry from another row, then binds this position's item.
     * Listeners capture position, so they read and write items.get(position) when they fire.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EditTextHolder) {//设置内容、监听
            EditTextHolder h = (EditTextHolder) holder;
            // The old watcher wrote into the item of the row this holder showed before; removing
            // it before setText stops the new text from being copied into that other item.
            if (h.watcher != null) {
                h.etValue.removeTextChangedListener(h.watcher);
            }
            h.tvKey.setText(items.get(position).getName());

            // For text rows, category holds the entered text.
            h.etValue.setText(items.get(position).getCategory());

            // The selected flag marks a required field and shows the must-fill hint.
            if (items.get(position).getSelected()) {
                h.tvMustFillHint.setVisibility(View.VISIBLE);
            } else {
                h.tvMustFillHint.setVisibility(View.GONE);
            }

            // Restores the input type and filters captured when the holder was created, so a
            // recycled box does not keep the previous row's settings.
            h.etValue.setInputType(h.defaultInputType);
            h.etValue.setFilters(h.defaultFilters);
            //设置输入类型，-1 表示不设置
            if (items.get(position).getMaxLength() != -1) {
                h.etValue.setInputType(items.get(position).getMaxLength());
            }

            if (items.get(position).getFilters() != null) {
                h.etValue.setFilters(items.get(position).getFilters());
            }

            // A non-empty placeholder is used as the set of characters DigitsKeyListener accepts.
            if (items.get(position).getPlaceholder() != null && !"".equals(items.get(position).getPlaceholder())) {
                h.etValue.setKeyListener(DigitsKeyListener.getInstance(items.get(position).getPlaceholder()));
            }

            // The new watcher is added only after setText, so filling the box does not fire it.
            // After that, every keystroke copies the full text into the item's category.
            h.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String value = charSequence.toString();
                    items.get(position).setCategory(value);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            };
            h.etValue.addTextChangedListener(h.watcher);

        } else if (holder instanceof SelectViewHolder) {
            // Level is captured once here and picks the dialog in the click handler below.
            final int level = items.get(position).getLevel();
            final SelectViewHolder h = (SelectViewHolder) holder;
            h.tvKey.setText(items.get(position).getName());
            h.tvValue.setText(items.get(position).getCategory());
            // Labels longer than 15 characters get a fixed width of 400. Shorter ones get back the
            // width read at holder creation, so a reused holder does not keep 400.
            if(items.get(position).getName().length()>15){
                h.tvKey.getLayoutParams().width=400;
            } else {
                h.tvKey.getLayoutParams().width=h.defaultKeyWidth;
            }
            // Levels 2, 25 and 27 show the right arrow; every other select level shows the down
            // arrow.
            if (level == 2 || level == 25 || level == 27) {
                h.ivArrowRightSmall.setVisibility(View.VISIBLE);
                h.ivArrowDownSmall.setVisibility(View.GONE);
            } else {
                h.ivArrowRightSmall.setVisibility(View.GONE);
                h.ivArrowDownSmall.setVisibility(View.VISIBLE);
            }

            if (items.get(position).getSelected()) {
                h.tvMustFillHint.setVisibility(View.VISIBLE);
            } else {
                h.tvMustFillHint.setVisibility(View.GONE);
            }

            // Dispatch on level. Level 22 uses this layout but has no case, so clicking it does
            // nothing.
            h.llSelect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    switch (level) {
                        case 2:
                        case 21:
                            // Runs only when the item has a non-empty dictionary path and dicMap
                            // has an entry for it; otherwise the click is ignored.
                            if (!"".equals(items.get(position).getDicPath()) && items.get(position).getDicPath() != null && dicMap != null && dicMap.get(items.get(position).getDicPath()) !=null) {
                                final Dic dic = dicMap.get(items.get(position).getDicPath());
                                // count stores the dic id of the current choice, not its position
                                // in the list.
                                final int selectedDicId = items.get(position).getCount();
                                // Priority 0 opens the single-select dialog and 1 opens the
                                // picker. Any other priority opens nothing.
                                if(items.get(position).getPriority()==0) {
                                    DialogUtil3.showSingleSelectDialog(context, dic, selectedDicId, 1, new ResultCallback() {
                                        @Override
                                        public void onResult(Object obj) {
                                            // A null result means nothing was chosen. Otherwise
                                            // the result is an index into the dictionary's
                                            // children, and the row stores that index, the child's
                                            // name as category and the child's dic id as count.
                                            if (obj != null) {
                                                int selectedTag = (int) obj;
                                                items.get(position).setIndex(selectedTag);
                                                h.tvValue.setText(dicMap.get(items.get(position).getDicPath()).getChis().get(selectedTag).getDicNameCn());
                                                items.get(position).setCategory(dic.getChis().get(selectedTag).getDicNameCn());
                                                items.get(position).setCount(dic.getChis().get(selectedTag).getDicId());
                                            }
                                        }
                                    });
                                }else{
                                    if(items.get(position).getPriority()==1){
                                        // Index -1 means the position of the stored id is not
                                        // known yet. The loop finds it so the picker opens on the
                                        // current choice. For example, count 7 with child ids 3,
                                        // 7, 9 gives index 1. If no child matches, index stays -1.
                                        if(items.get(position).getIndex()==-1){
                                            for(int i=0;i<dic.getChis().size();i++){
                                                if(selectedDicId==dic.getChis().get(i).getDicId()){
                                                    items.get(position).setIndex(i);
                                                    break;
                                                }
                                            }
                                        }
                                        DialogUtil3.showPickerDialog(context, dic, items.get(position).getIndex(), new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
                                            @Override
                                            public void onOptionsSelect(int options1, int option2, int options3) {
                                                // The picker's first column is used as the child
                                                // index; the other two columns are ignored.
                                                items.get(position).setIndex(options1);
                                                h.tvValue.setText(dicMap.get(items.get(position).getDicPath()).getChis().get(options1).getDicNameCn());
                                                items.get(position).setCategory(dic.getChis().get(options1).getDicNameCn());
                                                items.get(position).setCount(dic.getChis().get(options1).getDicId());

                                            }
                                        });

                                    }
                                }
                            }
                            break;
                        // unit stores two values joined by a bar. The split fills at most two
                        // slots and leaves missing ones empty: "170|60" gives "170" and "60", and
                        // "170" gives "170" and "". A null unit throws inside the try, so both
                        // slots stay empty.
                        case 23: {
                            String first = "";
                            String second = "";
                            String[] parts = {first, second};
                            try {
                                String[] split = items.get(position).getUnit().split("\\|");
                                System.arraycopy(split, 0, parts, 0, Math.min(split.length, parts.length));
                            } catch (Exception e) {
                                //
                            }

                            // The result map has the computed value under result, which becomes
                            // the category and the display text, and the two inputs under value1
                            // and value2, which are joined back into unit for the next opening.
                            DialogUtil3.showHeightWeightDialog(context, parts[0], parts[1], "bmi", new ResultCallback() {
                                @Override
                                public void onResult(Object obj) {
                                    Map<String, String> map = (Map<String, String>) obj;
                                    String mValue1 = map.get("result");
                                    h.tvValue.setText("" + mValue1);
                                    items.get(position).setCategory(mValue1);

                                    String mValue2 = map.get("value1");
                                    String mValue3 = map.get("value2");
                                    items.get(position).setUnit(mValue2 + "|" + mValue3);
                                }
                            });
                        }
                        break;
                        case 24: {
                            // c is today minus 16 years. It serves as the default date and as the
                            // latest date the picker allows.
                            Calendar c = Calendar.getInstance();
                            c.add(Calendar.YEAR, -16);
                            // Month is stored 1-based here to match the text form of the date.
                            int[] dateValues = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
                            try {
                                // category is expected as year-month-day. Each part is parsed in
                                // turn, and a failure keeps the defaults for the remaining fields:
                                // "1990-x-1" sets the year to 1990 but keeps the default month and
                                // day.
                                String[] parts = items.get(position).getCategory().split("-");
                                dateValues[0] = Integer.parseInt(parts[0]);
                                dateValues[1] = Integer.parseInt(parts[1]);
                                dateValues[2] = Integer.parseInt(parts[2]);
                            } catch (Exception e) {
                                //
                            }

                            DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                    String value = year + "";
                                    if (month + 1 < 10) {
                                        value += "-0" + (month + 1);
                                    } else {
                                        value += "-" + (month + 1);
                                    }
                                    if (day < 10) {
                                        value += "-0" + day;
                                    } else {
                                        value += "-" + day;
                                    }
                                    // A date giving an age under 16 only shows a toast, and the
                                    // row's value is left unchanged.
                                    int age = Integer.parseInt(DateUtil.getAgeText(value));
                                    if (age < 16) {
                                        ToastUtil.showToast(context.getResources().getString(R.string.input_age_check_hint));
                                    } else {
                                        h.tvValue.setText(value);
                                        items.get(position).setCategory(value);
                                    }
                                }
                            }, dateValues[0], dateValues[1] - 1, dateValues[2]);
                            dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                            dialog.show();
                        }
                        break;
                        case 25: {
                            // The chosen names are concatenated in order with no separator, and a
                            // null level adds nothing. The dialog is closed once a choice arrives.
                            final BottomDialog dialog = new BottomDialog(context);
                            dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {

                                @Override
                                public void onAddressSelected(Province province, City city, County county, Street street) {
                                    String tempValue = "" + (province == null ? "" : province.name) + (city == null ? "" : city.name) + (county == null ? "" : county.name) + (street == null ? "" : street.name);
                                    h.tvValue.setText(tempValue);
                                    items.get(position).setCategory(tempValue);
                                    dialog.cancel();
                                }
                            });
                            dialog.show();
                        }
                        break;
                        // Same two-value handling as level 23, but with the dialog in its whr
                        // mode.
                        case 26: {
                            String first = "";
                            String second = "";
                            String[] parts = {first, second};
                            try {
                                String[] split = items.get(position).getUnit().split("\\|");
                                System.arraycopy(split, 0, parts, 0, Math.min(split.length, parts.length));
                            } catch (Exception e) {
                                //
                            }

                            DialogUtil3.showHeightWeightDialog(context, parts[0], parts[1], "whr", new ResultCallback() {
                                @Override
                                public void onResult(Object obj) {
                                    Map<String, String> map = (Map<String, String>) obj;
                                    String mValue1 = map.get("result");
                                    h.tvValue.setText("" + mValue1);
                                    // Unlike level 23, the result is prefixed with "", so a
                                    // missing result is stored as the text null instead of a null
                                    // category.
                                    items.get(position).setCategory("" + mValue1);

                                    String mValue2 = map.get("value1");
                                    String mValue3 = map.get("value2");
                                    items.get(position).setUnit(mValue2 + "|" + mValue3);
                                }
                            });
                        }
                        break;
                        case 27: {
                            // The full text is kept in unit, and the row shows only a short form.
                            // "abcdef" shows "abc...", "ab" shows "ab...", and empty text shows a
                            // fixed prompt string.
                            DialogUtil3.showEditTextDialog(context, items.get(position).getUnit(), new ResultCallback() {
                                @Override
                                public void onResult(Object obj) {
                                    String mValue = obj.toString();
                                    int length = mValue.length();
                                    items.get(position).setUnit(mValue);
                                    String value = "";
                                    if (length > 0) {
                                        if (length > 3) {
                                            value = mValue.substring(0, 3) + "...";
                                        } else {
                                            value = mValue + "...";
                                        }
                                    } else {
                                        value = "请填写";
                                    }
                                    items.get(position).setCategory(value);
                                    h.tvValue.setText(value);
                                }
                            });

                        }
                    }
                }
            });
        } else if (holder instanceof RadioButtonViewHolder) {
            // Radio rows: category "0" checks rb2; any other value, including null, checks rb1.
            final RadioButtonViewHolder h = (RadioButtonViewHolder) holder;
            h.tvKey.setText(items.get(position).getName());

            if (items.get(position).getSelected()) {
                h.tvMustFillHint.setVisibility(View.VISIBLE);
            } else {
                h.tvMustFillHint.setVisibility(View.GONE);
            }

            // Both buttons get the same drawable at size 15.
            CompoundDrawableUtil.setRadioButtonDrawable(h.rb1, R.drawable.radiobutton_user_info, 15);
            CompoundDrawableUtil.setRadioButtonDrawable(h.rb2, R.drawable.radiobutton_user_info, 15);

            if ("0".equals(items.get(position).getCategory())) {
                h.rb2.setChecked(true);
            } else {
                h.rb1.setChecked(true);
            }

            // Only rb1 gets this listener, so category follows rb1 alone: checked gives "1" and
            // unchecked gives "0". In each case count is set to the dic id that DicLookup finds
            // for a fixed name in the item's dictionary.
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        items.get(position).setCategory("1");
                        items.get(position).setCount(DicLookup.findDicIdByName(dicMap.get(items.get(position).getDicPath()), "女"));
                    } else {
                        items.get(position).setCategory("0");
                        items.get(position).setCount(DicLookup.findDicIdByName(dicMap.get(items.get(position).getDicPath()), "男"));
                    }
                }
            };

            h.rb1.setOnCheckedChangeListener(onCheckedChangeListener);

        } else if (holder instanceof CheckButtonTitleViewHolder) {
            // For check-group title rows, the editable flag means the group is open: the arrow
            // points up and the lower divider shows. When closed, the arrow points down and the
            // upper divider shows.
            final CheckButtonTitleViewHolder h = (CheckButtonTitleViewHolder) holder;
            h.tvKey.setText(items.get(position).getName());
            if (items.get(position).getEditable()) {
                h.divider1.setVisibility(View.GONE);
                h.divider2.setVisibility(View.VISIBLE);
                h.ivArrowSmall.setBackgroundResource(R.drawable.arrow_up);
            } else {
                h.divider1.setVisibility(View.VISIBLE);
                h.divider2.setVisibility(View.GONE);
                h.ivArrowSmall.setBackgroundResource(R.drawable.arrow_down);
            }
            h.llRightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling open or closed sets category "1" or "0" on every level-5 item whose
                    // summary equals this title's summary. The check-box rows read that category
                    // to decide whether to show. notifyDataSetChanged then rebinds every row,
                    // including this title.
                    items.get(position).setEditable(!items.get(position).getEditable());
                    groupKey = items.get(position).getSummary();
                    //需要把对应下面的选项状态也改变掉，遍历
                    for (DictItem item : items) {
                        if (item.getLevel() == 5) {
                            if (groupKey.equals(item.getSummary())) {
                                if (items.get(position).getEditable()) {
                                    item.setCategory("1");
                                } else {
                                    item.setCategory("0");
                                }
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });

        } else if (holder instanceof CheckButtonViewHolder) {
            // Each check-box row shows up to four options from the item's own list.
            CheckButtonViewHolder h = (CheckButtonViewHolder) holder;
            final List<Option> options = items.get(position).getItems();

            // The row is shown when category is set and not "0". While shown, the divider appears
            // only under the last row of a group, meaning the next item exists and is not level 5.
            // On the last list position the divider keeps whatever state it had before.
            if (items.get(position).getCategory() != null && !items.get(position).getCategory().equals("0")) {
                h.llBg.setVisibility(View.VISIBLE);
                if (position + 1 < items.size()) {
                    if (items.get(position + 1).getLevel() != 5) {
                        h.divider.setVisibility(View.VISIBLE);
                    } else {
                        h.divider.setVisibility(View.GONE);
                    }
                }
            } else {
                h.llBg.setVisibility(View.GONE);
                h.divider.setVisibility(View.GONE);
            }
            // cb2 to cb4 are hidden first and shown again only for options that exist. Options
            // past the fourth are not displayed, and with no options cb1 keeps its earlier
            // content.
            h.cb2.setVisibility(View.GONE);
            h.cb3.setVisibility(View.GONE);
            h.cb4.setVisibility(View.GONE);
            for (int i = 0; i < options.size(); i++) {
                switch (i) {
                    case 0:
                        bindCheckBox(h.cb1, options, i);
                        break;

                    case 1:
                        bindCheckBox(h.cb2, options, i);
                        break;

                    case 2:
                        bindCheckBox(h.cb3, options, i);
                        break;

                    case 3:
                        bindCheckBox(h.cb4, options, i);
                        break;
                }

            }

        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder h = (TitleViewHolder) holder;
            h.tvKey.setText(items.get(position).getName());
        }


    }

    /**
     * Copies one option into a check box and keeps its selected flag in step with the box.
     */
    private void bindCheckBox(CheckBox checkBox, final List<Option> options, final int index) {
        checkBox.setText(options.get(index).getName());
        checkBox.setVisibility(View.VISIBLE);
        CompoundDrawableUtil.setCheckBoxDrawable(checkBox, R.drawable.checkbox_style, 18);
        // Clearing the listener before setChecked stops a recycled box's old listener from writing
        // this option's state into a different option.
        checkBox.setOnCheckedChangeListener(null);
        if (options.get(index).getSelected()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                options.get(index).setSelected(isChecked);
            }
        });
    }

    /**
     * The view type is the item's level, which ties each item to a branch of onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLevel();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the live list with all edits the listeners have written into it.
     */
    public List<DictItem> getItems() {
        return items;
    }

    /**
     * Holder for select rows. Besides the bound views, it keeps the label's original width so
     * wide-label rows can be undone.
     */
    static class SelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_must_fill_hint)
        TextView tvMustFillHint;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.ll_select)
        LinearLayout llSelect;
        @BindView(R.id.iv_arrow_right_small)
        ImageView ivArrowRightSmall;
        @BindView(R.id.iv_arrow_down_small)
        ImageView ivArrowDownSmall;
        int defaultKeyWidth;

        SelectViewHolder(View view) {
            super(view);
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
            // Read after binding, so tvKey is set. It holds the layout width before any 400
            // override.
            defaultKeyWidth = tvKey.getLayoutParams().width;
        }
    }

    /**
     * Holder for plain title rows; only the label is written when bound.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        TitleViewHolder(View view) {
            super(view);
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for text rows, with the defaults needed to reset a recycled input box.
     */
    static class EditTextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_must_fill_hint)
        TextView tvMustFillHint;
        @BindView(R.id.et_value)
        EditText etValue;
        @BindView(R.id.divider)
        View divider;
        /**
         * Watcher added at the last bind, kept so the next bind can remove it.
         */
        TextWatcher watcher;
        int defaultInputType;
        InputFilter[] defaultFilters;

        EditTextHolder(View view) {
            super(view);
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
            // The layout's own input type and filters, read once here and restored at the start of
            // every bind.
            defaultInputType = etValue.getInputType();
            defaultFilters = etValue.getFilters();
        }

    }

    static class RadioButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_must_fill_hint)
        TextView tvMustFillHint;
        @BindView(R.id.rb1)
        RadioButton rb1;
        @BindView(R.id.rb2)
        RadioButton rb2;

        RadioButtonViewHolder(View view) {
            super(view);
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for a row of up to four check boxes in a collapsible group.
     */
    static class CheckButtonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_1)
        CheckBox cb1;
        @BindView(R.id.cb_2)
        CheckBox cb2;
        @BindView(R.id.cb_3)
        CheckBox cb3;
        @BindView(R.id.cb_4)
        CheckBox cb4;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        CheckButtonViewHolder(View view) {
            super(view);
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for a check-group title with an open/close arrow area.
     */
    static class CheckButtonTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_key)
        TextView tvKey;
        @BindView(R.id.tv_must_fill_hint)
        TextView tvMustFillHint;
        @BindView(R.id.iv_arrow_right_small)
        ImageView ivArrowSmall;
        @BindView(R.id.ll_right_arrow)
        LinearLayout llRightArrow;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.divider1)
        View divider1;
        @BindView(R.id.divider2)
        View divider2;

        CheckButtonTitleViewHolder(View view) {
            super(view);
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Footer holder. It has no bound views and nothing is written to it in onBindViewHolder.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        FootViewHolder(View view) {
            super(view);
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }

}
