/*
 * Contract for a value screen. The presenter loads the value, the level and the description, and
 * the view receives one Integer through showValue.
 */
package com.valvalio.healthlady.contract;

import com.valvalio.healthlady.base.MvpContract;

public interface ValueContract {

    interface ValueView extends MvpContract.View2 {

        void showValue(Integer result);
    }

    interface ValuePresenter extends MvpContract.Presenter<ValueView> {

        void refreshValue();

        void loadValue();

        void loadLevel();

        void loadDesc();
    }
}
