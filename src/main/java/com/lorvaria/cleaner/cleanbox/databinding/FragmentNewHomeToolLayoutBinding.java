/*
 * Binds one inflated home-tool layout to typed view references. Both inflate overloads feed the
 * inflated root into bind. bind looks up twenty-five child views by resource id, in a fixed order,
 * and gives up at the first one it cannot find. On success it passes the root and every found
 * child to the constructor, which keeps the root and eight of those children as public fields. If
 * any lookup fails, bind throws an exception naming the missing resource instead of returning a
 * partly filled binding.
 */
package com.lorvaria.cleaner.cleanbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.base.view.FileRecoveryAnalysisView;
import com.lorvaria.base.view.SecurityLottieAnimationView;
import com.lorvaria.base.view.WrapRecyclerview;
import com.lorvaria.cleaner.cleanbox.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view.NewDeepCleanView;

import unnamed.StringDecoder;

public final class FragmentNewHomeToolLayoutBinding implements ViewBinding{
  /**
   * The inflated root view; getRoot returns it, and it is the same object bind received and cast.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout block4Layout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout strongPowerLayout;

  @NonNull
  public final ConstraintLayout virusLayout;

  /**
   * All eight child fields below are set once in the constructor and never change afterwards.
   */
  @NonNull
  public final FileRecoveryAnalysisView fileRecoveryAnalysisView;

  @NonNull
  public final NewDeepCleanView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WrapRecyclerview cleanRecyclerView;

  /**
   * Receives every view that bind found, in bind's lookup order. Many parameters share a type (six
   * are ConstraintLayout, nine are TextView), so swapping two of them in the call still compiles
   * but wires the wrong views. Only the root and eight children are kept as fields. The remaining
   * arguments are only proven present by bind.
   */
  public FragmentNewHomeToolLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBlock2, @NonNull ConstraintLayout clBlock4,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout clNetwork,
      @NonNull ConstraintLayout clStrongPower, @NonNull ConstraintLayout clVirus,
      @NonNull FileRecoveryAnalysisView fileRecoveryAnalysisView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivIc, @NonNull ImageView ivWifi, @NonNull SecurityLottieAnimationView lav,
      @NonNull LinearLayout llBlock2Title, @NonNull NewDeepCleanView loading,
      @NonNull RecyclerView recyclerView, @NonNull WrapRecyclerview recyclerviewClean,
      @NonNull ScrollView scrollView, @NonNull TextView tvBatterySubtitle,
      @NonNull TextView tvBlaock3Title, @NonNull TextView tvBlockTitle5,
      @NonNull TextView tvBlockTitle4, @NonNull TextView tvNetwork,
      @NonNull TextView tvNetworkSubtitle, @NonNull TextView tvToolTitle, @NonNull TextView tvWifi,
      @NonNull View viewTopBackground) {
    this.rootLayout = rootView;
    this.block4Layout = clBlock4;
    this.loadingLayout = clLoading;
    this.strongPowerLayout = clStrongPower;
    this.virusLayout = clVirus;
    this.fileRecoveryAnalysisView = fileRecoveryAnalysisView;
    this.loadingView = loading;
    this.recyclerView = recyclerView;
    this.cleanRecyclerView = recyclerviewClean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root field itself, so it is always the view that was passed to bind.
    return rootLayout;
  }

  @NonNull
  public static FragmentNewHomeToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to the parent's type
    // without attaching the view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_new_home_tool_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's lookup and failure behavior.
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeToolLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it still names the view that was not
    // found.
    int id;
    // Any break leaves this labeled block, skips construction, and falls through to the throw
    // below. Only a full pass reaches the return statement.
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported. For example, if
      // both cl_block_4 and tv_wifi are absent, the break after the second lookup fires with id
      // set to R.id.cl_block_4, and tv_wifi is never checked.
      id = R.id.cl_block_2;
      ConstraintLayout clBlock2 = rootView.findViewById(id);
      if (clBlock2 == null) {
        break missingId;
      }

      id = R.id.cl_block_4;
      ConstraintLayout clBlock4 = rootView.findViewById(id);
      if (clBlock4 == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_network;
      ConstraintLayout clNetwork = rootView.findViewById(id);
      if (clNetwork == null) {
        break missingId;
      }

      id = R.id.cl_strong_power;
      ConstraintLayout clStrongPower = rootView.findViewById(id);
      if (clStrongPower == null) {
        break missingId;
      }

      id = R.id.cl_virus;
      ConstraintLayout clVirus = rootView.findViewById(id);
      if (clVirus == null) {
        break missingId;
      }

      id = R.id.file_recovery_analysis_view;
      // findViewById casts its result to the declared type. A view found under this id but of
      // another class raises ClassCastException here, not the missing-view exception.
      FileRecoveryAnalysisView fileRecoveryAnalysisView = rootView.findViewById(id);
      if (fileRecoveryAnalysisView == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_ic;
      ImageView ivIc = rootView.findViewById(id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = rootView.findViewById(id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.lavNewLoading;
      SecurityLottieAnimationView lav = rootView.findViewById(id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.ll_block2_title;
      LinearLayout llBlock2Title = rootView.findViewById(id);
      if (llBlock2Title == null) {
        break missingId;
      }

      id = R.id.loading;
      NewDeepCleanView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview_clean;
      WrapRecyclerview recyclerviewClean = rootView.findViewById(id);
      if (recyclerviewClean == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_battery_subtitle;
      TextView tvBatterySubtitle = rootView.findViewById(id);
      if (tvBatterySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_blaock_3_title;
      TextView tvBlaock3Title = rootView.findViewById(id);
      if (tvBlaock3Title == null) {
        break missingId;
      }

      id = R.id.tv_block_5_title;
      TextView tvBlockTitle5 = rootView.findViewById(id);
      if (tvBlockTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_block_title_4;
      TextView tvBlockTitle4 = rootView.findViewById(id);
      if (tvBlockTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = rootView.findViewById(id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_network_subtitle;
      TextView tvNetworkSubtitle = rootView.findViewById(id);
      if (tvNetworkSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      TextView tvToolTitle = rootView.findViewById(id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.view_top_background;
      // Declared as plain View, so any view type under this id is accepted.
      View viewTopBackground = rootView.findViewById(id);
      if (viewTopBackground == null) {
        break missingId;
      }

      // This is the only success path. The root is cast to ConstraintLayout, so binding a root of
      // any other class fails with ClassCastException.
      return new FragmentNewHomeToolLayoutBinding((ConstraintLayout) rootView, clBlock2, clBlock4,
          clLoading, clNetwork, clStrongPower, clVirus, fileRecoveryAnalysisView, ivBattery, ivIc,
          ivWifi, lav, llBlock2Title, loading, recyclerView, recyclerviewClean, scrollView,
          tvBatterySubtitle, tvBlaock3Title, tvBlockTitle5, tvBlockTitle4, tvNetwork,
          tvNetworkSubtitle, tvToolTitle, tvWifi, viewTopBackground);
    }
    // Reached only through a break. getResourceName converts the remembered id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decode result followed by the resource name. Throwing here
    // means callers never receive a binding with null fields.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
