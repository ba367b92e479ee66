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

public final class ActivityScreenSavesPowerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final TextView completeTitle;

  @NonNull
  public final TextView completeToast;

  @NonNull
  public final SecurityLottieAnimationView lottieView;

  public ActivityScreenSavesPowerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon, @NonNull ImageView completeIcon, @NonNull TextView completeTitle, @NonNull TextView completeToast, @NonNull SecurityLottieAnimationView lottieView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.completeIcon = completeIcon;
    this.completeTitle = completeTitle;
    this.completeToast = completeToast;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenSavesPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenSavesPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen_saves_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenSavesPowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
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

      id = R.id.lottieView;
      SecurityLottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      return new ActivityScreenSavesPowerBinding((LinearLayout) rootView, backIcon, completeIcon, completeTitle, completeToast, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
