/*
 * Hosts a DetailFragment for one course. start puts the CourseInfo into the intent and opens this
 * activity with a shared-element transition from the tapped image. onCreate reads the course back
 * and adds the fragment to the container, and onBackPressed plays that transition in reverse
 * before finishing.
 */
package me.welbevan.courseapp.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;

public class DetailActivity extends BaseMvpActivity {

    private CourseInfo courseInfo;

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void start(Activity activity, View sharedView, CourseInfo column) {

        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("courseKey", column);
        // The transition name column_image must match the name on the shared image in the
        // destination layout, or the animation does not connect.
        activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView,
                "column_image").toBundle());
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        // The course is stored under courseKey in the intent, while the fragment reads course_key;
        // newInstance copies the object from one key to the other.
        courseInfo = getIntent().getParcelableExtra("courseKey");
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, DetailFragment.newInstance(courseInfo), "DetailFragment")
                .commit();
    }
}
