/*
 * Loads the diary screen's data from ApiClient and forwards each result to the OtherInfo view.
 * Each load method starts one request with its own ProgressSubscriber, whose onSuccess pushes the
 * payload into a matching show method. refreshAll fires all four requests back to back without
 * waiting, and nothing orders their replies. The view must be a support Fragment, because two of
 * the requests build their subscriber from its host Activity.
 */
package com.valvalio.healthlady.presenter;

import android.support.v4.app.Fragment;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.DiaryOtherBaseInfoQuery;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.ExpTopExperOrGroup;
import com.valvalio.healthlady.api.response.bean.FemaleCheckInfoService;
import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.base.BasePresenter;
import com.valvalio.healthlady.contract.OtherInfoContract;

import java.util.Map;

import javax.inject.Inject;

public class DiaryPresenter extends BasePresenter<OtherInfoContract.OtherInfoView> implements OtherInfoContract.OtherInfoPresenter {

    @Inject
    public DiaryPresenter() {

    }

    @Override
    public void loadBaseInfo() {

        // Fetches female check info and hands it to showCheckInfo; onFailure is empty, so a failed
        // request leaves the view untouched.
        ApiClient.getInstance().loadCheckInfo(new ProgressSubscriber<FemaleCheckInfoService>(((Fragment)view).getActivity(), false) {
            @Override
            protected void onSuccess(FemaleCheckInfoService service) {
                view.showCheckInfo(service);
            }

            @Override
            protected void onFailure(String errorMessage) {
            }
        });
    }

    @Override
    public void loadTopExperts(){
        // Requests the base dictionary for the key "advertising" and passes the whole returned map
        // to showDictionaries.
        ApiClient.getInstance().loadBaseDic("advertising",new ProgressSubscriber<Map<String,Dic>>(((Fragment)view).getActivity(), false){
            @Override
            protected void onSuccess(Map<String,Dic> stringDicMap) {
                view.showDictionaries(stringDicMap);
            }

            @Override
            protected void onFailure(String errorMessage) {
            }
        });
    }

    @Override
    public void loadCheckInfo() {
       // Unlike the other loads, onFailure here calls showBaseInfo(null), so the view must accept
       // null as well as a real result.
       ApiClient.getInstance().getLatestDiary()
               .subscribe(new ProgressSubscriber<DiaryOtherBaseInfoQuery>(){
                   @Override
                   protected void onSuccess(DiaryOtherBaseInfoQuery diaryOtherBaseInfoQuery) {
                       view.showBaseInfo(diaryOtherBaseInfoQuery);
                   }

                   @Override
                   protected void onFailure(String errorMessage) {
                       view.showBaseInfo(null);
                   }
               });
    }

    @Override
    public void loadDictionaries() {
        // Requests the top experts or groups for the logged-in user name with the fixed arguments
        // "1" and "10", and shows the reply via showTopExperts.
        ApiClient.getInstance().getTopExperOrGroup(AppContext.getInstance2().getUserName(),"1","10")
                .subscribe(new ProgressSubscriber<ExpTopExperOrGroup>() {
                    @Override
                    protected void onSuccess(ExpTopExperOrGroup expTopExperOrGroup) {
                        view.showTopExperts(expTopExperOrGroup);
                    }

                    @Override
                    protected void onFailure(String errorMessage) {

                    }
                });
    }

    @Override
    public void refreshAll() {
        loadBaseInfo();
        loadTopExperts();
        loadCheckInfo();
        loadDictionaries();
    }
}
