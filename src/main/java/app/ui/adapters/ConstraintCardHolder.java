/*
 * Wraps a TitledRecyclerBinding as a RecyclerView row and keeps it public so adapters can reach
 * its views; construction throws ClassCastException unless rootLayout is a ConstraintLayout.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitledRecyclerBinding;

public final class ConstraintCardHolder extends RecyclerView.ViewHolder {
    public final TitledRecyclerBinding binding;

    public ConstraintCardHolder(TitledRecyclerBinding movieCategoryDao) {
        super((ConstraintLayout) movieCategoryDao.rootLayout);
        this.binding = movieCategoryDao;
    }
}
