/*
 * Holds the getMainPageInfo response as five independent lists: banners, collections, column
 * courses, audio courses and articles. columns and audios share the CourseInfo type, so only the
 * list a course arrives in separates the two kinds here. Names such as indexs and completesets are
 * kept as they stand. The getters return the stored lists themselves, so changes made through them
 * show in this object.
 */
package me.welbevan.courseapp.data.remote.entity;

import java.util.List;

public class MainPageInfo {

    private List<BannerInfo> indexs;
    private List<CollectionInfo> completesets;
    private List<CourseInfo> columns;
    private List<CourseInfo> audios;
    private List<ArticleInfo> articles;

    public List<ArticleInfo> getArticles() {
        return articles;
    }

    public List<CourseInfo> getAudios() {
        return audios;
    }

    public List<CourseInfo> getColumns() {
        return columns;
    }

    public List<CollectionInfo> getCompletesets() {
        return completesets;
    }

    public List<BannerInfo> getIndexs() {
        return indexs;
    }

    public void setArticles(List<ArticleInfo> articles) {
        this.articles = articles;
    }

    public void setAudios(List<CourseInfo> audios) {
        this.audios = audios;
    }

    public void setColumns(List<CourseInfo> columns) {
        this.columns = columns;
    }

    public void setCompletesets(List<CollectionInfo> completesets) {
        this.completesets = completesets;
    }

    public void setIndexs(List<BannerInfo> indexs) {
        this.indexs = indexs;
    }

    @Override
    public String toString() {
        return "MainPageInfo{" +
                "indexs=" + indexs +
                ", completesets=" + completesets +
                ", columns=" + columns +
                ", audios=" + audios +
                ", articles=" + articles +
                '}';
    }
}
