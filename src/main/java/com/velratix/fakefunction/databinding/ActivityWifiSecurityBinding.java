/*
 * Binds the views of the activity_wifi_security layout to typed fields, so an activity can use
 * them without repeated lookups. Callers either use an inflate overload, which passes the new root
 * to bind, or call bind on a view that is already inflated. bind looks up each child by id in a
 * fixed order. It builds the binding only when every lookup succeeds; otherwise it throws with the
 * resource name of the first id that was not found.
 */
package com.velratix.fakefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.velratix.fakefunction.R;

import unnamed.StringDecoder;

public final class ActivityWifiSecurityBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view passed to bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComplete;

  /**
   * Looked up under the id lav, which does not match the field name.
   */
  @NonNull
  public final SecurityLottieAnimationView lottieAnimation;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvCompleteToast;

  public ActivityWifiSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivComplete, @NonNull SecurityLottieAnimationView lottieAnimation,
      @NonNull TextView tvCompleteTitle, @NonNull TextView tvCompleteToast,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivComplete = ivComplete;
    this.lottieAnimation = lottieAnimation;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvCompleteToast = tvCompleteToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the parent only supplies
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wifi_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSecurityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path. id still holds the last id
    // tried, so the message names the missing view.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.lav;
      SecurityLottieAnimationView lottieAnimation = rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tvCompleteTitle;
      TextView tvCompleteTitle = rootView.findViewById(id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tvCompleteToast;
      TextView tvCompleteToast = rootView.findViewById(id);
      if (tvCompleteToast == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWifiSecurityBinding((ConstraintLayout) rootView, ivBack, ivComplete,
          lottieAnimation, tvCompleteTitle, tvCompleteToast, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
