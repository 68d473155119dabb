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
 * Hosts one ColumnListFragment for a list type, in the same article_detail_layout container.
 */
public class ColumnListActivity extends BaseMvpActivity {
    private int listType;

    public static void start(Activity context, int listType) {
        Intent intent = new Intent(context, ColumnListActivity.class);
        // The type travels under Constants.activityTypeKey, the key onCreate reads back.
        intent.putExtra(Constants.activityTypeKey, listType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        ButterKnife.bind(this);
        // A missing extra falls back to list type 0.
        listType = getIntent().getIntExtra(Constants.activityTypeKey, 0);
        // A recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, ColumnListFragment.newInstance(listType),"ColumnListFragment")
                    .commit();
        }

    }
}
