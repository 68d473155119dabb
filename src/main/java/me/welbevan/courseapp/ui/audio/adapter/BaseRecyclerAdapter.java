/*
 * RecyclerView adapter base that keeps the item list and two paging flags, loading and noMore.
 * EndlessScrollListener reads these flags, together with threshold, to decide when to call
 * onLoadMore. Subclasses create and bind view holders. setItems starts a fresh list and reopens
 * paging, addItems appends a page and clears loading, and setNoMore closes paging until the next
 * setItems. Several setters are aliases that write the same field.
 */
package me.welbevan.courseapp.ui.audio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter with paging state: EndlessScrollListener calls onLoadMore near the end of the list
 * while no page is loading and more data may come. Adding items ends the loading state.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;

    /**
     * True while a page is in flight; it is set only through setLoading or setLoadingMore, and
     * cleared by addItems, stopLoadingMore, setNoMore and showEmptyView.
     */
    boolean loading;
    /**
     * Read directly by EndlessScrollListener; once true, no more pages are requested until
     * setItems resets it.
     */
    boolean noMore;
    /**
     * How many rows before the last one start a load: with 20 items and threshold 1, reaching
     * position 18 asks for more, since 20 - 1 - 1 = 18.
     */
    int threshold = 1;

    private DetailListener<T> onItemClickListener;
    private OnItemChildClickListener<T> itemChildClickListener;

    public interface LoadMoreListener {
        void loadMore();
    }

    /**
     * A row tap with the row's shared element view.
     */
    public interface DetailListener<T> {
        void onItemClick(int position, T item, View view);
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Called near the end of the list when more data is wanted.
     */
    protected void onLoadMore() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Only noMore is reset for the new list; the loading flag keeps whatever value it had.
        noMore = false;
        notifyDataSetChanged();
    }

    public void addItems(List<T> newItems) {
        // Requires the mutable list given to setItems; start is the old size, so with 10 rows and
        // 5 new ones, rows 10 to 14 are reported as inserted.
        int start = items.size();
        items.addAll(newItems);
        loading = false;
        notifyItemRangeInserted(start, newItems.size());
    }

    public void clearItems() {
        // Clears the list in place and leaves both paging flags as they are.
        items.clear();
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoadingMore() {
        return loading;
    }

    public void setLoadingMore(boolean loadingMore) {
        loading = loadingMore;
    }

    public void stopLoadingMore() {
        loading = false;
    }

    public void setNoMore() {
        loading = false;
        noMore = true;
    }

    public void setNoMoreData() {
        setNoMore();
    }

    public void setLoadMoreEnd() {
        setNoMore();
    }

    /**
     * A page failed: the list stays as it is and a later scroll may ask again.
     */
    public void showEmptyView() {
        loading = false;
    }

    public void setPageSize(int pageSize) {
    }

    public void setLoadMoreThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setPreloadCount(int preloadCount) {
        threshold = preloadCount;
    }

    public void setOnItemClickListener(DetailListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setDetailListener(DetailListener<T> listener) {
        onItemClickListener = listener;
    }

    public DetailListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setItemChildClickListener(OnItemChildClickListener<T> listener) {
        itemChildClickListener = listener;
    }

    public OnItemChildClickListener<T> getItemChildClickListener() {
        return itemChildClickListener;
    }
}
