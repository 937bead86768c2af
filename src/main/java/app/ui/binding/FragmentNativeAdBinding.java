package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import contract.BindingContract;

/**
 * The native ad page of onboarding: the ad image, a frame, the ad container and its shimmer placeholder.
 */
public final class FragmentNativeAdBinding implements BindingContract {
  public final LinearLayout root;

  public final AppCompatImageView adImageView;

  public final FrameLayout frameLayout;

  public final FrameLayout adContainer;

  public final ShimmerBinding shimmerBinding;

  // Layout variant this binding was created for
  public final int layoutType;

  public FragmentNativeAdBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView adImageView,
      @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout adContainer,
      @NonNull ShimmerBinding shimmerBinding,
      int layoutType) {
    this.root = root;
    this.adImageView = adImageView;
    this.frameLayout = frameLayout;
    this.adContainer = adContainer;
    this.shimmerBinding = shimmerBinding;
    this.layoutType = layoutType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
