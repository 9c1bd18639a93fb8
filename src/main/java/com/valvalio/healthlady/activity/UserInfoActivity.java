/*
 * Shows and edits the user's profile as an expandable list with two groups: basic info rows built
 * from a field map and child rows built from a family member list, both passed in the intent with
 * a completion percent and health status. onInitFinished builds the fixed rows, fills them from
 * the map according to each row's type, counts filled person keys, colours the header by health
 * status, animates the ring, then hands the groups, mpiId and addressCodes to UserInfoAdapter and
 * loads choice data. updateNameAndProgress recounts completion from the rows' shown text and posts
 * the person-complete value on RxBus.
 */
package com.valvalio.healthlady.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.UserInfoAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.response.bean.FamilyMembersBean;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.model.InfoGroup;
import com.valvalio.healthlady.model.InfoItem;
import com.valvalio.healthlady.model.Region;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.DicHelper;
import com.valvalio.healthlady.util.RingProgressAnimator;
import com.valvalio.healthlady.views.ColorfulRingProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: UserInfoActivity
 * @Description: 用户信息界面
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.elv_user_info)
    ExpandableListView elvUserInfo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tvPercent)
    TextView tvPercent;
    @BindView(R.id.crpv)
    ColorfulRingProgressView crpv;
    //健康状态
    @BindView(R.id.tv_user_state)
    TextView tvUserState;

    @BindView(R.id.sdv_icon_image)
    SimpleDraweeView sdvIconImage;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_user_info_top)
    LinearLayout llUserInfoTop;

    /**
     * Keys are field names; a choice field's label is stored under the same key plus "Text", e.g.
     * "education" and "educationText".
     */
    Map<String, String> userInfo;
    List<FamilyMembersBean> familyMembers;
    List<InfoGroup> groups;
    UserInfoAdapter adapter;

    /**
     * Parallel to groupNames: index 0 builds the basic group and index 1 the child group, and
     * later code reaches them as groups.get(0) and groups.get(1).
     */
    int[] groupIcons = {R.drawable.base_info, R.drawable.child_info};
    String[] groupNames = {"基本信息", "子女信息"};
    /**
     * Nine keys decide the completion percent; "sex", the region row and the street row are not
     * among them.
     */
    String[] personKeys = {"personName", "dob", "education", "industry", "income", "maritalStatus", "specialityLevel", "hasChild", "address"};

    /**
     * Comes from the intent and drives the ring and tvPercent; completePercent is computed here
     * and only toggles the group's incomplete flag.
     */
    int percent = 0;
    int personComplete = 0;
    int completePercent = 0;
    /**
     * Keeps -1 ("暂无") only when the intent has no extras; with extras but no key, getInt gives 0,
     * which matches no case in updateHealthStatus, so the header keeps its layout colours.
     */
    int healthStatus = -1;
    String mpiId = "";
    /**
     * Province, city and district codes in that order; filled only when all three are in userInfo,
     * otherwise all stay null.
     */
    String[] addressCodes = new String[3];
    Boolean hasProvince = false;
    Boolean hasStreet = false;

    public ArrayList<Region> regions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initExtras(Bundle savedInstanceState) {
        if (getIntent()!=null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            userInfo = (Map<String, String>) bundle.getSerializable("userInfo");
            familyMembers = (List<FamilyMembersBean>) bundle.getSerializable("familyMembers");
            // Missing int keys read as 0.
            percent = bundle.getInt("percent");
            personComplete = bundle.getInt("personComplete");
            healthStatus = bundle.getInt("healthStatus");
        }
    }

    @Override
    protected void initViews() {
        initTitleBar(getResources().getString(R.string.user_info), true);
    }

    @Override
    protected void onInitFinished() {
        // May be null; getRegions then falls back to the bundled asset.
        regions = DateUtil.dataItems;
        groups = new ArrayList<InfoGroup>();
        //先配置数据
        for (int i = 0; i < groupNames.length; i++) {
            InfoGroup group = new InfoGroup(groupIcons[i], groupNames[i]);
            groups.add(group);
        }
        // Row types drive the fill loop below: 1 and 99 take raw text, 2 takes a code plus a label
        // from the dictionary named by the third argument, and 6 covers the region and street
        // rows.
        addItem("姓名", "", null, "personName", 1, 0);
        addItem("年龄", "", null, "dob", 1, 0);
        addItem("", "2", null, "sex", 99, 0);
        addItem("学历", "请选择", "base.dictionary.education", "education", 2, 0);
        addItem("行业", "请选择", "base.dictionary.industry", "industry", 2, 0);
        addItem("家庭人均收入", "请选择", "base.dictionary.income", "income", 2, 0);
        addItem("婚姻状态", "请选择", "base.dictionary.maritalStatus", "maritalStatus", 2, 0);
        addItem("技术职称", "请选择", "base.dictionary.specialityLevel", "specialityLevel", 2, 0);
        addItem("是否有小孩", "请选择", "base.dictionary.yesOrNo", "hasChild", 2, 0);
        // One row holds three fields; its value is stored as "province|city|district" codes joined
        // by "|".
        addItem("家庭住址", "请选择", null, "province|city|district", 6, 0);
        addItem("街道", "请选择", null, "street", 6, 0);
        addItem("详细地址", "", null, "address", 1, 0);
        //处理个人资料部分的编辑框
        if (userInfo != null) {
            if (userInfo.get("mpiId") != null) {
                mpiId = userInfo.get("mpiId");
            }
            for (final InfoGroup group : groups) {
                for (final InfoItem item : group.getItems()) {
                    if (item.getType() == 1 || item.getType() == 99) {
                        if (!item.getField().equals("")) {
                            String value = userInfo.get(item.getField());
                            if (item.getField().equals("dob")) {
                                // The birth date is shown as an age rather than as the stored
                                // date.
                                value = DateUtil.getAgeText(value);
                            }
                            item.setRightText(value);
                        }
                    } else if (item.getType() == 2) {
                        if (!item.getField().equals("")) {
                            //保存数字值
                            String value = userInfo.get(item.getField());
                            if (value != null) {
                                item.setValue(value);
                            }
                            //保存文字值
                            String valueText = userInfo.get(item.getField() + "Text");
                            if (valueText != null) {
                                item.setRightText(valueText);
                            }
                        }
                    } else if (item.getType() == 6) {
                        if (item.getField().equals("province|city|district")) {
                            String province = userInfo.get("province");
                            String city = userInfo.get("city");
                            String district = userInfo.get("district");
                            // All three codes are needed; with any one missing the row keeps "请选择"
                            // and hasProvince stays false.
                            if (province != null && city != null && district != null) {
                                addressCodes[0] = province;
                                addressCodes[1] = city;
                                addressCodes[2] = district;
                                hasProvince = true;
                                item.setValue(province + "|" + city + "|" + district);
                                // The three labels are joined with no separator, e.g. province,
                                // city and district names run together.
                                item.setRightText(userInfo.get("provinceText") + userInfo.get("cityText") + userInfo.get("districtText"));
                            }
                        } else if (item.getField().equals("street")) {
                            String value = userInfo.get(item.getField());
                            if (value != null) {
                                hasStreet = true;
                                item.setValue(value);
                                item.setRightText(userInfo.get(item.getField() + "Text"));
                            }
                        }
                    }
                }
            }

            //没有选择区选择街道则街道置成无
            if (hasProvince && !hasStreet) {
                for (final InfoGroup group : groups) {
                    for (final InfoItem item : group.getItems()) {
                        if (item.getType() == 6 && item.getField().equals("street")) {
                            item.setRightText("无");
                        }
                    }
                }
            }

            if (userInfo.get("personName") != null && !userInfo.get("personName").equals("")) {
                tvUserName.setText(userInfo.get("personName"));
            }
            //统计个人资料百分比
            int complete = 0;
            // A key counts once it is present, even with an empty value. Example: 6 of 9 keys
            // present gives 6/9 = 0.666…, times 100 = 66.6, cast to 66; only all nine give 100.
            for (String key : personKeys) {
                if (userInfo.get(key) != null) {
                    complete++;
                }
            }
            float percentTmp = (float) complete / (float) personKeys.length;
            completePercent = (int) (percentTmp * 100);
            if (completePercent == 100) {
                groups.get(0).setIncomplete(false);
            }
        }
        //填写百分比
        tvPercent.setText(percent + "");
        //健康状态
        updateHealthStatus(healthStatus);
        crpv.setPercent(percent);
        // The ring's value is set at once, and the animation from RingProgressAnimator starts 100
        // ms later on this thread's looper.
        new Handler().postDelayed(progressTask, 100);

        //处理家庭成员部分的编辑框
        if (familyMembers != null && familyMembers.size() > 0) {
            for (FamilyMembersBean familyMember : familyMembers) {
                // Family rows get no field or dictionary key and go only into group 1, so the
                // choice-loading loop below, which reads group 0, never sees them.
                InfoItem item = addItem(familyMember.getRelationText(), DateUtil.getAgeText(familyMember.getDob()) + "岁", null, null, 7, 1);
                // The member id lets later actions on this row refer to the right family member.
                item.setMemberId(familyMember.getMemberId());
            }
        }
        // The child group is marked incomplete exactly when no family member rows were added.
        if (groups.get(1).getItems().size() > 0) {
            groups.get(1).setIncomplete(false);
        } else {
            groups.get(1).setIncomplete(true);
        }

        //配置适配器
        adapter = new UserInfoAdapter(UserInfoActivity.this, groups, mpiId, addressCodes);
        elvUserInfo.setAdapter(adapter);
        elvUserInfo.setGroupIndicator(null);
        adapter.notifyDataSetChanged();
        //加载选择项：字典、地区、街道
        for (final InfoItem item : groups.get(0).getItems()) {
            if (item.getType() == 2) {
                // The callback stores result.value as the row's choice list.
                DicHelper.loadDic(this, item.getDictKey(), result -> item.setData(result.value));
            } else if (item.getField().equals("province|city|district")) {
                // Only the combined region row gets region data here; the street row is left to
                // adapter.loadStreets.
                item.setData(getRegions());
            }
        }
        adapter.loadStreets();
    }

    /**
     * Null arguments leave the item's own defaults in place. The item is appended to the group at
     * groupPosition and returned so the caller can set more on it, e.g. the member id.
     */
    private InfoItem addItem(String title, String rightTxt, String rightTxtField, String field, int type, int groupPosition) {
        InfoItem item = new InfoItem();
        if (title != null) {
            item.setTitle(title);
        }
        if (rightTxt != null) {
            item.setRightText(rightTxt);
        }
        if (rightTxtField != null) {
            item.setDictKey(rightTxtField);
        }
        if (field != null) {
            item.setField(field);
        }
        item.setType(type);
        groups.get(groupPosition).getItems().add(item);
        return item;
    }

    /**
     * Stored as a field so onInitFinished can post it with a delay.
     */
    Runnable progressTask = () -> new RingProgressAnimator().setProgress(percent, crpv, tvPercent);

    /**
     * @Title: updateNameAndProgress
     * @Description 更新姓名是重新统计完善率
     */
    public void updateNameAndProgress(String nameStr, int personCompleteNew) {
        // The person-complete value is taken from the caller as given and posted under
        // "GET_PERSON_COMPLETE" on every call, changed or not.
        tvUserName.setText(nameStr);
        if (personCompleteNew != personComplete) {
            personComplete = personCompleteNew;
        }
        RxBus.get().post("GET_PERSON_COMPLETE", personComplete);
        //统计个人资料百分比
        int complete = 0;
        // Unlike onInitFinished, this counts displayed text: a person-key row counts unless it still
        // shows "请选择" or nothing.
        for (InfoItem item : groups.get(0).getItems()) {
            // Each row matches at most one key, so a row adds at most one to the count.
            for (String key : personKeys) {
                if (item.getField().equals(key)) {
                    if (!item.getRightText().equals("请选择") && !item.getRightText().equals("")) {
                        complete++;
                    }
                }
            }
        }
        // Same arithmetic as in onInitFinished: e.g. 8 of 9 shown gives 88, and only 9 of 9 gives
        // 100.
        int completePercentNew = (int) (((float) complete / (float) personKeys.length) * 100);
        // The group flag and list are refreshed only when the percent changes, so an edit that
        // leaves the count unchanged triggers no redraw here.
        if (completePercentNew != completePercent) {
            if (completePercentNew == 100) {
                groups.get(0).setIncomplete(false);
            } else {
                groups.get(0).setIncomplete(true);
            }
            completePercent = completePercentNew;
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * @param status
     * @Title: updateHealthStatus
     * @Description 更新健康风险值
     */
    private void updateHealthStatus(int status) {
        // Each known status sets the same colour on the toolbar, the top block and the status bar;
        // any other value leaves all three unchanged.
        switch (status) {
            case -1:
                tvUserState.setText("暂无");
                toolbar.setBackgroundResource(R.color.pink_f47bb0);
                llUserInfoTop.setBackgroundResource(R.color.pink_f47bb0);
                setStatusBar(true, R.color.pink_f47bb0);
                break;
            case 1:
                tvUserState.setText("健康风险低");
                toolbar.setBackgroundResource(R.color.green);
                llUserInfoTop.setBackgroundResource(R.color.green);
                setStatusBar(true, R.color.green);
                break;
            case 2:
                tvUserState.setText("潜在健康风险");
                toolbar.setBackgroundResource(R.color.yellow);
                llUserInfoTop.setBackgroundResource(R.color.yellow);
                setStatusBar(true, R.color.yellow);
                break;
            case 3:
                tvUserState.setText("健康风险高");
                toolbar.setBackgroundResource(R.color.red);
                llUserInfoTop.setBackgroundResource(R.color.red);
                setStatusBar(true, R.color.red);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly rather than going through the superclass handler.
        goBack();
    }

    final void goBack() {
        this.finish();
    }

    public ArrayList<Region> getRegions() {
        // Loads "region.json" once when no list came from DateUtil.dataItems; later calls return the
        // cached list.
        if(regions == null) {
            // Parses the asset's JSON text into Region objects; the result is cast to ArrayList,
            // so parseList must return that type.
            regions =  (ArrayList<Region>) ApiClient.parseList(ApiClient.readAsset("region.json"), Region.class);
        }
        return regions;
    }
}
