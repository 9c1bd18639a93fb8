/*
 * Drives the specialist-doctor screen by issuing ApiClient requests and routing each reply to a
 * SpecialDoctorView method. Some calls go straight to the raw API service with a DataRequest and
 * unwrap it through ResponseTransformers.transformSimpleResponse, while others use ApiClient
 * helpers that already return the payload. refreshSpecials triggers only the specialty list and
 * the square-advertising dictionary; doctors and hot doctors load through their own calls. The
 * view must be a support Fragment for loadDoctors.
 */
package com.valvalio.healthlady.presenter;

import android.support.v4.app.Fragment;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.ResponseTransformers;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.HealthHotFdoctor;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListSpecial;
import com.valvalio.healthlady.base.BasePresenter;
import com.valvalio.healthlady.contract.SpecialDoctorContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DoctorPresenter extends BasePresenter<SpecialDoctorContract.SpecialDoctorView> implements SpecialDoctorContract.SpecialDoctorPresenter {

    @Inject
    public DoctorPresenter() {

    }

    @Override
    public void loadDictionaries() {

        // Sends the fixed request name "TE0100" with an empty JSON body; success shows the
        // specialty list, failure shows the error text as a toast.
        ApiClient.getApiService().getListSpecial(new DataRequest<>("TE0100", "{}"))
                .compose(ResponseTransformers.transformSimpleResponse())
                .subscribe(new ProgressSubscriber<ListSpecial>() {
					@Override
					protected void onSuccess(ListSpecial baseResponse) {
                        view.showSpecial(baseResponse);
					}

					@Override
					protected void onFailure(String errorMessage) {
						view.showToast(errorMessage);
					}
				});
    }
    

    @Override
    public void loadSpecials(ProgressSubscriber<ListSpecial> subscrib){
    		// Same request as loadDictionaries, but the caller supplies the subscriber and so
    		// decides how success and failure are handled.
    		ApiClient.getApiService().getListSpecial(new DataRequest<>("TE0100", "{}"))
                .compose(ResponseTransformers.transformSimpleResponse()).subscribe(subscrib);
    	
    }
    
    @Override
    public void loadDoctors(String specialtyName,int type) {
        // specialtyName and the constants 1 and 100 go to getDoctorList; type is not sent, it is
        // captured by the subscriber and handed back unchanged to showDoctors.
        ApiClient.getInstance().getDoctorList(specialtyName,1,100)
                .subscribe(new ProgressSubscriber<ListDoctorFactory>(((Fragment)view).getActivity(),true) {

					@Override
					protected void onSuccess(ListDoctorFactory listDoctor) {
						view.showDoctors(listDoctor,type);
					}

					@Override
                    protected void onFailure(String errorMessage) {
                        view.showToast(errorMessage);
                    }
				});
    }

    @Override
    public void loadHotDoctors() {
        ApiClient.getInstance().loadBaseDic("squareadvertising",new ProgressSubscriber<Map<String,Dic>>() {
            @Override
            protected void onSuccess(Map<String, Dic> stringDicMap) {
                // The reply must contain this key, otherwise get returns null and getChis throws
                // inside onSuccess.
                List<Dic.ChisBean> chis = stringDicMap.get("com.soho.base.dictinary.squareadvertising.dic").getChis();
                view.showDictionaries(chis);
            }

            @Override
            protected void onFailure(String errorMessage) {
            }
        });
    }

    @Override
    public void loadSpecialFilters() {
        // Loads the hot doctor list and passes it to showHotDoctors; failures are ignored.
        ApiClient.getInstance().getHotFdoctors()
                .subscribe(new ProgressSubscriber<List<HealthHotFdoctor>>() {
                    @Override
                    protected void onSuccess(List<HealthHotFdoctor> healthHotFdoctors) {
                        view.showHotDoctors(healthHotFdoctors);
                    }

                    @Override
                    protected void onFailure(String errorMessage) {
                    }
                });
    }

    @Override
    public void refreshSpecials() {
        loadDictionaries();
        loadHotDoctors();
    }

}
