/*
 * Holds the views of a search screen as final fields set once: a search box with an input and
 * search, voice, clear and close icons, a progress bar, a results list and an empty text. getRoot
 * returns the top ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

public final class SearchListBinding implements BindingContract {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final AppCompatImageView voiceButton;

  /**
   * Four same-typed image views lead the signature (clear, close, search, voice), so swapped
   * arguments compile; the body copies each to its namesake and does nothing else.
   */
  public SearchListBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final AppCompatImageView clearButton,
      @NonNull final AppCompatImageView closeButton, @NonNull final AppCompatImageView searchIcon,
      @NonNull final AppCompatImageView voiceButton, @NonNull final LinearLayout searchBox,
      @NonNull final AppCompatEditText searchInput, @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView resultsList, @NonNull final TextView emptyText) {
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.emptyText = emptyText;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchBox = searchBox;
    this.progressBar = progressBar;
    this.resultsList = resultsList;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
