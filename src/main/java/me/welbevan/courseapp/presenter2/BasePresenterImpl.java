/*
 * Base presenter that holds its view and model through weak references and turns request errors
 * into messages on the attached view. attachView stores the view. detachView disposes the shared
 * CompositeDisposable and clears both references. Every view call is guarded by isViewAttached, so
 * a collected or detached view is skipped.
 */
package me.welbevan.courseapp.presenter2;

import android.support.annotation.UiThread;

import java.io.IOException;
import java.lang.ref.WeakReference;

import me.welbevan.courseapp.data.remote.ApiErrorCode;
import me.welbevan.courseapp.data.remote.ApiException;
import me.welbevan.courseapp.ui.lce.mvp.UserModel;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;
import me.welbevan.courseapp.ui.lce.mvp.MvpView;

import retrofit2.HttpException;

public class BasePresenterImpl<V extends MvpView, I extends UserModel> implements MvpPresenter<V, I> {

    /**
     * Weak references let the view and model be garbage collected while a request is still
     * running; getView and getModel then return null.
     */
    private WeakReference<V> viewRef;
    private WeakReference<I> modelRef;
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public BasePresenterImpl(I model, io.reactivex.disposables.CompositeDisposable disposables) {
        modelRef = new WeakReference<>(model);
        this.disposables = disposables;
    }

    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Picks a message by error type: HttpException and IOException get fixed texts, and an
     * ApiException shows its own message. Any other error shows a generic text and is logged
     * through Timber whether or not a view is attached; a null error is ignored.
     */
    public void handleError(Throwable error) {
        if (error == null) return;
        if (error instanceof HttpException) {
            if (!isViewAttached()) return;
            // We had non-2xx http error
            getView().showMessage("网络服务暂不可用");
        } else if (error instanceof IOException) {
            if (!isViewAttached()) return;
            // A network error happened
            getView().showMessage("网络连接失败");
        } else if (error instanceof ApiException) {
            // The not-logged-in code also hides the progress indicator before the message is shown.
            if (((ApiException) error).getErrorCode() == ApiErrorCode.ERROR_USER_UNLOGIN) {
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }
            if (!isViewAttached()) return;
            getView().showMessage(error.getMessage());
        } else {
            if (isViewAttached()) {
                getView().showMessage("未知错误");
            }
            // We don't know what happened, so log the message
            timber.log.Timber.e(error.getMessage());
        }
    }

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }


    @Override
    public void detachView() {
        // Disposing first stops pending subscriptions from delivering results into a view that is
        // about to be released.
        disposables.dispose();
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        if (modelRef != null) {
            modelRef.clear();
            modelRef = null;
        }
    }

    public I getModel() {
        if (modelRef == null) return null;
        return modelRef.get();
    }

    @UiThread
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @UiThread
    public V getView() {
        if (viewRef == null) {
            return null;
        }
        return viewRef.get();
    }

}
