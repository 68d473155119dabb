/*
 * Runs on every scroll event and casts the RecyclerView's adapter to BaseRecyclerAdapter and its
 * layout manager to LinearLayoutManager, so the list must use both.
 */
package me.welbevan.courseapp.ui.audio.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks the list's BaseRecyclerAdapter for more when the last visible row comes within the
 * adapter's threshold of the end, unless it is loading or has no more data.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) recyclerView.getAdapter();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (adapter == null || adapter.isLoading() || adapter.noMore || adapter.getItemCount() == 0) {
            return;
        }
        // Nothing here sets loading, so each scroll event inside the zone calls onLoadMore again
        // until the adapter marks itself loading or done.
        if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1 - adapter.threshold) {
            adapter.onLoadMore();
        }
    }
}
