/*
 * Contract for a screen that shows another user's base info, top experts, check info and
 * dictionaries. Each is loaded by its own presenter method and shown through a matching view
 * callback, and refreshAll sits alongside them.
 */
package com.valvalio.healthlady.contract;

import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.ExpTopExperOrGroup;
import com.valvalio.healthlady.api.response.bean.FemaleCheckInfoService;
import com.valvalio.healthlady.base.MvpContract;

import java.util.Map;

public interface OtherInfoContract {

    interface OtherInfoView extends MvpContract.View2 {

        void showBaseInfo(DiaryOtherBaseInfoQuery baseInfo);

        void showTopExperts(ExpTopExperOrGroup experts);

        void showCheckInfo(FemaleCheckInfoService checkInfo);

        /**
         * Dictionaries arrive as a map from code to Dic, the same shape that DicCache keeps.
         */
        void showDictionaries(Map<String, Dic> dictionaries);
    }

    interface OtherInfoPresenter extends MvpContract.Presenter<OtherInfoView> {

        void refreshAll();

        void loadBaseInfo();

        void loadTopExperts();

        void loadCheckInfo();

        void loadDictionaries();
    }
}
