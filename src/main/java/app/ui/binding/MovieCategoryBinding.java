/*
 * Inflates the category_row layout and binds its heading, list, empty state and buttons into one
 * object. inflate creates the row without attaching it to parent, then looks up six child ids in
 * order; the first miss throws naming that id, otherwise the root and children go to the
 * constructor and getRoot hands back the inflated row. Adding that root to a container is left to
 * the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * One home-screen category row (movies, series or live TV): the category name and "view all"
 * button in a heading, a horizontal list of items, an empty state, and a header button.
 */
public final class MovieCategoryBinding implements BindingContract {
  public final View rootLayout;

  public final TextView categoryName;

  public final ConstraintLayout headingLayout;

  public final LinearLayout emptyStateRvItems;

  public final RecyclerView recyclerView;

  public final TextView viewAllButton;

  public final TextView headerButton;

  public MovieCategoryBinding(@NonNull View rootLayout, @NonNull TextView categoryName,
      @NonNull ConstraintLayout headingLayout, @NonNull LinearLayout emptyStateRvItems,
      @NonNull RecyclerView recyclerView, @NonNull TextView viewAllButton,
      @NonNull TextView headerButton) {
    this.rootLayout = rootLayout;
    this.categoryName = categoryName;
    this.headingLayout = headingLayout;
    this.emptyStateRvItems = emptyStateRvItems;
    this.recyclerView = recyclerView;
    this.viewAllButton = viewAllButton;
    this.headerButton = headerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Inflates category_row (not attached to parent) and binds it. */
  @NonNull
  public static MovieCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false means parent, when given, only supplies layout parameters; the returned view
    // is not yet in any hierarchy, and with a null parent no parent layout parameters are applied.
    View rootView = inflater.inflate(R.layout.category_row, parent, false);
    // id starts at the first lookup's id, so a missing categoryName is reported correctly too;
    // each later step reassigns it before searching.
    int id = R.id.categoryName;
    missing: {
      TextView categoryName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (categoryName == null) break missing;
      id = R.id.headingLayout;
      ConstraintLayout headingLayout =
          (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (headingLayout == null) break missing;
      id = R.id.emptyStateRvItems;
      LinearLayout emptyStateRvItems = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (emptyStateRvItems == null) break missing;
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) break missing;
      id = R.id.viewAllButton;
      TextView viewAllButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (viewAllButton == null) break missing;
      id = R.id.headerButton;
      TextView headerButton = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (headerButton == null) break missing;
      // The inflated root is cast to LinearLayout here, so category_row must have a LinearLayout
      // root, even though the field only keeps it as a View.
      return new MovieCategoryBinding((LinearLayout) rootView, categoryName, headingLayout,
          emptyStateRvItems, recyclerView, viewAllButton, headerButton);
    }
    // Only reached through a break; for example, if recyclerView is absent the message names
    // R.id.recyclerView and viewAllButton and headerButton are never looked up.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
