/*
 * Opens the payment screen for one course. start puts the CourseInfo into the intent under
 * "keyCourse", and onCreate reads it back and adds a PayFragment built from its id and goods type
 * into R.id.container. The fragment does all loading and paying.
 */
package me.welbevan.courseapp.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.CourseInfo;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;

public class PayActivity extends BaseMvpActivity {
    private CourseInfo courseInfo;

    public static void start(Activity activity, CourseInfo courseInfo) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("keyCourse", courseInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        // The extra exists only when the activity is launched through start, and the next line
        // reads courseInfo without a null check.
        courseInfo = getIntent().getParcelableExtra("keyCourse");
        getSupportFragmentManager().beginTransaction().add(R.id.container,
                PayFragment.newInstance(courseInfo.getId(), courseInfo.getGoodsType()), "PayFragment").commit();
    }
}
