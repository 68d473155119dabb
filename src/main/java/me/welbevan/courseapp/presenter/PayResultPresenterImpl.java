package me.welbevan.courseapp.presenter;

import b.a.d.e_2;

import me.welbevan.courseapp.data.local.model.Order;
import me.welbevan.courseapp.data.remote.entity.PayResult;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.PayResultInteractor;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.pay.PayResultView;

public class PayResultPresenterImpl<V extends PayResultView, I extends PayResultInteractor>
        extends BasePresenterImpl<V, I> implements PayResultPresenter<V, I> {

    public PayResultPresenterImpl(I interactor, b.a.b.b_2 schedulerProvider) {
        super(interactor, schedulerProvider);
    }

    @Override
    public void verifyPayResult() {
        // Two steps in order: read the saved order, then query its pay result using that order's
        // id and pay type.
        getDisposables().a(getModel().getOrder()
                .b(b.a.g.a_2.a())
                .a(new e_2<Order, org.a.a_2<Result<PayResult>>>() {
                    @Override
                    public org.a.a_2<Result<PayResult>> apply(Order order) throws Exception {
                        return getModel().getPayResult2(order.getOrderId(), order.getPayType());
                    }
                })
                .a(new ResultTransformer<>())
                .a(subscription -> {
                    if (isViewAttached()) {
                        getView().showPullToRefresh(false);
                    }
                })
                .a(b.a.a.b.a_2.a())
                .a(
                        payResult -> {
                            if (isViewAttached()) {
                                // The course is stored only when getIsSuccess() equals 1. Any
                                // other value still shows the result, but nothing is saved.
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
                            // handleError runs even when the view has detached.
                            handleError(t);
                        }
                )
        );
    }
}
