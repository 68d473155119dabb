/*
 * Backs the payment result flow: it reads the saved order from OrderDbSource, asks the HTTP source
 * for that order's payment result and stores a course in MyCourseDbSource, with user methods from
 * BaseUserInteractor. PayResultPresenterImpl calls these in that order: getOrder, then
 * getPayResult2, then saveCourse.
 */
package me.welbevan.courseapp.interactor;

import me.welbevan.courseapp.data.local.model.Order;
import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.OrderDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.PayResult;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

public class PayResultInteractorImpl extends BaseUserInteractor implements PayResultInteractor {

    /**
     * Read side of the order store; getOrder exposes its getOrderInfo stream.
     */
    private OrderDbSource orderDbSource;
    /**
     * Write target for courses confirmed by a payment result.
     */
    private MyCourseDbSource myCourseDbSource;

    public PayResultInteractorImpl(MyCourseDbSource myCourseDbSource, OrderDbSource orderDbSource,
            UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
        this.orderDbSource = orderDbSource;
        this.myCourseDbSource = myCourseDbSource;
    }

    @Override
    public io.reactivex.Flowable<Result<PayResult>> getPayResult2(String orderId, int type) {
        // Forwards orderId and type unchanged and returns the raw Result stream; unwrapping is
        // left to the caller.
        return getHttpApiSource().getPayResult(orderId, type);
    }

    @Override
    public void saveCourse(CourseInfo courseInfo) {
        myCourseDbSource.insertMyCourseInfo(courseInfo);
    }

    @Override
    public io.reactivex.Flowable<Order> getOrder() {
        return orderDbSource.getOrderInfo();
    }
}
