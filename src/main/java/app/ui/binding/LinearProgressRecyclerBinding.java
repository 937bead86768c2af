/*
 * Binds a ConstraintLayout root holding a LinearLayout, a text view, a progress bar and a
 * RecyclerView. inflate looks up the four children in a fixed order and throws rather than return
 * a partly filled binding, so any binding it returns has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.R;

import app.util.ViewFinder;
import contract.BindingContract;

public final class LinearProgressRecyclerBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final LinearLayout linearLayout;

  public final TextView textView;

  public final ProgressBar progressbar;

  public final RecyclerView recyclerView;

  public LinearProgressRecyclerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Inflates layout_linear_progress_recycler without a parent and binds it. */
  @NonNull
  public static LinearProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns the layout's own root, unattached; the caller is
    // expected to add getRoot to a container.
    View rootView = inflater.inflate(R.layout.layout_linear_progress_recycler, null, false);
    int id = R.id.linearLayout;
    // Any null lookup breaks out of this block and skips the return. id then holds the id that
    // failed: e.g. the progressbar id if only the progress bar is absent.
    missing: {
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout == null) break missing;
      id = R.id.textView;
      TextView textView = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView == null) break missing;
      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressbar == null) break missing;
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) break missing;
      // The cast assumes the layout's root element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new LinearProgressRecyclerBinding((ConstraintLayout) rootView, linearLayout, textView, progressbar,
          recyclerView);
    }
    // The message is built from the resource name of the id that failed, not from the view's type.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
