/*
 * Inflates recycler_title_inflated and binds its RecyclerView and TextView under a
 * ConstraintLayout root. inflate returns a complete binding or throws, naming the child that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.R;

import contract.BindingContract;
import app.util.ViewFinder;

public final class RecyclerTitleInflatedBinding implements BindingContract {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public RecyclerTitleInflatedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot. Lookups here go through
   * ViewFinder.findChildView instead of the findChildViewById used elsewhere in this package.
   */
  @NonNull
  public static RecyclerTitleInflatedBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.recycler_title_inflated, null, false);
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      // If recyclerView is absent, id keeps this value and the textView lookup never runs.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RecyclerTitleInflatedBinding((ConstraintLayout) rootView, recyclerView, textView);
    }
    // This local String shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so both compile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
