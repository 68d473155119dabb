/*
 * Callback for a tap inside a row, with the row's position and item.
 */
package me.welbevan.courseapp.ui.audio.adapter;

import android.view.View;

/**
 * view is the row's shared element (e.g. its image) for the screen that opens.
 */
public interface OnItemChildClickListener<T> {
    void onItemChildClick(int position, T item, View view);
}
