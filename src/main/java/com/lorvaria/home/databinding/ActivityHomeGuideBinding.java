/*
 * Holds typed references to the views of the activity_home_guide layout, so the code that uses it
 * needs no lookups of its own. inflate builds the layout and hands the root to bind. bind finds
 * the ad container, the confirm and loading rows, the Lottie view and the two text views by id,
 * and passes them with the root to the private constructor. getRoot returns the FrameLayout that
 * is shown as the page's content.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.home.R;

public final class ActivityHomeGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final LinearLayout llDialogConfirm;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPercent;

  private ActivityHomeGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAdContainer,
      @NonNull LinearLayout llDialogConfirm, @NonNull LinearLayout llLoading,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvCountdown, @NonNull TextView tvPercent) {
    // Only bind calls this private constructor, so every instance wraps a view tree that has
    // already been looked up.
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.llDialogConfirm = llDialogConfirm;
    this.llLoading = llLoading;
    this.lottieView = lottieView;
    this.tvCountdown = tvCountdown;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root are not applied until the caller places
    // the view, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the parent only supplies layout params; the
    // addView below then attaches the root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeGuideBinding bind(@NonNull View rootView) {
    // Casts the root to FrameLayout, so a root of any other type throws ClassCastException; each
    // child is found by id under the root, and nothing checks the result before it is stored.
    return new ActivityHomeGuideBinding((FrameLayout) rootView, rootView.findViewById(R.id.fl_ad_container),
        rootView.findViewById(R.id.ll_dialog_confirm), rootView.findViewById(R.id.ll_loading),
        rootView.findViewById(R.id.lottie_view), rootView.findViewById(R.id.tv_countdown),
        rootView.findViewById(R.id.tv_percent));
  }
}
