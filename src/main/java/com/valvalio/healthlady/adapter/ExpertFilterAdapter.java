/*
 * Builds the four drop-down panels of an expert filter menu and records what the user picks in
 * them. getView chooses a panel by tab position: a province-to-city double list, a department
 * double list, a single sort list, or a three-group option grid. Click handlers write the choice
 * into the shared ListParams singleton and into this adapter's own id fields, then call
 * notifyFilterChanged, which fires the callback with fixed arguments. The caller reads the
 * selection back through getCityId, getDepartmentId, getSortId and buildEncodedQuery. In both
 * double lists, second-level entries are fetched asynchronously and pushed into the view when the
 * response arrives.
 */
package com.valvalio.healthlady.adapter;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.manager.ListParams;
import com.valvalio.healthlady.util.DateUtil;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.typeview.DoubleListView;
import com.baiiu.filter.typeview.SingleGridView;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the filter library's MenuAdapter contract: the menu count comes from the titles
 * array, and each panel view is built on demand in getView.
 */
public class ExpertFilterAdapter implements com.baiiu.filter.adapter.MenuAdapter {
    private final Context context;
    private String[] titles;
    private com.baiiu.filter.interfaces.OnFilterDoneListener callback;

    /**
     * Kept as fields so the asynchronous success handlers can call setRightList on the view that
     * started the request.
     */
    DoubleListView<Dic.ChisBean, Dic.ChisBean> provinceView;
    DoubleListView<Dic.ChisBean, Dic.ChisBean> departmentView;
    List<Dic.ChisBean> sorts;
    List<Dic.ChisBean> provinces;
    /**
     * May be null when the three-argument constructor is used, so every collapse call checks it
     * first.
     */
    AppBarLayout appBar;

