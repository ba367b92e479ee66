/*
 * Holds the root LinearLayout of activity_fake_function_anti_fraud together with its animation
 * view, back and result images, and two result text views. Both inflate overloads end in bind,
 * which finds each child by ID beneath the root and passes them to the constructor. The first ID
 * that finds nothing stops the process with a NullPointerException.
 */
package com.velratix.fakefunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.velratix.fakefunction.R;

public final class ActivityFakeFunctionAntiFraudBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SecurityLottieAnimationView animationView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultTitle;

  public ActivityFakeFunctionAntiFraudBinding(@NonNull LinearLayout rootView, @NonNull SecurityLottieAnimationView animationView, @NonNull ImageView ivBack, @NonNull ImageView ivResult, @NonNull TextView tvResultDesc, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.tvResultDesc = tvResultDesc;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by exposing the same root LinearLayout that was passed to the
    // constructor.
    return rootView;
  }

  @NonNull
  public static ActivityFakeFunctionAntiFraudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeFunctionAntiFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always this layout's root. When
    // attachToParent is true, the code adds the root to parent itself, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_fake_function_anti_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeFunctionAntiFraudBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out of this block on null, which skips the constructor call and falls
    // through to the throw.
    missingId: {
      id = R.id.animationView;
      // The assignment casts the found view to SecurityLottieAnimationView, so a view of another
      // type under animationView fails with ClassCastException.
      SecurityLottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tvResultDesc;
      TextView tvResultDesc = rootView.findViewById(id);
      if (tvResultDesc == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new ActivityFakeFunctionAntiFraudBinding((LinearLayout) rootView, animationView, ivBack, ivResult, tvResultDesc, tvResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
