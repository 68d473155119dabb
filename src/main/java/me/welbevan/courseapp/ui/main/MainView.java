/*
 * Defines the calls a main page view must handle: LCE state for MainPageInfo, an article list, and
 * an empty state.
 */
package me.welbevan.courseapp.ui.main;

import java.util.List;

import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.data.remote.entity.MainPageInfo;
import me.welbevan.courseapp.ui.lce.mvp.LceView;

public interface MainView extends LceView<MainPageInfo> {

    void showArticles(List<ArticleInfo> articles);

    void showEmpty();
}
