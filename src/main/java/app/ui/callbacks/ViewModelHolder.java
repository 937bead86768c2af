package app.ui.callbacks;

/**
 * Adds nothing to z2.h_2.
 */
public final class ViewModelHolder extends z2.h_2 {
}
