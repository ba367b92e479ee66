/*
 * Wraps the font-setting guide layout for view binding: inflate builds the view tree from its
 * layout resource and passes it to bind. Before creating the object, bind confirms that the
 * background image, the Lottie scroll animation and the back and title text views exist. The root
 * ConstraintLayout is the only public field, and getRoot returns it.
 */
package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.base.R;

public final class ActivityFontSettingGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityFontSettingGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull LottieAnimationView lottieScroll,
      @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontSettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSettingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root rather than the parent, while a
    // given parent still supplies layout params; a true attachToParent then needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.activity_font_setting_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSettingGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lottie_scroll;
      LottieAnimationView lottieScroll = rootView.findViewById(id);
      if (lottieScroll == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityFontSettingGuideBinding((ConstraintLayout) rootView, ivBg, lottieScroll,
          tvBack, tvTitle);
    }
    // This is reached only through a break, so id names the lookup that failed; if lottie_scroll
    // is absent, for example, the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
