/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, whose implementation
 * Retrofit generates at runtime. @GET methods put their arguments in the query string, while the
 * three @POST methods are @FormUrlEncoded and send theirs as form fields in the body. Each call
 * returns a Flowable of Result around one entity type, and the request runs only when that
 * Flowable is subscribed. Some wire names differ from parameter names: login sends nickName as
 * nickname, and the content endpoints send courseId and courseType as id and type. getPayPageInfo
 * takes boxed Long and Integer, and Retrofit leaves out a query parameter whose value is null.
 */
package me.welbevan.courseapp.data.remote;

import io.reactivex.Flowable;

import me.welbevan.courseapp.data.remote.entity.ArticleInfo;
import me.welbevan.courseapp.data.remote.entity.ArticleListInfo;
import me.welbevan.courseapp.data.remote.entity.CollectionPageInfo;
import me.welbevan.courseapp.data.remote.entity.CommentListInfo;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.data.remote.entity.CourseListInfo;
import me.welbevan.courseapp.data.remote.entity.LessonListInfo;
import me.welbevan.courseapp.data.remote.entity.MainPageInfo;
import me.welbevan.courseapp.data.remote.entity.PayInfo;
import me.welbevan.courseapp.data.remote.entity.PayPageInfo;
import me.welbevan.courseapp.data.remote.entity.PayResult;
import me.welbevan.courseapp.data.remote.entity.Result;
import me.welbevan.courseapp.data.remote.entity.UserInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's path rather
 * than the host root; a base ending in /api/ plus index gives /api/index.
 */
public interface HttpApiSource {

    /**
     * 首页
     *
     * @return
     */
    @GET("index")
    Flowable<Result<MainPageInfo>> getMainPageInfo();

    /**
     * 登录
     *
     * @param platform
     * @param openId
     * @param version
     * @param nickName
     * @param avatarUrl
     * @param channel
     * @return
     */
    @POST("login")
    @FormUrlEncoded
    Flowable<Result<UserInfo>> login(
            @Field("platform") String platform,
            @Field("openId") String openId,
            @Field("version") String version,
            @Field("nickname") String nickName,
            @Field("avatarUrl") String avatarUrl,
            @Field("channel") String channel
    );

    /**
     * 获取我的课程
     *
     * @return
     */
    @GET("mine/getPayed")
    Flowable<Result<CourseListInfo>> getMyCourse(
            @Query("page") int page,
            @Query("size") int size,
            @Query("isFromMyPage") int isFromMyPage
    );

    /**
     * 获取音频列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("audio/getPage")
    Flowable<Result<CourseListInfo>> getAudioList(
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * 获取专栏列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("column/getPage")
    Flowable<Result<CourseListInfo>> getColumnList(
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * 获取文章列表
     *
     * @param page
     * @param size
     * @return
     */
    @GET("article/getPage")
    Flowable<Result<ArticleListInfo>> getArticleListInfo(
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * 音频顶部信息
     *
     * @param id
     * @return
     */
    @GET("audio/getOne")
    Flowable<Result<CourseInfo>> getAudioDetail(@Query("id") int id);

    /**
     * Fetches an audio course's lessons by id alone; unlike getColumnLesson it sends no page or
     * size.
     */
    @GET("audio/findAudioForAudio")
    Flowable<Result<LessonListInfo>> getAudioLesson(@Query("id") int id);

    /**
     * Sends the audio id with page and size; the CommentListInfo result keeps the comments in its
     * content list.
     */
    @GET("comment/findByAudioComment")
    Flowable<Result<CommentListInfo>> getAudioComment(@Query("id") int id, @Query("page") int page , @Query("size") int size);

    /**
     * 专栏顶部信息
     *
     * @param id
     * @return
     */
    @GET("column/getOne")
    Flowable<Result<CourseInfo>> getColumnDetail(@Query("id") int id);

    /**
     * Pages with the same page and size query as getLessonListInfo, but is addressed by column id
     * only, with no type parameter.
     */
    @GET("column/findAudioForColumn")
    Flowable<Result<LessonListInfo>> getColumnLesson(@Query("id") int id, @Query("page") int page, @Query("size") int size);

    /**
     * Column counterpart of getAudioComment, sending the same three query parameters to the column
     * comment path.
     */
    @GET("comment/findByColumnComment")
    Flowable<Result<CommentListInfo>> getColumnComment(@Query("id") int id, @Query("page") int page, @Query("size") int size);

    /**
     * Returns an ArticleInfo, not the CourseInfo that the audio and column detail calls return.
     */
    @GET("article/getOne")
    Flowable<Result<ArticleInfo>> getArticleDetail(@Query("id") int id);

    /**
     * 获取课程介绍
     *
     * @param courseId
     * @param courseType
     * @return
     */
    @GET("content/getIntroduce")
    Flowable<Result<CourseInfo>> getCourseContentInfo(
            @Query("id") int courseId,
            @Query("type") int courseType
    );

    /**
     * 目录列表
     *
     * @param courseId
     * @param courseType
     * @return
     */
    @GET("content/getLessionList")
    Flowable<Result<LessonListInfo>> getLessonListInfo(
            @Query("id") int courseId,
            @Query("type") int courseType,
            @Query("page") int page,
            @Query("size") int size
    );

    /**
     * 获取专辑详情
     *
     * @param collectionId
     * @return
     */
    @GET("completeset/getOne")
    Flowable<Result<CollectionPageInfo>> getCollectionInfo(
            @Query("id") int collectionId
    );

    /**
     * 获取支付信息
     *
     * @param goodsId
     * @param goodsType
     * @return
     */
    @GET("pay/getConfig")
    Flowable<Result<PayPageInfo>> getPayPageInfo(
            @Query("goodsId") Long goodsId,
            @Query("goodsType") Integer goodsType
    );


    /**
     * 订单支付
     *
     * @param orderId
     * @param payType
     * @return
     */
    @POST("pay/prePay")
    @FormUrlEncoded
    Flowable<Result<PayInfo>> prePay(
            @Field("orderId") String orderId,
            @Field("payType") int payType
    );

    /**
     * Posts the same orderId and payType form fields as prePay, but to a different path, and
     * yields a PayResult instead of a PayInfo.
     */
    @POST("pay/wxpayQuery")
    @FormUrlEncoded
    Flowable<Result<PayResult>> getPayResult(
            @Field("orderId") String orderId,
            @Field("payType") int payType
    );


}
