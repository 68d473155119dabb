/*
 * Opens the screen for one collection. start puts the CollectionInfo into the launching Intent,
 * and onCreate reads it back and passes it to a CollectionFragment placed in the container of
 * article_detail_layout.
 */
package me.welbevan.courseapp.ui.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.data.remote.entity.CollectionInfo;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;

public class CollectionActivity extends BaseMvpActivity {
    private CollectionInfo collectionInfo;

    public static void start(Activity context, CollectionInfo collectionInfo) {
        Intent intent = new Intent(context, CollectionActivity.class);
        // onCreate reads the extra back under this same "collectionIntentKey" key. If the two keys
        // differ, the fragment receives null instead of the collection.
        intent.putExtra("collectionIntentKey", collectionInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        ButterKnife.bind(this);
        collectionInfo = getIntent().getParcelableExtra("collectionIntentKey");
        // The fragment is added under the tag "CollectionFragment" into R.id.container, once: a
        // recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, CollectionFragment.newInstance(collectionInfo), "CollectionFragment")
                    .commit();
        }
    }
}
