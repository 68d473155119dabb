/*
 * Holds the outcome of a payment request: the order id, an integer success flag and the course it
 * concerns, with plain accessors and a toString that prints all three fields.
 */
package me.welbevan.courseapp.data.remote.entity;

public class PayResult {

    private String orderId;
    /**
     * Stored as an int rather than a boolean; this class never checks or interprets its value.
     */
    private int isSuccess;
    private CourseInfo course;

    public CourseInfo getCourse() {
        return course;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setCourse(CourseInfo course) {
        this.course = course;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "orderId='" + orderId + '\'' +
                ", isSuccess=" + isSuccess +
                ", course=" + course +
                '}';
    }
}
