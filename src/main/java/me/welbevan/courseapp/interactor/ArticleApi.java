/*
 * Declares the article requests, a paged article list and the main page data, each delivered as a
 * Flowable of Result wrapping the payload.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.remote.entity.ArticleListInfo;
import me.welbevan.courseapp.data.remote.entity.MainPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

public interface ArticleApi extends UserModel {
    Flowable<Result<ArticleListInfo>> getArticleListInfo2(int page);

    Flowable<Result<MainPageInfo>> getMainPageInfo2();
}
