/*
 * Wraps a ConstraintLayout root in a public, non-final rootView field, which getRoot returns
 * unchanged to ViewBinding callers.
 */
package com.lorvaria.base.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogScanPermissionBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
