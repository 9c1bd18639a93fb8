/*
 * Declares how the points (integral) screen and its presenter talk. Most presenter load methods
 * pair with a view show callback, and onIntegralFailed is the only failure callback the view
 * declares.
 */
package com.valvalio.healthlady.contract;

import com.valvalio.healthlady.api.response.bean.ExpExpertInfoCenter;
import com.valvalio.healthlady.api.response.bean.FemaleGetHistorIntegrallInfo;
import com.valvalio.healthlady.api.response.bean.ListStart;
import com.valvalio.healthlady.base.MvpContract;

import java.util.List;
import java.util.Map;

public interface IntegralContract {

    interface IntegralView extends MvpContract.View2 {

        void showExpertInfo(ExpExpertInfoCenter result);

        void showStartInfo(ListStart result);

        void showIntegralHistory(List<FemaleGetHistorIntegrallInfo> result);

        /**
         * Unlike the typed bean callbacks above, this one receives flat string-to-string data.
         */
        void showIntegralMap(Map<String, String> result);

        /**
         * Both maps are delivered in one call: the health info and the user's base info.
         */
        void showIntegralDetail(Map<String, String> healthInfoMap,
                                Map<String, String> userBaseInfoMap);

        void onIntegralFailed();
    }

    interface IntegralPresenter extends MvpContract.Presenter<IntegralView> {

        void refreshIntegral();

        void loadExpertInfo();

        void loadStartInfo();

        void loadIntegralHistory();

        void loadIntegralMap();

        void loadIntegralDetail();

        void loadIntegralRules();
    }
}
