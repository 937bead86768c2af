package app.runtime;

import java.lang.ref.Reference;

/**
 * Process-wide holder of the player activity that went into picture-in-picture (set by the
 * player's PiP button, as a weak reference so it does not keep the activity alive). Screens that
 * open other content finish that activity first and clear the reference.
 */
public final class PipActivityHolder {
    public static Reference pipActivity;

    private PipActivityHolder() {
    }
}
