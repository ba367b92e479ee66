/*
 * Binds the magnify fragment layout, whose root is a NestedScrollView: inflate builds it from the
 * layout resource and passes it to bind, which requires the rlv_tool RecyclerView and the sb_zoom
 * SeekBar. Both are public fields, toolList and zoomBar, next to the root.
 */
package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.R;

public final class FragmentMagifyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView toolList;

  @NonNull
  public final SeekBar zoomBar;

  public FragmentMagifyBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView toolList, @NonNull SeekBar zoomBar, @NonNull NestedScrollView root) {
    this.rootView = rootView;
    this.toolList = toolList;
    this.zoomBar = zoomBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMagifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the scroll view itself; attaching happens below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_magify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // rlv_tool is checked first, so when both children are missing the exception names rlv_tool.
      id = R.id.rlv_tool;
      RecyclerView toolList = rootView.findViewById(id);
      if (toolList == null) {
        break missingId;
      }

      id = R.id.sb_zoom;
      SeekBar zoomBar = rootView.findViewById(id);
      if (zoomBar == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and it throws ClassCastException if the
      // root is not a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;

      return new FragmentMagifyBinding((NestedScrollView) rootView, toolList, zoomBar,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
