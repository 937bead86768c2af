package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout with the LayoutInflater of a view's context (usually the RecyclerView parent
 * that is about to hold the row).
 */
public final class ViewInflater {
  private ViewInflater() {
  }

  public static View inflate(View contextView, int layoutId, ViewGroup root,
      boolean attachToRoot) {
    return LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attachToRoot);
  }
}
