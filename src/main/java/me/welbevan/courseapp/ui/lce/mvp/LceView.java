package me.welbevan.courseapp.ui.lce.mvp;

import android.support.annotation.UiThread;

/**
 * LCE = Loading, Content, Error
 *
 */
public interface LceView<M> extends MvpView {

  /**
   * Show a loading view.
   */
  @UiThread
  void showLoading(boolean pullToRefresh);

  /**
   * Show an error view.
   */
  @UiThread
  void showError(Throwable e, boolean pullToRefresh);

  /**
   * Show the View for the loaded data.
   *
   */
  @UiThread
  void setData(M data);

  /**
   * Show the "real" view with the loaded data.
   */
  @UiThread
  void showContent();

    /**
     * Like the other methods here, call it on the main thread. ArticleDetailFragment calls it
     * first in showLoading.
     */
    @UiThread
    void showPullToRefresh(final boolean pullToRefresh);

}
