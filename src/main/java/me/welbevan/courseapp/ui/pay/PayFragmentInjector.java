/*
 * Lets code in another package set PayFragment's package-private presenter field; it has to run
 * before the fragment's onCreateView.
 */
package me.welbevan.courseapp.ui.pay;

import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.presenter.PayPresenter;

public final class PayFragmentInjector {

    public static void setPresenter(PayFragment fragment, PayPresenter<PayView, OrderInteractor> presenter) {
        fragment.presenter = presenter;
    }

}
