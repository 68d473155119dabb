/*
 * Holds the getCollectionInfo response, which is the courses and articles of one collection. The
 * getters return the stored lists themselves, and either one stays null until it is set.
 */
package me.welbevan.courseapp.data.remote.entity;

import java.util.List;

public class CollectionPageInfo {

    private List<CourseInfo> courses;
    private List<ArticleInfo> articles;

    public List<ArticleInfo> getArticles() {
        return articles;
    }

    public List<CourseInfo> getCourses() {
        return courses;
    }

    public void setArticles(List<ArticleInfo> articles) {
        this.articles = articles;
    }

    public void setCourses(List<CourseInfo> courses) {
        this.courses = courses;
    }

    @Override
    public String toString() {
        return "CollectionPageInfo{" +
                "courses=" + courses +
                ", articles=" + articles +
                '}';
    }
}
