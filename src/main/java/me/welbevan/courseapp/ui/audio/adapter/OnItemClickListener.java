/*
 * Row tap callback that takes the item first, then its position.
 */
package me.welbevan.courseapp.ui.audio.adapter;

public interface OnItemClickListener<T> {
    void onItemClick(T item, int position);
}
