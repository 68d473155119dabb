package me.welbevan.courseapp.ui.column;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.auth.Constants;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;

/**
 * Hosts one ColumnListFragment for a column id, in the same article_detail_layout container.
 */
public class ColumnListActivity extends BaseMvpActivity {
    private int columnId;

    public static void start(Activity context, int columnId) {
        Intent intent = new Intent(context, ColumnListActivity.class);
        // The id travels under Constants.activityTypeKey, the key onCreate reads back.
        intent.putExtra(Constants.activityTypeKey, columnId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        ButterKnife.bind(this);
        // A missing extra falls back to column id 0.
        columnId = getIntent().getIntExtra(Constants.activityTypeKey, 0);
        // A recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, ColumnListFragment.newInstance(columnId),"ColumnListFragment")
                    .commit();
        }

    }
}
