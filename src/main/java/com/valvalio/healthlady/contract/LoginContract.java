/*
 * Login contract. The presenter requests a verification code for a phone number, then logs in with
 * the phone and that code, and reports back through a result or a failure callback.
 */
package com.valvalio.healthlady.contract;

import com.valvalio.healthlady.api.response.bean.Login;
import com.valvalio.healthlady.base.MvpContract;

public interface LoginContract {

    interface LoginView extends MvpContract.View2 {

        void showLoginResult(Login result);

        void onLoginFailed();
    }

    interface LoginPresenter extends MvpContract.Presenter<LoginView> {

        void login(String phone, String checkCode);

        void requestCode(String phoneNum);
    }
}
