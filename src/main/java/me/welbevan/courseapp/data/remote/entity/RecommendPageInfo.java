/*
 * Pairs a comment list with a course so both can be passed around as one value; the two fields are
 * independent and either stays null until its setter is called.
 */
package me.welbevan.courseapp.data.remote.entity;

public class RecommendPageInfo {

    private CommentListInfo mCommentListInfo;
    private CourseInfo mCourseInfo;

    public CommentListInfo getCommentListInfo() {
        return mCommentListInfo;
    }

    public CourseInfo getCourseInfo() {
        return mCourseInfo;
    }

    public void setCommentListInfo(CommentListInfo commentListInfo) {
        mCommentListInfo = commentListInfo;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        mCourseInfo = courseInfo;
    }
}
