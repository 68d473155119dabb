/*
 * Verifies a payment by chaining three steps: read the locally saved Order, ask the server for
 * that order's payment result, and store the purchased course when the result reports success,
 * before showing the result. The order's id and pay type are the request's only inputs, so
 * verifyPayResult takes no arguments.
 */
package me.welbevan.courseapp.presenter;

import io.reactivex.functions.Function;

import me.welbevan.courseapp.data.local.model.Order;
import me.welbevan.courseapp.data.remote.entity.PayResult;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.pay.PayResultView;

public class PayResultPresenterImpl<V extends PayResultView, I extends PayResultInteractor>
        extends BasePresenterImpl<V, I> implements PayResultPresenter<V, I> {

    public PayResultPresenterImpl(I interactor, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        super(interactor, schedulerProvider);
    }

    @Override
    public void verifyPayResult() {
        getDisposables().add(getModel().getOrder()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<Order, org.reactivestreams.Publisher<Result<PayResult>>>() {
                    @Override
                    public org.reactivestreams.Publisher<Result<PayResult>> apply(Order order) throws Exception {
                        return getModel().getPayResult2(order.getOrderId(), order.getPayType());
                    }
                })
                .compose(new ResultTransformer<>())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        getView().showPullToRefresh(false);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        payResult -> {
                            if (isViewAttached()) {
                                // Example: getIsSuccess() of 1 saves payResult.getCourse() through
                                // saveCourse and then shows the result; 0 or any other value skips
                                // the save but still calls setData and showContent. The save also
                                // requires an attached view.
                                if (1 == payResult.getIsSuccess()) {
                                    getModel().saveCourse(payResult.getCourse());
                                }
                                getView().setData(payResult);
                                getView().showContent();
                            }
                        },
                        t -> {
                            if (isViewAttached()) {
                                getView().showError(t, false);
                            }
                            handleError(t);
                        }
                )
        );
    }
}
