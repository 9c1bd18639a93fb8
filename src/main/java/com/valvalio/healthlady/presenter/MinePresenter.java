/*
 * Serves an IntegralView. Each method issues one ApiClient request, or a chained pair, and uses a
 * ProgressSubscriber to pass the result to a view method or the error text to showToast. Most
 * methods cast the view to Fragment to get its Activity for the progress subscriber, so the
 * attached view must be a Fragment attached to an activity when they are called. Method names do
 * not reliably describe the call made; the comments below state which request each method sends.
 */
package com.valvalio.healthlady.presenter;

import android.support.v4.app.Fragment;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.ExpExpertInfoCenter;
import com.valvalio.healthlady.api.response.bean.FemaleGetHistorIntegrallInfo;
import com.valvalio.healthlady.api.response.bean.ListStart;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BasePresenter;
import com.valvalio.healthlady.contract.IntegralContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<IntegralContract.IntegralView> implements IntegralContract.IntegralPresenter {

    @Inject
    public MinePresenter() {

    }

    @Override
    public void refreshIntegral() {

    }
    @Override
    public void loadExpertInfo(){
        // Fetches self info first and requests health info only after that succeeds. The view then
        // receives both maps together in showIntegralDetail. If either request fails, the view
        // gets a toast and nothing else.
        ApiClient.getInstance().getSelfInfo().subscribe(new ProgressSubscriber<Map<String, String>>(((Fragment) view).getActivity(),true,false) {
            @Override
            protected void onSuccess(final Map<String, String> selfMap) {
                ApiClient.getInstance().getHealthInfo().subscribe(new ProgressSubscriber<Map<String, String>>(((Fragment) view).getActivity()) {
                    @Override
                    protected void onSuccess(Map<String, String> map) {
                        ((IntegralContract.IntegralView) view).showIntegralDetail(map,selfMap);
                    }

                    @Override
                    protected void onFailure(String errorMgg) {
                        ((IntegralContract.IntegralView) view).showToast(errorMgg);
                    }
                });
            }

            @Override
            protected void onFailure(String errorMgg) {
                ((IntegralContract.IntegralView) view).showToast(errorMgg);
            }
        });
    }

    /**
     * 获取积分信息
     */
    @Override
    public void loadStartInfo() {
        // Requests the user's self info and passes the map to showIntegralMap.
        ApiClient.getInstance().getSelfInfo().subscribe(new ProgressSubscriber<Map<String, String>>(((Fragment) view).getActivity(),true) {
            @Override
            protected void onSuccess(Map<String, String> map) {
                ((IntegralContract.IntegralView) view).showIntegralMap(map);
            }

            @Override
            protected void onFailure(String errorMgg) {
                ((IntegralContract.IntegralView) view).showToast(errorMgg);
            }
        });

    }

    @Override
    public void loadIntegralHistory() {
        // Here the subscriber is passed into loadIntegralInfo itself instead of subscribing to a
        // returned stream. The resulting list goes to showIntegralHistory.
        ApiClient.getInstance().loadIntegralInfo(new ProgressSubscriber<List<FemaleGetHistorIntegrallInfo>>(((Fragment) view).getActivity()) {
            @Override
            protected void onSuccess(List<FemaleGetHistorIntegrallInfo> list) {
                ((IntegralContract.IntegralView) view).showIntegralHistory(list);
            }

            @Override
            protected void onFailure(String errorMgg) {
                ((IntegralContract.IntegralView) view).showToast(errorMgg);
            }
        });
    }

    @Override
    public void loadIntegralMap() {
        // Requests the expert center data. This subscriber is built without an Activity, so this
        // call does not need the view to be a Fragment.
        ApiClient.getInstance().getExpertCenter().subscribe(new ProgressSubscriber<ExpExpertInfoCenter>(true) {
            @Override
            protected void onSuccess(ExpExpertInfoCenter healthBalanceList) {
                ((IntegralContract.IntegralView) view).showExpertInfo(healthBalanceList);
            }

            @Override
            protected void onFailure(String errorMgg) {
                ((IntegralContract.IntegralView) view).showToast(errorMgg);
            }
        });
    }

    @Override
    public void loadIntegralDetail() {
        // Requests the start list and hands it to showStartInfo.
        ApiClient.getInstance().getStartList().subscribe(new ProgressSubscriber<ListStart>(((Fragment) view).getActivity(), false) {
            @Override
            protected void onSuccess(ListStart listStart) {
                ((IntegralContract.IntegralView) view).showStartInfo(listStart);
            }

            @Override
            protected void onFailure(String errorMgg) {
                ((IntegralContract.IntegralView) view).showToast(errorMgg);
            }
        });
    }

    @Override
    public void loadIntegralRules() {
        // Sends a "femaleLogout" request with the current access token. On success it calls
        // onIntegralFailed on the view. On failure it shows a fixed toast text instead of the
        // server's message.
        ApiClient.getInstance().postRequest(new DataRequest("femaleLogout", ApiClient.mapOf(new String[]{"accessToken", AppContext.getInstance2().getToken()}))).subscribe(new ProgressSubscriber<Map<String, String>>(((Fragment) view).getActivity()) {
            @Override
            protected void onSuccess(Map<String, String> map) {
                ((IntegralContract.IntegralView) view).onIntegralFailed();
            }

            @Override
            protected void onFailure(String errorMgg) {
                ((IntegralContract.IntegralView) view).showToast("登出失败");
            }
        });
    }
}
