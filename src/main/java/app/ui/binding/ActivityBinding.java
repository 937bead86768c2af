package app.ui.binding;


import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Binding of an included toolbar/title block of a screen.
 * The profiles screen's include (its info panel) also holds an action button, a close (menu)
 * button and a native ad slot (container, placeholder, shimmer); those fields are null in includes
 * without them.
 */
public final class ActivityBinding implements BindingContract {
  public final View rootLayout;

  @Nullable
  public final View actionButton;

  @Nullable
  public final View menuButton;

  @Nullable
  public final View flAdContainer;

  @Nullable
  public final View flAdPlaceholder;

  @Nullable
  public final ExtraHolder shimmerLayout;

  public ActivityBinding(@NonNull View rootLayout) {
    this(rootLayout, null, null, null, null, null);
  }

  public ActivityBinding(@NonNull View rootLayout, @Nullable View actionButton,
      @Nullable View menuButton, @Nullable View flAdContainer, @Nullable View flAdPlaceholder,
      @Nullable ExtraHolder shimmerLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.menuButton = menuButton;
    this.flAdContainer = flAdContainer;
    this.flAdPlaceholder = flAdPlaceholder;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout by its root view; the optional panel views are looked up under it. */
  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    View shimmer = ViewFinder.findChildViewById(rootView, R.id.shimmerLayout);
    return new ActivityBinding(rootView,
        ViewFinder.findChildViewById(rootView, R.id.actionButton),
        ViewFinder.findChildViewById(rootView, R.id.menuButton),
        ViewFinder.findChildViewById(rootView, R.id.flAdContainer),
        ViewFinder.findChildViewById(rootView, R.id.flAdPlaceholder),
        shimmer != null ? ExtraHolder.bind(shimmer) : null);
  }
}
