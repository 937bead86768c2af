/*
 * Holds a ConstraintLayout row's icon, progress bar and two text views. bind looks them up by id
 * through nested null checks, builds the binding only when all four are found, and otherwise
 * throws an exception naming the first id that was absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

public final class IconProgressBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final ImageView ivStreamIcon;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final TextView titleText;

  public IconProgressBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivStreamIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.ivStreamIcon = ivStreamIcon;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Binds an inflated channel row with its programme line: ivStreamIcon, progressBar,
   * subtitleText and titleText under a ConstraintLayout root.
   */
  @NonNull
  public static IconProgressBinding bind(@NonNull View rootView) {
    // id follows the current lookup so the throw after the nested ifs reports the right view; e.g.
    // a missing progressBar leaves id at the progressBar id, and the two later lookups never run.
    int id = R.id.ivStreamIcon;
    ImageView ivStreamIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
    if (ivStreamIcon != null) {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar != null) {
        id = R.id.subtitleText;
        TextView subtitleText = (TextView) ViewFinder.findChildViewById(rootView, id);
        if (subtitleText != null) {
          id = R.id.titleText;
          TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, id);
          if (titleText != null) {
            // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new IconProgressBinding((ConstraintLayout) rootView, ivStreamIcon, progressBar,
                subtitleText, titleText);
          }
        }
      }
    }
    // Any failed check ends up here, because a successful run returns from the innermost block and
    // never reaches this line.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
