package me.welbevan.courseapp.interactor;

import b.a.d_2;
import me.welbevan.courseapp.data.remote.entity.ArticleListInfo;
import me.welbevan.courseapp.data.remote.entity.MainPageInfo;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;

/**
 * Both methods hand back the HttpApiSource result unchanged, wrapped in Result.
 */
public interface ArticleApi extends UserModel {
    d_2<Result<ArticleListInfo>> getArticleListInfo2(int sortId);

    d_2<Result<MainPageInfo>> getMainPageInfo2();
}