    /**
     * Loads the sort, province and department dictionaries from DicCache; the province and
     * department lists are the ones getView hands to the double-list panels.
     */
    public ExpertFilterAdapter(Context context, AppBarLayout appBar, String[] titles, com.baiiu.filter.interfaces.OnFilterDoneListener callback) {
        this.context = context;
        this.titles = titles;
        this.appBar = appBar;
        this.callback = callback;
        sorts = DicCache.getInstance().getDic("com.soho.exp.dictinary.expSort.dic").getChis();
        try {
            // Copies of the cached lists, so the entries added below stay out of the cache
            provinces = DateUtil.deepCopyList(DicCache.getInstance().getDic("com.soho.base.dictinary.provinces.dic").getChis());
            departments = DateUtil.deepCopyList(DicCache.getInstance().getDic("com.soho.exp.dictinary.expDepartment.dic").getChis());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Both lists get an entry with dicId -1 at index 0; provideRightList treats id -1 as
        // "reset this filter" instead of fetching children, and setLeftList(items, 0) marks that
        // entry as the initial selection.
        provinces.add(0, new Dic.ChisBean(-1, "所有城市"));
        departments.add(0, new Dic.ChisBean(-1, "所有科室"));
    }

    /**
     * Leaves appBar null and loads no dictionary lists, so provinces, departments and sorts stay
     * unset with this constructor.
     */
    public ExpertFilterAdapter(Context context, String[] titles, com.baiiu.filter.interfaces.OnFilterDoneListener callback) {
        this.context = context;
        this.titles = titles;
        this.callback = callback;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Position 3 is the option grid, which gets no bottom margin; every other panel keeps
        // 140dp, converted to pixels through UIUtil.dp.
        return position == 3 ? 0 : UIUtil.dp(context, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Positions 0 to 3 replace this with a freshly built view on every call; any other
        // position returns the container's existing child at that index, which Android's
        // getChildAt gives as null when the index is out of range.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createProvinceView(provinces);
                break;
            case 1:
                view = createDepartmentView(departments);
                break;
            case 2:
                view = createSortView(position);
                break;
            case 3:
                view = createBetterGridView();
                break;
            default:
                break;
        }

        return view;
    }

    /**
     * A single-choice list over the cached sort dictionary; position arrives from getView, so for
     * the sort tab it is 2.
     */
    private View createSortView(int position) {
        SingleListView view = new SingleListView(context).adapter(
                new com.baiiu.filter.adapter.SimpleTextAdapter<Dic.ChisBean>(null, context) {
                    @Override
                    public String provideText(Dic.ChisBean item) {
                        return item.getDicNameCn();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
                        // Collapses the app bar from the row set-up hook rather than from a click.
                        if (appBar != null) appBar.setExpanded(false);
                        int padding = UIUtil.dp(context, 15);
                        filterCheckedTextView.setPadding(padding, padding, 0, padding);
                    }
                }
        ).onItemClick(new com.baiiu.filter.interfaces.OnFilterItemClickListener<Dic.ChisBean>() {
            @Override
            public void onItemClick(Dic.ChisBean item) {
                // The dicId is stored as a string, so an item with dicId 5 gives
                // singleListPosition "5"; its dicValue becomes both endTime and sortId.
                ListParams.getInstance().singleListPosition = item.getDicId() + "";
                ListParams.getInstance().pageIndex = position;
                ListParams.getInstance().keyword = item.getDicNameCn();
                ListParams.getInstance().endTime = item.getDicValue();
                sortId = item.getDicValue();
                notifyFilterChanged();
            }
        });
        view.setList(sorts, -1);
        return view;
    }

    List<Dic.ChisBean> departments;

    /**
     * Left column shows departments, right column shows the sub-entries of the chosen department;
     * only a right-column click commits a specific choice.
     */
    private View createDepartmentView(List<Dic.ChisBean> items) {
        departmentView = new DoubleListView<Dic.ChisBean, Dic.ChisBean>(context)
                .leftAdapter(new com.baiiu.filter.adapter.SimpleTextAdapter<Dic.ChisBean>(null, context) {
                    @Override
                    public String provideText(Dic.ChisBean item) {
                        return item.getDicNameCn();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        if (appBar != null) appBar.setExpanded(false);
                        checkedTextView.setPadding(UIUtil.dp(context, 44), UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
                    }
                })
                .rightAdapter(new com.baiiu.filter.adapter.SimpleTextAdapter<Dic.ChisBean>(null, context) {
                    @Override
                    public String provideText(Dic.ChisBean item) {
                        return item.getDicNameCn();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(context, 30), UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<Dic.ChisBean, Dic.ChisBean>() {
                    @Override
                    public void onRightItemClick(Dic.ChisBean leftItem, Dic.ChisBean rightChild) {
                        // Names go into categoryId and areaCode, the child's dicValue goes into
                        // startTime and departmentId, and pageIndex is reset to 1.
                        ListParams.getInstance().categoryId = leftItem.getDicNameCn();
                        ListParams.getInstance().areaCode = rightChild.getDicNameCn();
                        ListParams.getInstance().pageIndex = 1;
                        ListParams.getInstance().keyword = rightChild.getDicNameCn();
                        ListParams.getInstance().startTime = rightChild.getDicValue();
                        departmentId = rightChild.getDicValue();
                        notifyFilterChanged();
                    }
                }).onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<Dic.ChisBean, Dic.ChisBean>() {

                    @Override
                    public List<Dic.ChisBean> provideRightList(Dic.ChisBean leftItem, int leftPosition) {
                        if (appBar != null) appBar.setExpanded(false);
                        // The id -1 "all" entry clears every department field, sets a fixed
                        // keyword, and notifies at once without any network request.
                        if (leftItem != null && leftItem.getDicId() == -1) {
                            ListParams.getInstance().categoryId = "-1";
                            ListParams.getInstance().areaCode = "";
                            ListParams.getInstance().pageIndex = 1;
                            ListParams.getInstance().keyword = "科室";
                            ListParams.getInstance().startTime = "";
                            departmentId = "";
                            notifyFilterChanged();
                        } else {
                            // Children are requested under the parent's dicId, converted to a
                            // string.
                            ApiClient.getInstance().loadExpDicByParent("expDepartment.area", leftItem.getDicId() + "", new ProgressSubscriber<Map<String, Dic>>() {

                                @Override
                                protected void onSuccess(Map<String, Dic> result) {
                                    List<Dic.ChisBean> chis = new ArrayList<Dic.ChisBean>();
                                    for (Map.Entry<String, Dic> entry : result.entrySet()) {
                                        Dic.CurrentBean current = entry.getValue().getCurrent();
                                        // The response map also carries an "updateTime" key that
                                        // is not a child; every other entry's current bean is
                                        // copied field by field into a new ChisBean for the right
                                        // column.
                                        if (!"updateTime".equals(entry.getKey()))
                                            chis.add(new Dic.ChisBean(current.getDicId(), current.getDicNameCn(), current.getDicNameEn(), current.getDicType(), current.getDicValue(), current.getParentDicId(), current.getDicDefaultValue(), current.getDicDesc()));
                                    }
                                    // Uses the departmentView field, which is assigned before
                                    // setLeftList runs, so it is set by the time any click or
                                    // response arrives.
                                    departmentView.setRightList(chis);
                                }

                                @Override
                                protected void onFailure(String errorMsg) {

                                }
                            });
                        }

                        // An empty list is returned at once, so the right column stays blank until
                        // onSuccess replaces it.
                        return new ArrayList<>();
                    }
                });

        // Selects index 0, the "all" entry inserted by the constructor.
        departmentView.setLeftList(items, 0);

        departmentView.getLeftListView().setBackgroundColor(context.getResources().getColor(R.color.b_c_fafafa));
        return departmentView;
    }

    /**
     * Same structure as the department view, but the province and city choice is stored in
     * doubleListLeft, doubleListRight and cityCode, and pageIndex is reset to 0 instead of 1.
     */
    private View createProvinceView(List<Dic.ChisBean> items) {
        provinceView = new DoubleListView<Dic.ChisBean, Dic.ChisBean>(context)
                .leftAdapter(new com.baiiu.filter.adapter.SimpleTextAdapter<Dic.ChisBean>(null, context) {
                    @Override
                    public String provideText(Dic.ChisBean item) {
                        return item.getDicNameCn();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        if (appBar != null) appBar.setExpanded(false);
                        checkedTextView.setPadding(UIUtil.dp(context, 44), UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
                    }
                })
                .rightAdapter(new com.baiiu.filter.adapter.SimpleTextAdapter<Dic.ChisBean>(null, context) {
                    @Override
                    public String provideText(Dic.ChisBean item) {
                        return item.getDicNameCn();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(UIUtil.dp(context, 30), UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
                        checkedTextView.setBackgroundResource(android.R.color.white);
                    }
                })
                .onRightItemClickListener(new DoubleListView.OnRightItemClickListener<Dic.ChisBean, Dic.ChisBean>() {
                    @Override
                    public void onRightItemClick(Dic.ChisBean leftItem, Dic.ChisBean rightChild) {
                        ListParams.getInstance().doubleListLeft = leftItem.getDicNameCn();
                        ListParams.getInstance().doubleListRight = rightChild.getDicNameCn();
                        ListParams.getInstance().pageIndex = 0;
                        // When the city entry carries this particular name, the keyword falls back
                        // to the province name on the left; any other city uses its own name.
                        if ("市辖区".equals(rightChild.getDicNameCn())) {
                            ListParams.getInstance().keyword = leftItem.getDicNameCn();
                        } else {
                            ListParams.getInstance().keyword = rightChild.getDicNameCn();
                        }
                        // The city's dicValue is both the ListParams city code and the value
                        // getCityId returns.
                        ListParams.getInstance().cityCode = rightChild.getDicValue();
                        cityId = rightChild.getDicValue();
                        notifyFilterChanged();
                    }
                }).onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<Dic.ChisBean, Dic.ChisBean>() {

                    @Override
                    public List<Dic.ChisBean> provideRightList(Dic.ChisBean leftItem, int leftPosition) {
                        if (appBar != null) appBar.setExpanded(false);
                        // Choosing the id -1 entry clears the city filter, puts a fixed nationwide
                        // label in keyword, and notifies without fetching cities.
                        if (leftItem != null && leftItem.getDicId() == -1) {
                            ListParams.getInstance().doubleListLeft = "-1";
                            ListParams.getInstance().doubleListRight = "";
                            ListParams.getInstance().pageIndex = 0;
                            ListParams.getInstance().keyword = "全国";
                            ListParams.getInstance().cityCode = "";
                            cityId = "";
                            notifyFilterChanged();
                        } else {
                            // The city list for a province is fetched by the province's dicId.
                            // Children are pushed through provinceView.setRightList(chis) when the response
                            // arrives.
                            ApiClient.getInstance().loadBaseDicByParent("city", leftItem.getDicId() + "", new ProgressSubscriber<Map<String, Dic>>() {

                                @Override
                                protected void onSuccess(Map<String, Dic> result) {
                                    List<Dic.ChisBean> chis = new ArrayList<Dic.ChisBean>();
                                    for (Map.Entry<String, Dic> entry : result.entrySet()) {
                                        Dic.CurrentBean current = entry.getValue().getCurrent();
                                        // Skips the "updateTime" bookkeeping key, the same way as
                                        // the department loader.
                                        if (!"updateTime".equals(entry.getKey()))
                                            chis.add(new Dic.ChisBean(current.getDicId(), current.getDicNameCn(), current.getDicNameEn(), current.getDicType(), current.getDicValue(), current.getParentDicId(), current.getDicDefaultValue(), current.getDicDesc()));
                                    }
                                    provinceView.setRightList(chis);
                                }

                                @Override
                                protected void onFailure(String errorMsg) {

                                }
                            });
                        }
                        // Returns an empty right list; the real cities arrive later through the
                        // success handler.
                        return new ArrayList<>();
                    }
                });

        provinceView.setLeftList(items, 0);
        provinceView.getLeftListView().setBackgroundColor(context.getResources().getColor(R.color.b_c_fafafa));
        return provinceView;
    }

    /**
     * Builds a grid over the sort list whose click only notifies and stores no value.
     */
    private View createGridView() {
        SingleGridView view = new SingleGridView(context).adapter(
                new com.baiiu.filter.adapter.SimpleTextAdapter<Dic.ChisBean>(null, context) {
                    @Override
                    public String provideText(Dic.ChisBean item) {
                        return item.getDicNameCn();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView filterCheckedTextView) {
                        filterCheckedTextView.setPadding(0, UIUtil.dp(context, 3), 0, UIUtil.dp(context, 3));
                        filterCheckedTextView.setGravity(Gravity.CENTER);
                        filterCheckedTextView.setBackgroundResource(R.drawable.selector_filter_grid);
                    }
                }
        ).onItemClick(new com.baiiu.filter.interfaces.OnFilterItemClickListener<Dic.ChisBean>() {
            @Override
            public void onItemClick(Dic.ChisBean item) {
                notifyFilterChanged();
            }
        });

        view.setList(sorts, -1);
        return view;
    }

    /**
     * Each of the three option groups comes from its own cached dictionary: the children become
     * the group's options and the dictionary's current entry supplies its heading.
     */
    private View createBetterGridView() {
        List<Dic.ChisBean> srvs = DicCache.getInstance().getDic("com.soho.exp.dictinary.expFilter.srv.dic").getChis();
        List<Dic.ChisBean> prices = DicCache.getInstance().getDic("com.soho.exp.dictinary.expFilter.price.dic").getChis();
        List<Dic.ChisBean> ranks = DicCache.getInstance().getDic("com.soho.exp.dictinary.expFilter.rank.dic").getChis();
        // The titles are added in the same order as setFirstGroup, setSecondGroup and
        // setThirdGroup, so heading i belongs to group i.
        List<String> titles = new ArrayList<>();
        titles.add(DicCache.getInstance().getDic("com.soho.exp.dictinary.expFilter.srv.dic").getCurrent().getDicNameCn());
        titles.add(DicCache.getInstance().getDic("com.soho.exp.dictinary.expFilter.price.dic").getCurrent().getDicNameCn());
        titles.add(DicCache.getInstance().getDic("com.soho.exp.dictinary.expFilter.rank.dic").getCurrent().getDicNameCn());
        return new BetterDoubleGridView(context).setTitles(titles)
                .setFirstGroup(srvs).setSecondGroup(prices).setThirdGroup(ranks)
                .setFilterListener(callback).setSelectListener(new com.baiiu.filter.interfaces.OnFilterSelectListener() {
                    @Override
                    public void onFilterSelect(String one, String two, String three) {
                        setSrv(one);
                        setPrice(two);
                        setRank(three);
                    }
                }).build();

    }

    /**
     * Always reports position 0 with empty strings, so a listener learns what changed only by
     * reading this adapter's getters or ListParams.
     */
    private void notifyFilterChanged() {
        if (callback != null)
            callback.onFilterDone(0, "", "");
    }

    /**
     * Each selection field starts as an empty string, which stands for "no filter" and is also
     * what the reset branches write back.
     */
    private String cityId = "";
    private String departmentId = "";
    private String sortId = "";
    private String encodedQuery = "";
    private String srv = "";
    private String price = "";
    private String rank = "";

    public String getSrv() {
        return srv;
    }

    public void setSrv(String srv) {
        this.srv = srv;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * Serialises srv, price and rank as one JSON object through ApiClient's mapper, then
     * percent-encodes it as UTF-8 so it fits in a URL query; braces and quotes become %7B and %22,
     * and spaces become '+'.
     */
    public String buildEncodedQuery() {
        try {
            // The result is kept in encodedQuery, and the next step encodes whatever that field
            // then holds.
            encodedQuery = ApiClient.getMapper().writeValueAsString(ApiClient.mapOf(
                    "srv", srv,
                    "price", price,
                    "rank", rank));
        } catch (JsonProcessingException e) {
            // On a serialisation error the exception is only printed, and the value left from the
            // previous call is encoded instead.
            e.printStackTrace();
        }
        try {
            encodedQuery = URLEncoder.encode(encodedQuery, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedQuery;
    }

    /**
     * Set by a city click, or cleared by the "all" entry in the province panel.
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * Holds the dicValue of the last clicked sort item, or empty if none has been clicked.
     */
    public String getSortId() {
        return sortId;
    }

    /**
     * Holds the dicValue of the last department child chosen, cleared by the department panel's
     * "all" entry.
     */
    public String getDepartmentId() {
        return departmentId;
    }
}
