/*
 * Binds the fragment_wx_clean_mini_new layout. inflate creates the view tree, and bind looks up
 * each child once by its id and keeps it in a final field. Callers then reach the children through
 * these fields, not through their own lookups.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.wxclean.view.WxJunkCleanLottieView;

public final class FragmentWxCleanMiniNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final View leftSlideView;

  @NonNull
  public final WxJunkCleanLottieView lottieView;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final View rightSlideView;

  @NonNull
  public final ImageView rotateView1;

  @NonNull
  public final ImageView rotateView2;

  @NonNull
  public final ImageView rotateView3;

  /**
   * Private constructor, so bind is the only way to create an instance. It stores the references
   * it is given unchanged.
   */
  private FragmentWxCleanMiniNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView closeView, @NonNull View leftSlideView, @NonNull WxJunkCleanLottieView lottieView,
      @NonNull LinearLayout resultView, @NonNull View rightSlideView, @NonNull ImageView rotateView1,
      @NonNull ImageView rotateView2, @NonNull ImageView rotateView3) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeView = closeView;
    this.leftSlideView = leftSlideView;
    this.lottieView = lottieView;
    this.resultView = resultView;
    this.rightSlideView = rightSlideView;
    this.rotateView1 = rotateView1;
    this.rotateView2 = rotateView2;
    this.rotateView3 = rotateView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so it is the layout's root.
    return rootView;
  }

  @NonNull
  public static FragmentWxCleanMiniNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root is added at most once, by the explicit
    // addView below. This way bind always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.fragment_wx_clean_mini_new, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxCleanMiniNewBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a FrameLayout. Each field receives whatever
    // findViewById returns for its id within this root's tree.
    return new FragmentWxCleanMiniNewBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.ad_container), rootView.findViewById(R.id.close_view),
        rootView.findViewById(R.id.left_slide_view), rootView.findViewById(R.id.lottie_view),
        rootView.findViewById(R.id.result_view), rootView.findViewById(R.id.right_slide_view),
        rootView.findViewById(R.id.rotate_view_1), rootView.findViewById(R.id.rotate_view_2),
        rootView.findViewById(R.id.rotate_view_3));
  }
}
