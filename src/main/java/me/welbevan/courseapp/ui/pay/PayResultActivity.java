/*
 * Hosts a PayResultFragment in R.id.container. onBackPressed is empty, so the system back action
 * does nothing here, and the screen can only be left through the fragment's buttons.
 */
package me.welbevan.courseapp.ui.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.ui.audio2.BaseMvpActivity;

public class PayResultActivity extends BaseMvpActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_detail_layout);
        getSupportFragmentManager().beginTransaction().add(R.id.container,
                PayResultFragment.newInstance(), "PayResultFragment").commit();
    }

    @Override
    public void onBackPressed() {
    }
}
