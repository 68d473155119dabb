package me.welbevan.courseapp.interactor;

import io.reactivex.Flowable;
import me.welbevan.courseapp.data.local.service.MyCourseDbSource;
import me.welbevan.courseapp.data.local.service.UserDbSource;
import me.welbevan.courseapp.data.remote.HttpApiSource;
import me.welbevan.courseapp.data.remote.entity.ArticleListInfo;
import me.welbevan.courseapp.data.remote.entity.MainPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.interactor.base.BaseUserInteractor;

/**
 * Serves the article list and main page requests through HttpApiSource.
 */
public class ArticleService extends BaseUserInteractor implements ArticleApi {

    private MyCourseDbSource myCourseDbSource;

    public ArticleService(UserDbSource userDbSource, HttpApiSource httpApiSource) {
        super(userDbSource, httpApiSource);
        myCourseDbSource = myCourseDbSource;
    }

    @Override
    public Flowable<Result<ArticleListInfo>> getArticleListInfo2(int sortId) {
        // sortId is forwarded with Constants.retryCount, while getMainPageInfo2 sends no retry
        // count.
        return getHttpApiSource().getArticleListInfo(sortId, Constants.retryCount);
    }

    @Override
    public Flowable<Result<MainPageInfo>> getMainPageInfo2() {
        return getHttpApiSource().getMainPageInfo();
    }
}
