package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import contract.BindingContract;

/**
 * Binding of an included toolbar / bottom-sheet layout of the list screens: its root (a
 * ConstraintLayout in the category sheet) and the RecyclerView it holds (the category list).
 */
public final class ToolbarBinding implements BindingContract {
  public final View rootLayout;

  /** The root when it is a ConstraintLayout (the sheet), else null. */
  @Nullable
  public final ConstraintLayout sheetRoot;

  /** The first RecyclerView inside the layout, or null when it has none. */
  @Nullable
  public final RecyclerView recyclerView;

  public ToolbarBinding(@NonNull View rootLayout) {
    this.rootLayout = rootLayout;
    this.sheetRoot = rootLayout instanceof ConstraintLayout ? (ConstraintLayout) rootLayout : null;
    this.recyclerView = findRecycler(rootLayout);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** Binds an included layout by its root view. */
  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    return new ToolbarBinding(rootView);
  }

  @Nullable
  private static RecyclerView findRecycler(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        RecyclerView found = findRecycler(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
