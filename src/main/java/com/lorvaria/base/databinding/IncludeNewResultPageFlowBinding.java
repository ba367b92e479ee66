/*
 * Keeps a LinearLayout in the public, assignable rootView field and hands that field back from
 * getRoot.
 */
package com.lorvaria.base.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeNewResultPageFlowBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
