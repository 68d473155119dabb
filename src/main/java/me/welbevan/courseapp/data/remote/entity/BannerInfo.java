/*
 * Read-only banner entry with getters only; course carries the linked CourseInfo and url the web
 * target, and type tells which one applies.
 */
package me.welbevan.courseapp.data.remote.entity;

/**
 * One home banner. type: 0 article, 1 and 2 course, 3 none, 4 web page.
 */
public class BannerInfo {

    private int id;
    private int type;
    private String imageUrl;
    private String url;
    private String title;
    private CourseInfo course;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public CourseInfo getCourse() {
        return course;
    }
}
