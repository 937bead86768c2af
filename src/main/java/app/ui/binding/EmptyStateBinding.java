package app.ui.binding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included empty/error state: a message and up to two action buttons.
 */
public final class EmptyStateBinding implements BindingContract {
  public final View rootLayout;

  public final View primaryButton;

  public final View secondaryButton;

  public final View content;

  public final TextView messageText;

  // Layout variant this binding was created for
  public final int layoutType;

  public EmptyStateBinding(@NonNull View rootLayout, View primaryButton, View secondaryButton, View content,
      TextView messageText, int layoutType) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.content = content;
    this.messageText = messageText;
    this.layoutType = layoutType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included empty state by its root; its inner views stay unresolved (null). */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    return new EmptyStateBinding(rootView, null, null, rootView, null, 0);
  }
}
