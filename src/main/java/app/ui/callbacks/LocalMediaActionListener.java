package app.ui.callbacks;

/** A local media list that reacts to the screen's toolbar actions. */
public interface LocalMediaActionListener {
    void onAction(LocalMediaAction action);
}
