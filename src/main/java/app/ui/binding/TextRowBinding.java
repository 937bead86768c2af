/*
 * Inflates text_row, optionally against a parent, and binds its single TextView; the root is kept
 * as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmelia.iptv.player.R;

import contract.BindingContract;
import app.util.ViewFinder;

public final class TextRowBinding implements BindingContract {
  public final View rootLayout;

  public final TextView textView;

  public TextRowBinding(@NonNull View rootLayout, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent is only used to resolve the root's layout params; passing
    // null is allowed and skips that step.
    View rootView = inflater.inflate(R.layout.text_row, parent, false);
    // Inflation fails with ClassCastException here unless the row's root is a LinearLayout, even
    // though the field stores it as a View.
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    // Leaving the block means a required child view is missing.
    missingId: {
      id = R.id.text;
      TextView textView = (TextView) ViewFinder.findChildView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TextRowBinding(layout, textView);
    }
    // id is only ever set to the text id, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
