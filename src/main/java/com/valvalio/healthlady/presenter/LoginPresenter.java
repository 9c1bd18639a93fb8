/*
 * Handles login and SMS code requests for the login view. Both requests are throttled with
 * throttleFirst, subscribed with a ProgressSubscriber and handed to addSubscription; successes
 * call into the view and failures show the error text as a toast.
 */
package com.valvalio.healthlady.presenter;

import com.valvalio.healthlady.api.ApiClient;
import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.ResponseTransformers;
import com.valvalio.healthlady.api.request.DataRequest;
import com.valvalio.healthlady.api.response.bean.Login;
import com.valvalio.healthlady.base.BasePresenter;
import com.valvalio.healthlady.contract.LoginContract;
import com.valvalio.healthlady.util.DateUtil;
import com.valvalio.healthlady.util.Md5Util;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    @Inject
    public LoginPresenter() {

    }

    @Override
    public void login(String mobileNo,String token) {
        // The payload, sent under request name "femaleLogin", carries the mobile number, role
        // "user", the MD5 of token rather than the raw value, the device UUID and forAccessToken
        // "true". throttleFirst passes only the first item in each one-second window before the
        // response is unwrapped.
        addSubscription(ApiClient.getApiService()
                .getLogin(new DataRequest<>("femaleLogin", ApiClient.mapOf("loginName", mobileNo, "roleId", "user","pwd",Md5Util.md5(token),
                		"uuid",DateUtil.getDeviceUuid(), "forAccessToken", "true")))
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(ResponseTransformers.transformSimpleResponse())
                .subscribe(new ProgressSubscriber<Login>(true) {
                    @Override
                    protected void onSuccess(Login data) {
                        view.showLoginResult(data);
                    }

                    @Override
                    protected void onFailure(String errorMessage) {
                        view.showToast(errorMessage);
                    }

                }));
    }

	@Override
	public void requestCode(String mobileNo) {
        // Requests an SMS code for mobileNo with the string "register"; the returned map is not
        // read, and success calls view.onLoginFailed().
        addSubscription(ApiClient.getInstance().sendSms(mobileNo,"register")
        		.throttleFirst(1, TimeUnit.SECONDS)
        		.subscribe(new ProgressSubscriber<Map<String,String>>(true) {
        			@Override
                    protected void onSuccess(Map<String,String> registerResult) {
        				view.onLoginFailed();
                    }

                    @Override
                    protected void onFailure(String errorMessage) {
                        view.showToast(errorMessage);
                    }
        		}));       
	}
}
