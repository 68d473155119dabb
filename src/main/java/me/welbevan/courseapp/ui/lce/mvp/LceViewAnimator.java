/*
 * Switches between three views either instantly, by a cross-fade, or by a slide-and-fade into
 * content. Each method hides one view at once without animation and then changes the other two.
 * The end listeners reset alpha and translation on the view that faded out, so it can be shown
 * again later at full opacity and in place.
 */
package me.welbevan.courseapp.ui.lce.mvp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import me.welbevan.courseapp.R;

/**
 * Animate hidden views in/out just by using {@code showOnly()}.
 *
 */
public class LceViewAnimator {

  /**
   * An instant switch with no animation, in which the shown view becomes visible after the other
   * two are gone.
   */
  public static void showOnly(@NonNull final View shownView, @NonNull final View hiddenView1,
      @NonNull final View hiddenView2) {
    hiddenView1.setVisibility(View.GONE);
    hiddenView2.setVisibility(View.GONE);
    shownView.setVisibility(View.VISIBLE);
  }

  /**
   * Fades fadingOutView out while fadingInView fades up to full alpha. hiddenView is hidden at once and is
   * not animated. The duration comes from lce_error_view_show_animation_time.
   */
  public static void crossFade(@NonNull final View fadingOutView, @NonNull final View hiddenView, View fadingInView) {
    hiddenView.setVisibility(View.GONE);

    final Resources resources = fadingOutView.getResources();

    // fadingInView animates from its current alpha up to 1, so a view already at alpha 1 simply
    // appears when the set starts.
    final AnimatorSet animationSet = new AnimatorSet();
    animationSet.playTogether(
        ObjectAnimator.ofFloat(fadingInView,View.ALPHA, 1),
        ObjectAnimator.ofFloat(fadingOutView, View.ALPHA, 0));
    animationSet.setDuration(resources
        .getInteger(R.integer.lce_error_view_show_animation_time));
    animationSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // fadingInView is made visible only when the set starts, so it does not appear before its fade.
        fadingInView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fadingOutView.setVisibility(View.GONE);
        // Alpha is reset after the view is hidden, so it is opaque the next time it is shown.
        fadingOutView.setAlpha(1f);
      }
    });
    animationSet.start();
  }

  public static void animateContent(@NonNull final View fadingOutView, @NonNull final View contentView,
      @NonNull final View hiddenView) {

    // If the content is already visible, the other two are hidden without animation, so repeated
    // calls do not replay the slide.
    if (contentView.getVisibility() == View.VISIBLE) {
      hiddenView.setVisibility(View.GONE);
      fadingOutView.setVisibility(View.GONE);
      return;
    }

    hiddenView.setVisibility(View.GONE);

    final Resources resources = fadingOutView.getResources();
    // The content slides from +translation to 0 while the outgoing view slides from 0 to
    // -translation. For example, with 40 px the content starts 40 px below its place and rises
    // into it, while the outgoing view rises 40 px as both fade over the same duration.
    final int translation = resources
        .getDimensionPixelSize(R.dimen.lce_content_view_animation_translate_y);

    final AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(contentView, View.ALPHA, 0, 1),
        ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, translation, 0),
        ObjectAnimator.ofFloat(fadingOutView, View.ALPHA, 1, 0),
        ObjectAnimator.ofFloat(fadingOutView, View.TRANSLATION_Y, 0, -translation));
    animatorSet.setDuration(resources
        .getInteger(R.integer.lce_content_view_show_animation_time));
    animatorSet.addListener(new AnimatorListenerAdapter() {

      @Override
      public void onAnimationStart(Animator animation) {
        // Clears any leftover translation before the content is made visible.
        contentView.setTranslationY(0);
        fadingOutView.setTranslationY(0);

        contentView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        fadingOutView.setVisibility(View.GONE);
        fadingOutView.setAlpha(1f);

        // Resets both translations so neither view stays offset for later showOnly or crossFade
        // calls.
        contentView.setTranslationY(0);
        fadingOutView.setTranslationY(0);
      }
    });
    animatorSet.start();
  }
}
