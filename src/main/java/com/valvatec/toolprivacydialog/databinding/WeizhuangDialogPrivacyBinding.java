/*
 * Inflates or binds the weizhuang_dialog_privacy layout and holds its LinearLayout root and three
 * TextViews as final fields. Each inflate overload passes its root to bind. bind checks the views
 * one by one and throws on the first absent one.
 */
package com.valvatec.toolprivacydialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatec.toolprivacydialog.R;

public final class WeizhuangDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessage;

  public WeizhuangDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeizhuangDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeizhuangDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToRoot false makes it return the
    // layout root. attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.weizhuang_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeizhuangDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvConfirm, tvContent, tvMessage, with id set just before each. If tvMessage is
    // missing, the first two were found and id equals R.id.tvMessage on leaving the block.
    missingId: {
      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Constructed only when every lookup succeeded; the root must be a LinearLayout.
      return new WeizhuangDialogPrivacyBinding((LinearLayout) rootView, tvConfirm, tvContent, tvMessage);
    }
    // Resolves the failing id to a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
