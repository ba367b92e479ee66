/*
 * Gives typed access to the three TextViews of the maiyuan_dialog_privacy layout. inflate builds
 * the layout and hands its root to bind. bind finds btnConfirm, dialogTitle and btnCancel in turn
 * and returns a binding only if every one exists; otherwise it throws with the resource name of
 * the first id that was not found.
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

public final class MaiyuanDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView btnCancel;

  /**
   * Assigns the views unchanged; when bind calls this, each has already been checked for null.
   */
  public MaiyuanDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull TextView dialogTitle, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dialogTitle = dialogTitle;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaiyuanDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaiyuanDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching left to the addView below, so the parent only gives layout params,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.maiyuan_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaiyuanDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set to that lookup, so the
    // throw after the block names the exact view that is absent.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new MaiyuanDialogPrivacyBinding((LinearLayout) rootView, btnConfirm, dialogTitle, btnCancel);
    }
    // Resolves the missing numeric id to its package:type/entry name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
