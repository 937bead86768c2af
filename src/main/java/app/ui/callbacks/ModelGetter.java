/*
 * Returns, on each call, one of three ViewModel-related objects from a single ComponentActivity:
 * its default ViewModelProvider factory, its ViewModelStore or its default CreationExtras. The
 * integer mode fixed at construction decides which one. Nothing is cached, so every invoke reads
 * the activity again and needs the activity to be able to answer these calls at that moment.
 */
package app.ui.callbacks;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends the Kotlin Lambda base so one class can serve as many zero-argument producer functions,
 * told apart only by mode.
 */
public final class ModelGetter extends Lambda implements Function0 {
    public final int mode;
    public final ComponentActivity owner;

    public ModelGetter(ComponentActivity owner, int mode) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The pattern repeats only up to 14. Modes 0, 3, 6, 9 and 12 give the factory, 1, 4, 7, 10
        // and 13 give the store, and 2, 5, 8, 11 and 14 give the extras. From 15 on, odd modes
        // give the store and even modes give the extras, so no mode above 12 yields the factory.
        switch (this.mode) {
            case 0:
                return this.owner.getDefaultViewModelProviderFactory();
            case 1:
                return this.owner.getViewModelStore();
            case 2:
                return this.owner.getDefaultViewModelCreationExtras();
            case 3:
                return this.owner.getDefaultViewModelProviderFactory();
            case 4:
                return this.owner.getViewModelStore();
            case 5:
                return this.owner.getDefaultViewModelCreationExtras();
            case 6:
                return this.owner.getDefaultViewModelProviderFactory();
            case 7:
                return this.owner.getViewModelStore();
            case 8:
                return this.owner.getDefaultViewModelCreationExtras();
            case 9:
                return this.owner.getDefaultViewModelProviderFactory();
            case 10:
                return this.owner.getViewModelStore();
            case 11:
                return this.owner.getDefaultViewModelCreationExtras();
            case 12:
                return this.owner.getDefaultViewModelProviderFactory();
            case 13:
                return this.owner.getViewModelStore();
            case 14:
                return this.owner.getDefaultViewModelCreationExtras();
            case 15:
                return this.owner.getViewModelStore();
            case 16:
                return this.owner.getDefaultViewModelCreationExtras();
            case 17:
                return this.owner.getViewModelStore();
            case 18:
                return this.owner.getDefaultViewModelCreationExtras();
            case 19:
                return this.owner.getViewModelStore();
            case 20:
                return this.owner.getDefaultViewModelCreationExtras();
            case 21:
                return this.owner.getViewModelStore();
            case 22:
                return this.owner.getDefaultViewModelCreationExtras();
            case 23:
                return this.owner.getViewModelStore();
            case 24:
                return this.owner.getDefaultViewModelCreationExtras();
            case 25:
                return this.owner.getViewModelStore();
            case 26:
                return this.owner.getDefaultViewModelCreationExtras();
            case 27:
                return this.owner.getViewModelStore();
            case 28:
                return this.owner.getDefaultViewModelCreationExtras();
            // Any mode outside 0 to 28, negatives included, lands here, so an unlisted mode
            // returns a ViewModelStore instead of throwing.
            default:
                return this.owner.getViewModelStore();
        }
    }
}
