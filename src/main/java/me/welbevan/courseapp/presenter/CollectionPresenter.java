package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.ui.collection.CollectionView;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;

public interface CollectionPresenter<V extends CollectionView, I extends CollectionApi>
        extends MvpPresenter<V, I> {
    /**
     * Loads the collection page for the given course type.
     */
    void loadPage(int courseType);
}
