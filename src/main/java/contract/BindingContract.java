package contract;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The contract every view binding class of the app implements: it hands out the root view of the
 * layout it was built from (the role androidx.viewbinding.ViewBinding plays for generated
 * bindings).
 */
public interface BindingContract {
  @NonNull
  View getRoot();
}
