/*
 * Shows the user's total account balance and the income for one month. On start it sends two
 * requests through loadBalance: the current month, formatted as year, dash, two-digit month, and
 * then an empty month for the total. The callback tells them apart by that month string, and only
 * the month response replaces the RecyclerView's rows via refreshAdapter. Picking a month in the
 * date picker updates year, month and the month heading, then requests that month.
 */
package com.valvalio.healthlady.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvalio.healthlady.R;
import com.valvalio.healthlady.adapter.AccountBalanceAdapter;
import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.ExpQuestionPayQueryResponse;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BaseActivity;
import com.valvalio.healthlady.util.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccountBalanceActivity extends BaseActivity {

    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_this_month_account_balance)
    TextView tvThisMonthAccountBalance;
    @BindView(R.id.rv_account_balance)
    RecyclerView rvAccountBalance;
    /**
     * year is the full calendar year; month is 1-based, 1 to 12, the form used in both the request
     * string and the heading.
     */
    int year, month;

    Calendar calendar;
    AccountBalanceAdapter adapter;
    List<ExpQuestionPayQueryResponse.ExpQuestionPayQueryListBean> balanceList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_balance;
    }

    @Override
    protected void initData() {
        showTitle("账户余额");
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added. A calendar month index of 2 gives month
        // 3, and the request string ends in -03 because single digits get a leading zero.
        month = calendar.get(Calendar.MONTH) + 1;
        loadBalance(year + "-" + (month < 10 ? "0" + month : month));
        rvAccountBalance.setLayoutManager(new LinearLayoutManager(this));
        rvAccountBalance.setItemAnimator(new DefaultItemAnimator());
        rvAccountBalance.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(ContextCompat.getColor(this, R.color.gray_dddddd))
                        .sizeResId(R.dimen.size_1px)
                        .build()
        );
        // An empty month asks for the total balance. Only the month request fills the list, so the
        // order in which the responses arrive does not change which rows are shown.
        loadBalance("");
    }

    // 月份为空时查询账户总余额，否则查询该月收入
    private void loadBalance(final String yearmonth) {
        ApiClient.getInstance().getQuestionPayInfo(AppContext.getInstance2().getLoginUserId(), yearmonth)
                .subscribe(new ProgressSubscriber<ExpQuestionPayQueryResponse>(true) {
                    @Override
                    protected void onSuccess(ExpQuestionPayQueryResponse data) {
                        // An empty month marks the total-balance request. It sets only the total
                        // text and returns before the list is touched.
                        if (TextUtils.isEmpty(yearmonth)) {
                            tvAccountBalance.setText(data.getExpAccount());
                            return;
                        } else {
                            // An empty amount shows the fixed text 00.00 instead of leaving
                            // nothing after the currency sign.
                            tvThisMonthAccountBalance.setText("收入 ￥ " + (!TextUtils.isEmpty(data.getExpAccount()) ?  data.getExpAccount() : "00.00"));
                        }
                        balanceList = data.getExpQuestionPayQueryList();
                        refreshAdapter();
                    }

                    @Override
                    protected void onFailure(String s) {
                        ToastUtil.show(s);
                    }
                });
    }

    /**
     * Creates the adapter on the first response and later swaps its data with setNewData. Setting
     * it on the RecyclerView each time also covers the first call, when no adapter is attached
     * yet.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new AccountBalanceAdapter(balanceList);
        } else {
            adapter.setNewData(balanceList);
        }
        rvAccountBalance.setAdapter(adapter);
    }

    @OnClick(R.id.iv_date)
    public void onViewClicked() {
        Date date = new Date();
        calendar.setTime(date);
        calendar.set(year, month, 1);
        TimePickerView timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        // The picker opens on the current date, not on the month already shown.
        timePicker.setTime(date);
        timePicker.show();
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date replaces the calendar's time. Month becomes 1-based as in
                // initData, so the heading and the request use the same padded value.
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                tvMonth.setText(year + "年" + (month < 10 ? "0" + month : month) + "月");
                loadBalance(year + "-" + (month < 10 ? "0" + month : month));
            }
        });
    }
}
