/*
 * Implements ArticleApi as a thin pass-through to HttpApiSource, which it reaches through the
 * BaseUserInteractor accessor; the UserDbSource is only handed to the superclass and is not read
 * here.
 */
package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.ArticleListInfo;
import me.welbevan.courseapp.data.remote.entity.MainPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

public class ArticleService extends BaseUserInteractor implements ArticleApi {

    public ArticleService(UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
    }

    @Override
    public Flowable<Result<ArticleListInfo>> getArticleListInfo2(int page) {
        // page is forwarded with Constants.pageSize, while getMainPageInfo2 sends no page size.
        return getHttpApiSource().getArticleListInfo(page, Constants.pageSize);
    }

    @Override
    public Flowable<Result<MainPageInfo>> getMainPageInfo2() {
        // Returns the remote Flowable directly, so threading and error handling are left to
        // whoever subscribes.
        return getHttpApiSource().getMainPageInfo();
    }
}
