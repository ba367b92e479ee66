/*
 * Inflates or binds the yituohang_dialog_privacy layout and holds its LinearLayout root and three
 * TextViews as final fields. Both inflate overloads call bind. bind looks up tvContent, tvTitle
 * and tvAction in order and throws for the first one missing.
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

public final class YituohangDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAction;

  public YituohangDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YituohangDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YituohangDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root while the parent supplies layout params. A true
    // attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.yituohang_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YituohangDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so the break leaves it on the absent view. For example, if tvTitle
    // is not found, id is R.id.tvTitle and tvAction is never searched.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for the cast.
      return new YituohangDialogPrivacyBinding((LinearLayout) rootView, tvContent, tvTitle, tvAction);
    }
    // Turns the failing id into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
