/*
 * Binds a list screen with a title text, an icon, top and bottom frames, a divider, a shimmer
 * holder and a RecyclerView, and can inflate and bind that layout itself. Three more fields give
 * the title, icon and top frame second names, and inflate checks a fixed list of IDs before
 * building anything.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.db.queries.AppDataHub;

import contract.BindingContract;

public final class ListScreenBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final View divider;

  @NonNull
  public final AppDataHub emptyState;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout topFrame;

  /** The languages screen's names of the same views: apply button, back icon, ad placeholder. */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout flAdPlaceholder;

  public ListScreenBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final FrameLayout bottomFrame, @NonNull final TextView titleText,
      @NonNull final AppCompatImageView iconView, @NonNull final FrameLayout topFrame,
      @NonNull final View divider, @NonNull final AppDataHub emptyState,
      @NonNull final RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.bottomFrame = bottomFrame;
    this.divider = divider;
    this.emptyState = emptyState;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.topFrame = topFrame;
    this.btnApply = titleText;
    this.btnBack = iconView;
    this.flAdPlaceholder = topFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the languages screen (layout 2131558430) and binds it with the same lookups as
   * LanguagesFactory mode 0; the shimmer view fills both slots of emptyState.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root comes back unattached.
    View root = inflater.inflate(2131558430, null, false);
    int[] required = {2131361887, 2131361932, 2131361969, 2131361971, 2131362311, 2131362628,
        2131362629, 2131362783, 2131362954, 2131363028};
    // Each listed ID must resolve, or the first missing one in array order is reported; the check
    // covers IDs that are not kept afterwards, so all ten must be in the layout even though only
    // seven lookups feed the binding.
    for (int id : required) {
      if (app.util.ViewFinder.findChildViewById(root, id) == null) {
        throw new NullPointerException(
            "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    // Known to be non-null from the loop above.
    View shimmer = app.util.ViewFinder.findChildViewById(root, 2131362629);
    // Each child is found a second time here; the casts fail with a ClassCastException if a view
    // has another type, and the root must be a ConstraintLayout.
    return new ListScreenBinding((ConstraintLayout) root,
        (FrameLayout) app.util.ViewFinder.findChildViewById(root, 2131361887),
        (TextView) app.util.ViewFinder.findChildViewById(root, 2131361969),
        (AppCompatImageView) app.util.ViewFinder.findChildViewById(root, 2131361971),
        (FrameLayout) app.util.ViewFinder.findChildViewById(root, 2131362311),
        app.util.ViewFinder.findChildViewById(root, 2131362628),
        new AppDataHub(shimmer, shimmer),
        (RecyclerView) app.util.ViewFinder.findChildViewById(root, 2131362783));
  }
}
