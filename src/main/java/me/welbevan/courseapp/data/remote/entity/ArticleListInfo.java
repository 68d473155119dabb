/*
 * Wraps one page of articles; the list stays null until something sets the articles field.
 */
package me.welbevan.courseapp.data.remote.entity;

import java.util.List;

/**
 * Article page from article/getPage. Its list key is articles, not content.
 */
public class ArticleListInfo {

    private List<ArticleInfo> articles;

    public List<ArticleInfo> getArticles() {
        return articles;
    }
}
