/*
 * Inflates poster_card and binds three of its child views into one object alongside a layout-type
 * number. The children are checked in a fixed order and the first missing one raises an exception
 * naming its id; otherwise getRoot returns the inflated row.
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

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

/**
 * A favourite/recent row: cover image, name and a small action icon (icon_view) under a
 * LinearLayout root.
 */
public final class PosterCardBinding implements BindingContract {
  // Layout variant this binding was created for
  public final int layoutType;

  public final View rootLayout;

  public final AppCompatImageView posterView;

  public final ImageView coverView;

  public final TextView titleView;

  public PosterCardBinding(@NonNull View rootLayout, @NonNull AppCompatImageView posterView,
      @NonNull ImageView coverView, @NonNull TextView titleView, int layoutType) {
    // layoutType is stored exactly as passed; inflate always passes 0.
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
    this.posterView = posterView;
    this.coverView = coverView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Inflates poster_card (not attached to parent) and binds it. */
  @NonNull
  public static PosterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.poster_card, parent, false);
    int id = R.id.icon_view;
    // The view with id icon_view is kept as posterView, while ivCover becomes coverView and tvName
    // becomes titleView, so the field names do not follow the ids.
    AppCompatImageView posterView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
    // Nested ifs take the place of a labelled break: each success lets the next lookup run, and
    // any null falls out to the throw with id still set to the lookup that failed.
    if (posterView != null) {
      id = R.id.ivCover;
      ImageView coverView = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (coverView != null) {
        id = R.id.tvName;
        TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (titleView != null) {
          // The root is cast to LinearLayout, so poster_card must have a LinearLayout root or this
          // line throws a ClassCastException after all three children were found.
          return new PosterCardBinding((LinearLayout) rootView, posterView, coverView, titleView, 0);
        }
      }
    }
    // Example: if icon_view and ivCover are found but tvName is not, id holds R.id.tvName and the
    // message ends with that id's resource name.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
