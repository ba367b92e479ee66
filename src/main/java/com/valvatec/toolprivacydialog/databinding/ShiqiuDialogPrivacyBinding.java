/*
 * Inflates or binds the shiqiu_dialog_privacy layout and stores its LinearLayout root and three
 * TextViews. Every inflate path finishes in bind. bind resolves the views in order and either
 * returns the binding or throws for the first one that is absent.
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

public final class ShiqiuDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCancel;

  public ShiqiuDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvConfirm, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvConfirm = tvConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiqiuDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiqiuDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false the inflater returns the
    // layout root, which is what bind expects. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.shiqiu_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiqiuDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id ahead of each search means the break exits with id on the failed lookup. For
    // example, a missing tvCancel leaves id equal to R.id.tvCancel after tvTitle and tvConfirm
    // were found.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Built only after all three views are found; the root must be a LinearLayout.
      return new ShiqiuDialogPrivacyBinding((LinearLayout) rootView, tvTitle, tvConfirm, tvCancel);
    }
    // Looks up the name of the missing id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
