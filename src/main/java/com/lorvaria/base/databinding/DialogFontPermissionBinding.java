/*
 * Binds the font-permission dialog layout: inflate builds it from the layout resource and passes
 * the tree to bind. bind looks up the allow, cancel, subtitle and title text views in that order
 * and fails on the first one missing. The allow and cancel text views are public fields next to
 * the root ConstraintLayout, so callers can reach them directly.
 */
package com.lorvaria.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.R;

public final class DialogFontPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final TextView cancelButton;

  public DialogFontPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowButton, @NonNull TextView cancelButton,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the inflated layout root because attachToRoot is false; when attachToParent is
    // true, the manual addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_font_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The field names differ from the ids: allowButton comes from tv_allow and cancelButton from
      // tv_cancel.
      id = R.id.tv_allow;
      TextView allowButton = rootView.findViewById(id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFontPermissionBinding((ConstraintLayout) rootView, allowButton,
          cancelButton, tvSubtitle, tvTitle);
    }
    // This is reached only by a break, when id still holds the lookup that returned null;
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
