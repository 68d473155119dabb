/*
 * Sends login details to the interactor's login2, stores the returned user, and tells the view
 * when to leave the progress state and proceed. The request runs on the io scheduler and the
 * results arrive on the Android main thread.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.entity.UserInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.login.LoginView;

public class LoginPresenter<V extends LoginView, I extends LoginApi> extends BasePresenterImpl<V, I> implements LoginContract<V, I> {

    public LoginPresenter(I model, io.reactivex.disposables.CompositeDisposable scheduler) {
        super(model, scheduler);
    }

    @Override
    public void login(String openId, String version, String nickName, String avatarUrl, String channel) {
        getDisposables().add(getModel().login2(openId, version, nickName, avatarUrl, channel)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(new ResultTransformer<UserInfo>())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        // Shown when the subscription starts; both the success path and the error
                        // path later call hideMessage.
                        getView().showProgress();
                    }
                }).map(info -> {
                    // Persist the logged-in user and keep its token for later requests
                    getModel().saveUser(info);
                    // Because this step sits before observeOn, it finishes saving the user and
                    // setting the static token before onLoginSuccess runs. If either of them
                    // throws, the error consumer runs instead of the success one.
                    Constants.token = info.getToken();
                    return info;
                })

                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (isViewAttached()) {
                        getView().hideMessage();
                        getView().onLoginSuccess();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().hideMessage();
                    }
                    // Reached even when no view is attached.
                    handleError(throwable);
                }));
    }
}
