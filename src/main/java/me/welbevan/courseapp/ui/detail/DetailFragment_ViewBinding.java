/*
 * Assigns the DetailFragment fields from views in its inflated layout and sends taps on buy_tv to
 * onViewClicked. The constructor looks up each id with a required lookup, which throws if the view
 * is missing or has the wrong type, so the layout must contain all fifteen views. unbind reverses
 * all of this: it nulls every field, removes the click listener and throws on a second call.
 */
package me.welbevan.courseapp.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.welbevan.courseapp.R;
import me.welbevan.courseapp.ui.widget.MyCollapsingToolbarLayout;

public class DetailFragment_ViewBinding implements Unbinder {
  private DetailFragment target;

  /**
   * Kept so that unbind can remove the click listener, whose closure holds the fragment.
   */
  private View buyTvView;

  @UiThread
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mBuyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'mBuyLayout'", ConstraintLayout.class);
    View view;
    // buy_tv is looked up once and serves as both the field and the click source; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onViewClicked'");
    target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
    buyTvView = view;
    // DebouncingOnClickListener drops repeat taps that come before the main thread re-enables
    // clicks, so a quick double tap opens login or payment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", MyCollapsingToolbarLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // mLine2 is kept as a plain View, so its type is not checked.
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mNewPrice = Utils.findRequiredViewAsType(source, R.id.new_price, "field 'mNewPrice'", TextView.class);
    target.mListenTv = Utils.findRequiredViewAsType(source, R.id.listen_tv, "field 'mListenTv'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.old_pricee, "field 'mOldPrice'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'mTt'", TextView.class);
    target.mUnLock = Utils.findRequiredViewAsType(source, R.id.un_lock, "field 'mUnLock'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'playBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mBuyLayout = null;
    target.mBuyTv = null;
    target.mCollapsingToolbar = null;
    target.mImage = null;
    target.mLine2 = null;
    target.mNewPrice = null;
    target.mListenTv = null;
    target.mOldPrice = null;
    target.mTabLayout = null;
    target.mToolbar = null;
    target.mTt = null;
    target.mUnLock = null;
    target.mViewPager = null;
    target.playBtn = null;

    // The listener is removed from the view itself, not just from this object, because it holds
    // the fragment.
    buyTvView.setOnClickListener(null);
    buyTvView = null;
  }
}
