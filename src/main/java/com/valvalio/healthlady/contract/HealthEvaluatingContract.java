/*
 * Links the health-evaluation screen with its presenter. The presenter's load and submit calls
 * fetch or send data, and results come back through the view's show and update callbacks.
 */
package com.valvalio.healthlady.contract;

import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import com.valvalio.healthlady.api.response.bean.QuestionnaireListBean;
import com.valvalio.healthlady.base.MvpContract;

import java.util.HashMap;
import java.util.List;

public interface HealthEvaluatingContract {

    interface HealthEvaluatingView extends MvpContract.View2 {
        void showProjectImages(List<ComCoopProjectImages> images);
        /**
         * Receives a map keyed by string whose values are FemaleGetReviewUserHisStatus beans.
         */
        void updateHealthEvaluatingInfo(HashMap<String, FemaleGetReviewUserHisStatus> storage);
        void showChisList(List<Dic.ChisBean> chisList);
        void showChisDetail(List<Dic.ChisBean> chisList);
        void showQuestionnaires(List<QuestionnaireListBean> questionnaireList);
    }

    interface HealthEvaluatingPresenter extends MvpContract.Presenter<HealthEvaluatingView> {

        void loadHistoryStatus();

        void loadQuestionnaires();

        void loadChisList();

        void loadProjectImages();

        void loadEvaluatingInfo();

        /**
         * Ids and answers each travel as one string, so the caller must already have joined
         * several values.
         */
        void submitEvaluation(String ids, String answers);
    }
}
