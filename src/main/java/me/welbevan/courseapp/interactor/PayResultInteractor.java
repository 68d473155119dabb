/*
 * Defines what the payment result step needs: querying the server for an order's payment result,
 * storing a purchased course and reading the locally saved order, plus UserModel's user methods.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.model.Order;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.PayResult;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface PayResultInteractor extends UserModel {
    io.reactivex.Flowable<Result<PayResult>> getPayResult2(String orderId, int type);

    void saveCourse(CourseInfo courseInfo);

    io.reactivex.Flowable<Order> getOrder();
}
