/*
 * Maps ViewModeState indexes to switch case numbers: index 0 gives 1, index 1 gives 2, and any
 * further index stays 0.
 */
package app.ui.callbacks;

import display.ViewModeState;

public abstract class ViewModeSwitchMap {
    public static final int[] $SwitchMap$display$ViewModeState;

    static {
        int[] array = new int[ViewModeState.values().length];
        try {
            array[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            array[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$display$ViewModeState = array;
    }
}
