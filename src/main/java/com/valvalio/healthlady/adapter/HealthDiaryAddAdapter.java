/*
 * Builds a dynamic diary form from HealthDiaryAdd rows, where each row's item type picks its
 * layout and how it is bound. The types are free text (10, 11), a dialog-driven choice (20), a tag
 * flow of options (30), a seek bar (40 to 42), a file upload list (80) and the finish row (100).
 * Input is written straight back into the row objects, so the data list itself holds the form's
 * state. A changed choice on a type-20 row can ask the host activity to reload linked options.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.activity.HealthDiaryAddActivity;
import com.valvalio.healthlady.api.response.bean.HealthDiaryAdd;
import com.valvalio.healthlady.api.response.bean.HealthDiaryAdd.ValueArrayBean;
import com.valvalio.healthlady.util.DialogUtil3;
import com.valvalio.healthlady.util.ResultCallback;
import com.valvalio.healthlady.views.NumberSeekBar;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * 动态表单
 */
public class HealthDiaryAddAdapter extends BaseMultiItemQuickAdapter<HealthDiaryAdd, AutoViewHolder> {

    /**
     * Host context, used to inflate tags and show dialogs. It is cast to HealthDiaryAddActivity
     * when linked options must be reloaded.
     */
    private Context context;
    /**
     * Passed back to the host's loadOptions so it knows which field's options to reload.
     */
    private int fieldIndex;

    public HealthDiaryAddAdapter(Context context, int fieldIndex, List<HealthDiaryAdd> data) {
        super(data);
        this.context = context;
        this.fieldIndex = fieldIndex;
        // Each type code maps to one layout. Codes 40, 41 and 42 share the seek bar layout and are
        // told apart in bindDiaryItem.
        addItemType(10, R.layout.item_base_add_diary_title);
        addItemType(11, R.layout.item_base_add_diary_ret);
        addItemType(20, R.layout.item_base_add_diary_select);
        addItemType(21, R.layout.item_base_add_diary_select2);
        addItemType(30, R.layout.item_base_add_diary_flow);
        addItemType(40, R.layout.item_base_add_diary_seek_bar);
        addItemType(41, R.layout.item_base_add_diary_seek_bar);
        addItemType(42, R.layout.item_base_add_diary_seek_bar);
        addItemType(80, R.layout.item_base_add_diary_file_upload);
        addItemType(90, R.layout.item_base_add_diary_gray_divider);
        addItemType(100, R.layout.item_base_add_diary_finish);
    }

    @Override
    protected AutoViewHolder createBaseViewHolder(View view) {
        return new AutoViewHolder(view);
    }

    @Override
    protected void convert(AutoViewHolder holder, HealthDiaryAdd item) {
        bindDiaryItem(holder, item);
    }

