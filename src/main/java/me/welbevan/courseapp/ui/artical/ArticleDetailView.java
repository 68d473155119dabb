/*
 * Marks the article screen as an LCE view without adding methods.
 */
package me.welbevan.courseapp.ui.artical;

import me.welbevan.courseapp.ui.lce.mvp.LceView;

public interface ArticleDetailView extends LceView {
}
