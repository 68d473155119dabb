package me.welbevan.courseapp.ui.collection;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.presenter.CollectionPresenter;

public final class CollectionFragmentPresenterBinder {

    /**
     * Binds the {@link CollectionPresenter} to the {@link CollectionFragment}.
     *
     * @param fragment  instance of the fragment
     * @param presenter instance of the presenter
     */
    public static void bind(CollectionFragment fragment, CollectionPresenter<CollectionView, CollectionApi> presenter) {
        // The field is assigned directly, so presenter must stay visible within this package
        // rather than private.
        fragment.presenter = presenter;
    }
}
