/*
 * Contract for the specialist and doctor listing screen. The presenter loads paged doctors, hot
 * doctors, dictionary filters and specials, and the view renders each result.
 */
package com.valvalio.healthlady.contract;

import com.valvalio.healthlady.api.ProgressSubscriber;
import com.valvalio.healthlady.api.response.bean.Dic;
import com.valvalio.healthlady.api.response.bean.HealthHotFdoctor;
import com.valvalio.healthlady.api.response.bean.ListDoctorFactory;
import com.valvalio.healthlady.api.response.bean.ListSpecial;
import com.valvalio.healthlady.base.MvpContract;

import java.util.List;

public interface SpecialDoctorContract {

    interface SpecialDoctorView extends MvpContract.View2 {

        /**
         * The page number comes back with the data, so the view knows which page the list belongs
         * to.
         */
        void showDoctors(ListDoctorFactory doctors, int pageNum);

        void showHotDoctors(List<HealthHotFdoctor> data);

        void showDictionaries(List<Dic.ChisBean> data);

        void showSpecial(ListSpecial data);
    }

    interface SpecialDoctorPresenter extends MvpContract.Presenter<SpecialDoctorView> {

        void refreshSpecials();

        void loadDoctors(String specialId, int pageIndex);

        void loadHotDoctors();

        void loadDictionaries();

        /**
         * Unlike the other loads, this one takes the caller's subscriber, so the caller receives
         * the result through that subscriber directly.
         */
        void loadSpecials(ProgressSubscriber<ListSpecial> callback);

        void loadSpecialFilters();
    }
}
