/*
 * Binds the activity_fake_function_megaphone_cleaning layout: a root LinearLayout and nine
 * children. These are close and toggle images, a completion icon with two texts, hint and info
 * texts, a Lottie view and a progress bar. inflate builds the tree and hands it to bind, which
 * looks up all nine IDs in a fixed order before calling the constructor. When any lookup returns
 * null, bind stops at that ID and throws a NullPointerException carrying its resource name.
 */
package com.velratix.fakefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.velratix.fakefunction.R;

public final class ActivityFakeFunctionMegaphoneCleaningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final TextView completeTitle;

  @NonNull
  public final TextView completeToast;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final SecurityLottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView toggleButton;

  /**
   * Takes the views in the same order that bind resolves them and stores each in its final field
   * without validation.
   */
  public ActivityFakeFunctionMegaphoneCleaningBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView completeIcon, @NonNull TextView completeTitle, @NonNull TextView completeToast, @NonNull TextView hintText, @NonNull TextView infoText, @NonNull SecurityLottieAnimationView lottieView, @NonNull ProgressBar progressBar, @NonNull ImageView toggleButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.completeIcon = completeIcon;
    this.completeTitle = completeTitle;
    this.completeToast = completeToast;
    this.hintText = hintText;
    this.infoText = infoText;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeFunctionMegaphoneCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent-derived layout parameters
    // and stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeFunctionMegaphoneCleaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the layout root. Attaching, if requested, happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_fake_function_megaphone_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeFunctionMegaphoneCleaningBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always names the view most recently searched for.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.completeIcon;
      ImageView completeIcon = rootView.findViewById(id);
      if (completeIcon == null) {
        break missingId;
      }

      id = R.id.completeTitle;
      TextView completeTitle = rootView.findViewById(id);
      if (completeTitle == null) {
        break missingId;
      }

      id = R.id.completeToast;
      TextView completeToast = rootView.findViewById(id);
      if (completeToast == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // If every view from closeButton through infoText resolves but lottieView does not, the
      // break below leaves id at R.id.lottieView and the message ends with id/lottieView.
      id = R.id.lottieView;
      SecurityLottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ImageView toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must itself be a LinearLayout for
      // this cast to work.
      return new ActivityFakeFunctionMegaphoneCleaningBinding((LinearLayout) rootView, closeButton, completeIcon, completeTitle, completeToast, hintText, infoText, lottieView, progressBar, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
