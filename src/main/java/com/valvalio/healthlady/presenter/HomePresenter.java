/*
 * Loads data for the health evaluating screen and hands each reply to a HealthEvaluatingView
 * method. Every request's subscription, or the subscriber itself, is passed to
 * BasePresenter.addSubscription. loadHistoryStatus runs all five loads in sequence without waiting
 * for any reply. Two requests take their progress subscriber from the host Activity, so the view
 * must be a support Fragment, and the evaluation dictionary is read from DicCache before falling
 * back to the network.
 */
package com.valvalio.healthlady.presenter;

import android.support.v4.app.Fragment;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.ComCoopProjectImages;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.FemaleGetReviewUserHisStatus;
import com.valvalio.healthlady.api.response.bean.HealthQuestionnairesQuery;
import com.valvalio.healthlady.base.BasePresenter;
import com.valvalio.healthlady.manager.DicCache;
import com.valvalio.healthlady.contract.HealthEvaluatingContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for health evaluating
 */
public class HomePresenter  extends BasePresenter<HealthEvaluatingContract.HealthEvaluatingView> implements HealthEvaluatingContract.HealthEvaluatingPresenter {

    @Inject
    public HomePresenter() {

    }

    @Override
    public void loadEvaluatingInfo(){
       // Fetches cooperation project images and shows them through showProjectImages.
       addSubscription(ApiClient.getInstance().getCoopProjectImages()
               .subscribe(new ProgressSubscriber<List<ComCoopProjectImages>>(((Fragment)view).getActivity(),false){
                   @Override
                   protected void onSuccess(List<ComCoopProjectImages> comCoopProjectImages) {
                       view.showProjectImages(comCoopProjectImages);
                   }

                   @Override
                   protected void onFailure(String errorMessage) {

                   }
               }));
    }

    @Override
    public void loadProjectImages(){
        addSubscription(ApiClient.getInstance().observeBaseDic("indeximages")
                .subscribe(new ProgressSubscriber<Map<String,Dic>>(){
                    @Override
                    protected void onSuccess(Map<String,Dic> dic) {
                        // Throws NullPointerException if the returned map has no entry for this
                        // key.
                        List<Dic.ChisBean> chis = dic.get("com.soho.base.dictinary.indeximages.dic").getChis();
                        view.showChisDetail(chis);
                    }

                    @Override
                    protected void onFailure(String errorMessage) {

                    }
                }));
    }

    @Override
    public void loadChisList(){
        // Cache hit: the cached dictionary's children are shown at once with no request. Miss: the
        // "evaluation" dictionary is fetched and the same key is read from the reply.
        if(DicCache.getInstance().getDic("com.soho.base.dictinary.evaluation.dic")!=null){
            view.showChisList(DicCache.getInstance().getDic("com.soho.base.dictinary.evaluation.dic").getChis());
        }else{
            addSubscription(ApiClient.getInstance().observeBaseDic("evaluation")
                    .subscribe(new ProgressSubscriber<Map<String,Dic>>(){
                        @Override
                        protected void onSuccess(Map<String,Dic> dic) {
                            view.showChisList(dic.get("com.soho.base.dictinary.evaluation.dic").getChis());
                        }

                        @Override
                        protected void onFailure(String errorMessage) {

                        }
                    }));
        }
    }

    @Override
    public void loadQuestionnaires() {

        // Built as a named subscriber because loadReviewUserStatus takes the subscriber rather
        // than returning an Observable.
        ProgressSubscriber<Map<String,FemaleGetReviewUserHisStatus>> statusSubscriber = new ProgressSubscriber<Map<String,FemaleGetReviewUserHisStatus>>(((Fragment)view).getActivity(),false){
            @Override
            protected void onSuccess(Map<String, FemaleGetReviewUserHisStatus> mapHisStatus) {
                // The raw HashMap cast matches the view's parameter type and only succeeds when
                // the delivered map is actually a HashMap.
                view.updateHealthEvaluatingInfo((HashMap)mapHisStatus);
            }

            @Override
            protected void onFailure(String errorMessage) {
            }
        };
        // The subscriber is itself a Subscription, so it is handed to addSubscription before
        // loadReviewUserStatus starts the request.
        addSubscription(statusSubscriber);
        ApiClient.getInstance().loadReviewUserStatus(statusSubscriber);
    }

    @Override
    public void submitEvaluation(String type,String visit) {

        // Fetches the questionnaires for the given type and visit strings and shows only the list
        // taken from the reply.
        addSubscription(ApiClient.getInstance().getQuestionnaires(type,visit)
                .subscribe(new ProgressSubscriber<HealthQuestionnairesQuery>() {

                    @Override
                    protected void onSuccess(HealthQuestionnairesQuery data) {
                        view.showQuestionnaires(data.getQuestionnaireList());
                    }

                    @Override
                    protected void onFailure(String errorMessage) {

                    }
                }));

    }

    @Override
    public void loadHistoryStatus() {
        loadEvaluatingInfo();
        loadProjectImages();
        loadChisList();
        loadQuestionnaires();
        // Fixed arguments "0" and "10" are passed to the questionnaire request.
        submitEvaluation("0","10");
    }

}
