package app.ui.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import androidx.annotation.NonNull;

import contract.BindingContract;

/**
 * Binding of an included titled list panel: a title and a RecyclerView.
 */
public final class TitledRecyclerBinding implements BindingContract {
  public final View rootLayout;

  public final RecyclerView recyclerView;

  public final View panel;

  public final TextView titleView;

  /** The same views under the names SettingsActivity uses for its options sheet. */
  public final View sheetContainer;

  public final RecyclerView optionsList;

  // Layout variant this binding was created for
  public final int layoutType;

  public TitledRecyclerBinding(@NonNull View rootLayout, @NonNull RecyclerView recyclerView, @NonNull View panel,
      @NonNull TextView titleView, int layoutType) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.panel = panel;
    this.titleView = titleView;
    this.sheetContainer = rootLayout;
    this.optionsList = recyclerView;
    this.layoutType = layoutType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
