/*
 * A generic ListView adapter whose rows are CheckableItemView frames. getView creates and inflates
 * a frame only when the list has no recycled row, lets the subclass cache child views once in
 * initHolder, then calls bindItem on every display. The frame implements Checkable, so a ListView
 * in a choice mode can check a row, and it copies that state onto the child views whose ids were
 * passed as checkableIds. Subclasses supply only the caching and binding steps.
 */
package me.welbevan.courseapp.ui.pay;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {
    private List<T> items;
    private int layoutResId;
    private Context context;
    /**
     * Ids of child views that mirror the row's checked state; each must implement Checkable or the
     * cast in inflateLayout throws.
     */
    private int[] checkableIds;

    public ItemListAdapter(Context context, int layoutResId, List<T> items, int... checkableIds) {
        this.context = context;
        this.items = items;
        this.layoutResId = layoutResId;
        this.checkableIds = checkableIds;
    }

    /**
     * Runs once per newly created row, right after inflation, so cacheView lookups happen only
     * when a row is created and not on every bind.
     */
    protected abstract void initHolder(CheckableItemView view);

    /**
     * Runs on every getView, including recycled rows, so it must set everything the row shows;
     * anything it skips keeps the value from the row's previous position.
     */
    protected abstract void bindItem(CheckableItemView view, int position, T item);

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public T getItem(int position) {
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableItemView itemView;
        // A recycled view is cast straight to CheckableItemView, which holds because this adapter
        // only ever returns that type.
        if (convertView == null) {
            itemView = new CheckableItemView(context);
            itemView.inflateLayout(layoutResId, checkableIds);
            initHolder(itemView);
        } else {
            itemView = (CheckableItemView) convertView;
        }
        bindItem(itemView, position, items.get(position));
        return itemView;
    }

    public static class CheckableItemView extends FrameLayout implements Checkable {

        private SparseArray<View> views = new SparseArray<>();

        private Checkable[] checkables;
        /**
         * While true, setChecked(false) and toggle() still leave the row checked.
         */
        private boolean forceChecked;
        private boolean checked;

        protected CheckableItemView(Context context) {
            super(context);
        }

        public void cacheView(int id) {
            views.put(id, findViewById(id));
        }

        /**
         * Inflating with this as root attaches the layout's children under the frame. The
         * checkable children are made non-focusable and non-clickable so touches reach the list
         * row, and the ListView's item click and check handling runs instead of the child taking
         * the touch.
         */
        protected void inflateLayout(int layoutResId, int... checkableIds) {
            inflate(getContext(), layoutResId, this);
            checkables = new Checkable[checkableIds.length];
            for (int i = 0, size = checkableIds.length; i < size; i++) {
                View view = findViewById(checkableIds[i]);
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setClickable(false);
                views.put(checkableIds[i], view);
                checkables[i] = (Checkable) view;
            }
        }

        /**
         * Returns the cached view cast to whatever type the caller assigns it to; ids never cached
         * give null, and a wrong type throws ClassCastException at the caller.
         */
        @SuppressWarnings("unchecked")
        public <V> V findView(int id) {
            return (V) views.get(id);
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void setChecked(boolean checked) {
            // Example: with forceChecked true, setChecked(false) becomes true, so every checkable
            // child and the checked field end up true.
            checked |= forceChecked;
            for (Checkable checkable : checkables) {
                checkable.setChecked(checked);
            }
            this.checked = checked;
        }

        public void setForceChecked(boolean forceChecked) {
            this.forceChecked = forceChecked;
        }

        @Override
        public void toggle() {
            // Passes the inverted state, unless forceChecked is set, in which case the row stays
            // checked.
            setChecked(forceChecked | !checked);
        }
    }

}
