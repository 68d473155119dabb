/*
 * Runs the payment page over an OrderInteractor in two steps. loadPayPage fetches and shows the
 * page info. pay requests prepayment data, stores an Order holding the id and pay type, and hands
 * the data to launchWxPay. PayResultPresenterImpl later reads orders through getOrder, which is
 * backed by OrderDbSource.getOrderInfo.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.data.local.model.Order;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.OrderInteractor;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.pay.PayView;

public class PayPresenterImpl<V extends PayView, I extends OrderInteractor> extends BasePresenterImpl<V, I>
        implements PayPresenter<V, I> {

    public PayPresenterImpl(I interactor, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        super(interactor, schedulerProvider);
    }

    @Override
    public void loadPayPage(long goodsId, Integer goodsType) {
        // The long goodsId is boxed to Long for getPayPageInfo2.
        getDisposables().add(getModel().getPayPageInfo2(goodsId, goodsType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<>())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        // Shown on subscribe, before the request returns; on success the view
                        // later gets setData and then showContent, and on failure showError.
                        getView().showPullToRefresh(false);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        payPageInfo -> {
                            if (isViewAttached()) {
                                getView().setData(payPageInfo);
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

    @Override
    public void pay(final String orderId, final int payType) {
        // The success callback captures orderId and payType to build the stored Order.
        getDisposables().add(getModel().prePay2(orderId, payType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<>())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        // Uses showLoading rather than the pull-to-refresh indicator used by
                        // loadPayPage.
                        getView().showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        payInfo -> {
                            if (isViewAttached()) {
                                // The Order is built from the caller's arguments, not from
                                // payInfo, and is saved only while a view is attached; the save
                                // runs on the main thread before launchWxPay.
                                Order order = new Order();
                                order.setOrderId(orderId);
                                order.setPayType(payType);
                                getModel().saveOrder(order);
                                getView().launchWxPay(payInfo);
                            }
                        },
                        t -> {
                            if (isViewAttached()) {
                                // Any prepay failure, whatever its cause, shows the single pay
                                // error state instead of showError.
                                getView().showPayError();
                            }
                            handleError(t);
                        }
                )
        );

    }
}
