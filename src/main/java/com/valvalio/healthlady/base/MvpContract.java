/*
 * Pairs a view that can show toasts with a presenter that is attached to one view and later
 * detached.
 */
package com.valvalio.healthlady.base;

public interface MvpContract {

    interface View2 {
        void showToast(String msg);
    }

    interface Presenter<T extends View2> {
        void attach(T baseView);

        void detach();
    }
}
