/*
 * Inflates the expandable episode row layout and holds its views. inflate builds the view tree
 * unattached, then looks up eight children by id, in order, with ViewFinder.findChildViewById. It
 * stops at the first missing child and throws a NullPointerException that names it. The found
 * views go to the constructor, which only stores them, and getRoot returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * Binding of an expandable episode row: cover, title and duration, and a toggle label and arrow
 * (in toggleLayout) that show or hide expandableLayout with the plot.
 */
public final class EpisodeItemBinding implements BindingContract {
  public final View rootLayout;

  public final View expandableLayout;

  public final TextView tvToggle;

  public final ImageView ivToggleArrow;

  public final AppCompatImageView ivCover;

  public final TextView tvTitle;

  public final TextView tvDuration;

  public final LinearLayout toggleLayout;

  public final TextView tvPlot;

  public EpisodeItemBinding(@NonNull View rootLayout, @NonNull View expandableLayout,
      @NonNull TextView tvToggle, @NonNull ImageView ivToggleArrow,
      @NonNull AppCompatImageView ivCover, @NonNull TextView tvTitle,
      @NonNull TextView tvDuration, @NonNull LinearLayout toggleLayout,
      @NonNull TextView tvPlot) {
    this.rootLayout = rootLayout;
    this.expandableLayout = expandableLayout;
    this.tvToggle = tvToggle;
    this.ivToggleArrow = ivToggleArrow;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvDuration = tvDuration;
    this.toggleLayout = toggleLayout;
    this.tvPlot = tvPlot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Inflates episode_item (not attached to parent) and binds it. */
  @NonNull
  public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the inflater uses the parent only to build layout params and does
    // not add the row to it. When parent is null, the root's XML layout params are not applied.
    View rootView = inflater.inflate(R.layout.episode_item, parent, false);
    // id is set before the block so that the first lookup, like every later one, leaves in id the
    // id to report if it fails.
    int id = R.id.expandableLayout;
    missing: {
      // expandableLayout is found as a LinearLayout but stored in a View field, so callers reach
      // it only through View methods.
      LinearLayout expandableLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (expandableLayout == null) break missing;
      id = R.id.tvToggle;
      TextView tvToggle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvToggle == null) break missing;
      id = R.id.ivToggleArrow;
      // The arrow is cast to AppCompatImageView, a subclass of ImageView, which fits the ImageView
      // field it is stored in.
      AppCompatImageView ivToggleArrow =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivToggleArrow == null) break missing;
      id = R.id.ivCover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCover == null) break missing;
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) break missing;
      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDuration == null) break missing;
      id = R.id.toggleLayout;
      LinearLayout toggleLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (toggleLayout == null) break missing;
      id = R.id.tvPlot;
      TextView tvPlot = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPlot == null) break missing;
      // The root is cast to ConstraintLayout, so inflate throws ClassCastException if
      // episode_item's root is another type, even when all eight children were found.
      return new EpisodeItemBinding((ConstraintLayout) rootView, expandableLayout, tvToggle,
          ivToggleArrow, ivCover, tvTitle, tvDuration, toggleLayout, tvPlot);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