    /**
     * Binds one row by its view type. Rows are recycled, so each case resets the listeners or
     * adapters that an earlier item may have left on the same views.
     */
    protected void bindDiaryItem(final AutoViewHolder holder, final HealthDiaryAdd item) {
        switch (holder.getItemViewType()) {
            case 10:
            case 11:
                holder.setText(R.id.tv_key, item.getItemTitle());
                EditText etValue = holder.getView(R.id.et_value);
                // The previous watcher is kept as a tag on the EditText itself. Removing it first
                // stops setText below from writing this row's text into the item the recycled view
                // was last bound to.
                Object oldWatcher = etValue.getTag(R.id.et_value);
                if (oldWatcher instanceof TextWatcher) {
                    etValue.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // Only a non-empty itemDesc is copied into the field.
                if (!TextUtils.isEmpty(item.getItemDesc())) {
                    etValue.setText(item.getItemDesc());
                }
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit is saved straight into the item, so the row object holds the
                        // current text without any submit step.
                        item.setItemDesc(s.toString());
                    }
                };
                etValue.addTextChangedListener(textWatcher);
                // Stores the watcher under the et_value key so the next bind of this view can find
                // it and remove it.
                etValue.setTag(R.id.et_value, textWatcher);
                break;
            case 20:
                holder.setText(R.id.tv_key, item.getItemTitle());

                // 设置日记项目的值描述
                if (item.getSelectIndex() != -1) {
                    holder.setText(R.id.tv_value, item.getValueArray().get(item.getSelectIndex()).getVal_desc());
                } else {
                    holder.setText(R.id.tv_value, "请选择");
                }

                // 编辑
                final RelativeLayout rlBg = holder.getView(R.id.rl_bg);
                rlBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog receives the current index. A null result leaves the item
                        // unchanged.
                        DialogUtil3.showDiarySelectDialog(context, item.getValueArray(), item.getSelectIndex(),
                                new ResultCallback() {
                                    @Override
                                    public void onResult(Object result) {
                                        if (result != null) {
                                            int selectIdx = (int) result;
                                            item.setSelectIndex(selectIdx);
                                            // 上一个item_desc, 值是vale_code
                                            String oldCode = item.getItemDesc();
                                            String newCode = item.getValueArray().get(selectIdx).getVal_code();
                                            item.setItemDesc(newCode);// 当前选中内容的val_code
                                            // 更新UI
                                            holder.setText(R.id.tv_value, item.getValueArray().get(selectIdx).getVal_desc());
                                            // 假如当前日记项目的jump属性提示有要关联的内容, 那么根据当前选中的val_code, 去拉取联动数据
                                            if (!TextUtils.isEmpty(item.getItemJump())) {
                                                // itemJump is a comma-separated list of
                                                // "valCode:jumpId" pairs, where the first match
                                                // wins. With "1:12,2:15" and code "2", jumpId is
                                                // "15". A new code with no matching pair leaves
                                                // jumpId "" and nothing is reloaded. Reloading
                                                // only happens when the code changes, and context
                                                // must be a HealthDiaryAddActivity.
                                                String jumpId = "";
                                                String jumpValCode = "";
                                                for (final String val : item.getItemJump().split(",")) {
                                                    final String[] vv = val.split(":");
                                                    if (vv[0].equals(newCode)) {
                                                        jumpId = vv[1];
                                                        jumpValCode = vv[0];
                                                        break;
                                                    }
                                                }
                                                // 当用户选择了不同的选项时, 才拉取数据.
                                                if (!newCode.equals(oldCode) && !TextUtils.isEmpty(jumpId)) {
                                                    // 拉取选中的内容关联的数据
                                                    ((HealthDiaryAddActivity) context).
                                                            loadOptions(fieldIndex, Integer.parseInt(jumpId), getData());
                                                }
                                            }
                                        }
                                    }
                                });

                    }
                });
                break;
            case 30:
                holder.setText(R.id.tv_key, item.getItemTitle());

                // 选项标签
                final TagFlowLayout tagFlowLayout = holder.getView(R.id.flow_layout);
                // Multi-select rows allow up to 100 selections, other rows allow one.
                if (item.getItemMultiple() == 1) {
                    tagFlowLayout.setMaxSelectCount(100);
                } else {
                    tagFlowLayout.setMaxSelectCount(1);
                }

                // 选中的项目list
                if (item.getSet().size() == 0) item.getSet().add(0);// 默认选中第一项

                // The tag adapter below captures the inflater and the option list. valueArray is
                // cast, so it must be an ArrayList at run time.
                final LayoutInflater inflater = LayoutInflater.from(context);
                final ArrayList<ValueArrayBean> valueList = (ArrayList<ValueArrayBean>) item.getValueArray();
                final TagAdapter<ValueArrayBean> flowAdapter =
                        new TagAdapter<HealthDiaryAdd.ValueArrayBean>(valueList) {
                            @Override
                            public View getView(FlowLayout parent, final int position, final ValueArrayBean o) {
                                // Each tag is a fresh TextView from flow_layout_tv showing the
                                // option's val_desc. Only options with a non-empty extra template
                                // get a click handler.
                                final TextView tv = (TextView) inflater.inflate(R.layout.flow_layout_tv, tagFlowLayout, false);
                                tv.setText(o.getVal_desc());
                                if (!TextUtils.isEmpty(o.getExtra())) {
                                    // 文字上面有下划线或者下划线后有输入框, 点击后弹出输入框dialog
                                    tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            // 如果点击的当前值有输入框要填写, 弹出输入框让用户输入内容之后当前内容会消失
                                            // 获得用户已经输入的值
                                            if (item.getItemMultiple() == 1 // 多选
                                                    && item.getSet().contains(position)) { // 删除选项
                                                // Deselecting a multi-select option drops its index
                                                // from the selection, blanks its stored text and
                                                // restores its label to the extra template before
                                                // the list is redrawn.
                                                item.getSet().remove(position);
                                                item.getHashMap().put(position, "");

                                                // 重置内容
                                                o.setVal_desc(o.getExtra());
                                                notifyDataSetChanged();
                                            } else {
                                                // Text already typed for this option, or an empty
                                                // string, pre-fills the dialog.
                                                String pre = TextUtils.isEmpty(item.getHashMap().get(position)) ? "" : item.getHashMap().get(position);
                                                DialogUtil3.showDiaryEditTextDialog(context, pre, new ResultCallback() {
                                                    @Override
                                                    public void onResult(Object result) {
                                                        String tipStr = result.toString();
                                                        // 避免用户输入为空字符串的情况
                                                        if (tipStr.length() > 0) {
                                                            // Each run of underscores in extra is replaced by
                                                            // the input, then any underscore still left,
                                                            // including ones the user typed, is removed. For
                                                            // example, extra "每天__次" with input "3" becomes
                                                            // "每天3次". quoteReplacement keeps a $ or \ in the
                                                            // input literal.
                                                            o.setVal_desc(o.getExtra().replaceAll("[_]+", Matcher.quoteReplacement(tipStr)).replace("_", ""));
                                                        } else {
                                                            // Empty input returns without touching the selection
                                                            // or the stored text.
                                                            return;
                                                        }
                                                        // Single choice clears the set and the text map, so
                                                        // only this option stays selected with its text.
                                                        // Multi choice adds to both. In either case
                                                        // notifyDataSetChanged rebinds the rows so the tag
                                                        // labels refresh.
                                                        if (item.getItemMultiple() == 0) {
                                                            // 单选
                                                            item.getSet().clear();
                                                            item.getSet().add(position);


                                                            item.getHashMap().clear();
                                                            item.getHashMap().put(position, tipStr);

                                                            notifyDataSetChanged();
                                                        } else {
                                                            // 多选
                                                            item.getSet().add(position);
                                                            item.getHashMap().put(position, tipStr);
                                                            notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                                return tv;
                            }
                        };
                tagFlowLayout.setAdapter(flowAdapter);
                // The tags are marked from the item's stored selection, so a rebind restores what
                // was chosen.
                flowAdapter.setSelectedList(item.getSet());
                // Selections made by tapping tags replace the stored set on the item.
                tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        // 保存选中的set
                        item.setSet(selectPosSet);
                    }
                });

                break;
            case 40:
            case 41:
            case 42:
                holder.setText(R.id.tv_key, item.getItemTitle());
                NumberSeekBar seekBar = holder.getView(R.id.number_seek_bar);
                ImageView ivRuler = holder.getView(R.id.iv_ruler);
                seekBar.setTextSize(40);
                seekBar.setTextColor(Color.WHITE);
                // 设置默认值
                if (item.getSelectIndex() == -1) {
                    item.setSelectIndex(0);
                }
                // Setting the listener before setProgress means the progress change caused by
                // setProgress is reported to this item, not to the one a recycled view was last
                // bound to.
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        item.setSelectIndex(i);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                seekBar.setProgress(item.getSelectIndex());

                // Types 40 and 41 get their own ruler images and show types 0 and 1. Type 42 uses
                // show type 2, configured from itemTypeConfig, and sets no ruler image.
                if (holder.getItemViewType() == 40) {
                    ivRuler.setBackgroundResource(R.drawable.diary_seek_bar_ruler1);
                    seekBar.setShowType(0);
                } else if (holder.getItemViewType() == 41) {
                    ivRuler.setBackgroundResource(R.drawable.diary_seek_bar_ruler2);
                    seekBar.setShowType(1);
                } else if (holder.getItemViewType() == 42) {
                    seekBar.setShowType(2);
                    seekBar.setItemTypeConfig(item.getItemTypeConfig());
                }

                break;
            case 80:
                holder.setText(R.id.tv_key, item.getItemTitle());
                // Taps on the upload button are reported through the adapter's child click
                // callback rather than handled here.
                holder.addOnClickListener(R.id.btn_file_upload);

                RecyclerView rvFileUpload = holder.getView(R.id.rv_file_upload);

                // Each upload list gets its own adapter on its first bind; later binds only swap
                // its data.
                if (!(rvFileUpload.getAdapter() instanceof HealthDiaryFileUploadAdapter)) {
                    HealthDiaryFileUploadAdapter fileUploadAdapter = new HealthDiaryFileUploadAdapter(item.getFileNameList());
                    rvFileUpload.setAdapter(fileUploadAdapter);
                    rvFileUpload.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    rvFileUpload.setHasFixedSize(true);
                    fileUploadAdapter.notifyDataSetChanged();
                } else {
                    ((HealthDiaryFileUploadAdapter) rvFileUpload.getAdapter()).setNewData(item.getFileNameList());
                }
                break;
            case 100:
                // The finish row only reports taps on rl_finish through the child click callback.
                holder.addOnClickListener(R.id.rl_finish);
                break;
            default:
                break;
        }
    }
}
