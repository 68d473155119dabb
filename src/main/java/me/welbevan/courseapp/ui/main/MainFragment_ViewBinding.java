/*
 * Links the home screen's views to the fragment's fields and sets up its two "whole" buttons. The
 * constructor looks up each required view in the inflated layout, casts it to its field's type and
 * stores it. For the two button views it also sets a click listener that calls the fragment's
 * matching method. unbind reverses all of this: it sets every field to null, removes both click
 * listeners and can run only once.
 */
package me.welbevan.courseapp.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import me.welbevan.courseapp.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * The two click-bound views are kept here as well as in the fragment, so unbind can remove their
   * listeners after the fragment's fields are cleared.
   */
  private View wholeAudioView;

  private View wholeView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing from the layout or the view is of another type.
    // The quoted field name goes into that error message.
    target.transIndicator = Utils.findRequiredViewAsType(source, R.id.bottom_trans_layout, "field 'transIndicator'", TransIndicator.class);
    target.mGalleryRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'mGalleryRecyclerView'", RecyclerView.class);
    target.mQualityArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.quality_article_list, "field 'mQualityArticleRecyclerView'", RecyclerView.class);
    target.mQualityAudio = Utils.findRequiredViewAsType(source, R.id.quality_audio, "field 'mQualityAudio'", TextView.class);
    target.mQualityAudioRecyclerView = Utils.findRequiredViewAsType(source, R.id.quality_audio_list, "field 'mQualityAudioRecyclerView'", RecyclerView.class);
    target.mQualityColumn = Utils.findRequiredViewAsType(source, R.id.quality_column, "field 'mQualityColumn'", TextView.class);
    target.mQualityColumnRecyclerView = Utils.findRequiredViewAsType(source, R.id.quality_column_list, "field 'mQualityColumnRecyclerView'", RecyclerView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.right, "field 'mRight'", ImageView.class);
    target.mRightAudio = Utils.findRequiredViewAsType(source, R.id.right_audio, "field 'mRightAudio'", ImageView.class);
    // This view is looked up once and used both as the field and as the click source. That is why
    // the plain find and the cast are done as two separate steps.
    view = Utils.findRequiredView(source, R.id.whole_audio, "field 'mWholeAudioTextView' and method 'onAudioWholeBtnClick'");
    target.mWholeAudioTextView = Utils.castView(view, R.id.whole_audio, "field 'mWholeAudioTextView'", TextView.class);
    wholeAudioView = view;
    // DebouncingOnClickListener blocks repeated taps arriving close together, so a double tap
    // opens the list screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAudioWholeBtnClick();
      }
    });
    // Same steps as the audio button, but the tap goes to onColumnWholeBtnClick.
    view = Utils.findRequiredView(source, R.id.whole, "field 'mWholeQualityColumn' and method 'onColumnWholeBtnClick'");
    target.mWholeQualityColumn = Utils.castView(view, R.id.whole, "field 'mWholeQualityColumn'", TextView.class);
    wholeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColumnWholeBtnClick();
      }
    });
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playBtn'", ImageButton.class);
    target.transBannerViewPager = Utils.findRequiredViewAsType(source, R.id.loop_text2, "field 'transBannerViewPager'", BannerViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transIndicator = null;
    target.mGalleryRecyclerView = null;
    target.mQualityArticleRecyclerView = null;
    target.mQualityAudio = null;
    target.mQualityAudioRecyclerView = null;
    target.mQualityColumn = null;
    target.mQualityColumnRecyclerView = null;
    target.mRight = null;
    target.mRightAudio = null;
    target.mWholeAudioTextView = null;
    target.mWholeQualityColumn = null;
    target.playBtn = null;
    target.transBannerViewPager = null;

    // The listeners are removed so the released views no longer hold a path back to the fragment
    // through their click handlers.
    wholeAudioView.setOnClickListener(null);
    wholeAudioView = null;
    wholeView.setOnClickListener(null);
    wholeView = null;
  }
}
