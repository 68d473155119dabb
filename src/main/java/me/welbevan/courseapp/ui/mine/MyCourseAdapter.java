/*
 * Shows a horizontal row of the user's stored courses, each with an icon and a title, and reports
 * taps on a row to an optional listener. The adapter keeps its own list. setCourses copies the
 * given courses into it and rebinds everything. onCreateViewHolder inflates mine_course_item, and
 * bindItem fills the icon and title for each position.
 */
package me.welbevan.courseapp.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.local.model.Course;
import me.welbevan.courseapp.ui.audio.adapter.OnItemChildClickListener;

public class MyCourseAdapter extends RecyclerView.Adapter {

    /**
     * The list is owned here and starts empty, so the null check in getItemCount is not reached
     * from inside this class.
     */
    private List<Course> courses = new ArrayList<>();

    private OnItemChildClickListener<Course> itemListener;

    static class GalleryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView mImage;
        @BindView(R.id.title)
        TextView mTitle;

        GalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    MyCourseAdapter(){
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGalleryViewHolder(parent, viewType);
    }

    public GalleryViewHolder createGalleryViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.mine_course_item, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GalleryViewHolder) holder, position);
    }

    public void setCourses(List<Course> courses) {
        // The list is cleared and then refilled, so later changes to the caller's list do not
        // show. A null argument throws at addAll after the old rows are already cleared.
        this.courses.clear();
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    public void bindItem(GalleryViewHolder viewHolder, int position) {
        Course course = courses.get(position);
        // Glide loads the icon with a center crop into the row's image view.
        Glide.with(viewHolder.mImage)
                .load(course.getIconUrl())
                .apply(new RequestOptions().centerCrop())
                .into(viewHolder.mImage);
        viewHolder.mTitle.setText(course.getTitle());
        // The listener is checked when the row is bound, so rows bound before setItemListener get
        // no tap handler until they are bound again.
        if (itemListener != null) {
            // The course is fetched again by the captured position at click time, and the image
            // view is passed as the view argument.
            viewHolder.itemView.setOnClickListener(v -> itemListener.onItemChildClick(position, courses.get(position), viewHolder.mImage));
        }
    }

    void setItemListener(OnItemChildClickListener<Course> itemListener) {
        this.itemListener = itemListener;
    }
}
