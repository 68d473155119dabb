/*
 * Lets code in another package set PayResultFragment's package-private presenter field; it has to
 * run before onCreateView.
 */
package me.welbevan.courseapp.ui.pay;

import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.presenter.PayResultPresenter;

public final class PayResultFragmentInjector {

    public static void setPresenter(PayResultFragment fragment, PayResultPresenter<PayResultView, PayResultInteractor> presenter) {
        fragment.presenter = presenter;
    }

}
