/*
 * View contract for the collection screen, with CollectionPageInfo as its content.
 */
package me.welbevan.courseapp.ui.collection;

import me.welbevan.courseapp.data.remote.entity.CollectionPageInfo;
import me.welbevan.courseapp.ui.lce.mvp.LceView;

public interface CollectionView extends LceView<CollectionPageInfo> {
}
