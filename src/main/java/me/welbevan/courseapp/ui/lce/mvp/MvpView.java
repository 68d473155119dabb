package me.welbevan.courseapp.ui.lce.mvp;

/**
 *
 * Model View Presenter (MVP) View
 */
public interface MvpView {
  /**
   * Message and progress calls come in show/hide pairs.
   */
  void showMessage(String message);
  void hideMessage();

  void showProgress();
  void hideProgress();
}
