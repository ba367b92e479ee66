/*
 * Holds a FrameLayout in the public rootView field, which is not final, and returns it from
 * getRoot.
 */
package com.lorvaria.base.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRippleButtomViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
