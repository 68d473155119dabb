package me.welbevan.courseapp.presenter;

import b.a.d.d_2;

import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.data.remote.entity.UserInfo;
import me.welbevan.courseapp.data.remote.transforms.ResultTransformer;
import me.welbevan.courseapp.interactor.LoginApi;
import me.welbevan.courseapp.presenter2.BasePresenterImpl;
import me.welbevan.courseapp.ui.login.LoginView;

import org.a.c_2;

/**
 * On success the user is saved and its token stored before the view is told of the login.
 */
public class LoginPresenter<V extends LoginView, I extends LoginApi> extends BasePresenterImpl<V, I> implements LoginContract<V, I> {

    public LoginPresenter(I model, b.a.b.b_2 scheduler) {
        super(model, scheduler);
    }

    @Override
    public void login(String account, String captcha, String encryptKey, String password, String messageTime) {
        getDisposables().a(getModel().login2(account, captcha, encryptKey,  password, messageTime)
                .b(b.a.g.a_2.a())
                .a(new ResultTransformer<UserInfo>())
                .a((d_2<c_2>) disposable -> {
                    if (isViewAttached()) {
                        getView().showProgress();
                    }
                }).b(info -> {
                    // Persist the logged-in user and keep its token for later requests
                    getModel().saveUserInfo(info);
                    Constants.defaultValueA = info.getToken();
                    // Returns the same UserInfo so the success callback receives it unchanged.
                    // Because this step is upstream of the final callbacks, saving finishes before
                    // onLoginSuccess.
                    return info;
                })

                .a(b.a.a.b.a_2.a())
                .a((d_2<UserInfo>) info -> {
                    if (isViewAttached()) {
                        getView().hideMessage();
                        getView().onLoginSuccess();
                    }
                }, throwable -> {
                    // Failure only hides the message and shows no error view. The throwable goes
                    // to handleError.
                    if (isViewAttached()) {
                        getView().hideMessage();
                    }
                    handleError(throwable);
                }));
    }
}
