/*
 * Declares the presenter contract for a collection screen, binding a CollectionView to a
 * CollectionApi interactor through MvpPresenter.
 */
package me.welbevan.courseapp.presenter;

import me.welbevan.courseapp.interactor.CollectionApi;
import me.welbevan.courseapp.ui.collection.CollectionView;
import me.welbevan.courseapp.ui.lce.mvp.MvpPresenter;

public interface CollectionPresenter<V extends CollectionView, I extends CollectionApi>
        extends MvpPresenter<V, I> {
    /**
     * Loads the page of the given collection.
     */
    void loadPage(int collectionId);
}
