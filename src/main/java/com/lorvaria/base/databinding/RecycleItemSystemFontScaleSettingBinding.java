/*
 * Wraps a ConstraintLayout kept in the public, reassignable rootView field; getRoot returns that
 * field as the binding's root view.
 */
package com.lorvaria.base.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RecycleItemSystemFontScaleSettingBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
