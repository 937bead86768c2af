/*
 * Two editing modes, Edit and Add, with no data attached.
 */
package app.ui.callbacks;

public enum EditMode {
    Edit,
    Add;

    private EditMode() {
    }
}
