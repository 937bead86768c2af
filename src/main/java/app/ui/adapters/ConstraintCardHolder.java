package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.db.queries.MovieCategoryDao;

/**
 * Wraps a binding whose root must be a ConstraintLayout, because the super call casts it.
 */
public final class ConstraintCardHolder extends RecyclerView.ViewHolder {
    public final MovieCategoryDao binding;

    public ConstraintCardHolder(MovieCategoryDao movieCategoryDao) {
        super((ConstraintLayout) movieCategoryDao.rootLayout);
        this.binding = movieCategoryDao;
    }
}
