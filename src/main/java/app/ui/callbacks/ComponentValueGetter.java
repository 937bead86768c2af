/*
 * Returns, on each call, one of three values read from a ComponentActivity: its ViewModelStore,
 * its default ViewModelProvider factory or its default creation extras. The activity and a caseId
 * are fixed at construction, and invoke switches on that caseId every time, so one class serves as
 * many different zero-argument suppliers. Nothing is cached, so each call asks the activity again.
 */
package app.ui.callbacks;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda, so an instance can be passed wherever a Kotlin zero-argument function
 * is expected.
 */
public final class ComponentValueGetter extends Lambda implements Function0 {
    /**
     * Picks the getter. 0, 5, 10 and 21 give the factory. 1, 3, 6, 8, 11, 13, 15, 17, 19, 22, 24,
     * 26 and 28 give the store. Every other value gives the creation extras, including negative
     * numbers and numbers above 28.
     */
    public final int caseId;
    /**
     * Held for the life of this object, so keeping the lambda also keeps the activity reachable.
     */
    public final ComponentActivity source;

    public ComponentValueGetter(ComponentActivity source, int caseId) {
        // Arity 0 matches Function0 and is the argument count that Lambda reports.
        super(0);
        this.caseId = caseId;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Example: caseId 6 returns source.getViewModelStore() and caseId 7 returns the creation
        // extras. Many ids share a getter, so different ids can give the same kind of value.
        switch (caseId) {
            case 0:
                return source.getDefaultViewModelProviderFactory();
            case 1:
                return source.getViewModelStore();
            case 2:
                return source.getDefaultViewModelCreationExtras();
            case 3:
                return source.getViewModelStore();
            case 4:
                return source.getDefaultViewModelCreationExtras();
            case 5:
                return source.getDefaultViewModelProviderFactory();
            case 6:
                return source.getViewModelStore();
            case 7:
                return source.getDefaultViewModelCreationExtras();
            case 8:
                return source.getViewModelStore();
            case 9:
                return source.getDefaultViewModelCreationExtras();
            case 10:
                return source.getDefaultViewModelProviderFactory();
            case 11:
                return source.getViewModelStore();
            case 12:
                return source.getDefaultViewModelCreationExtras();
            case 13:
                return source.getViewModelStore();
            case 14:
                return source.getDefaultViewModelCreationExtras();
            case 15:
                return source.getViewModelStore();
            case 16:
                return source.getDefaultViewModelCreationExtras();
            case 17:
                return source.getViewModelStore();
            case 18:
                return source.getDefaultViewModelCreationExtras();
            case 19:
                return source.getViewModelStore();
            case 20:
                return source.getDefaultViewModelCreationExtras();
            case 21:
                return source.getDefaultViewModelProviderFactory();
            case 22:
                return source.getViewModelStore();
            case 23:
                return source.getDefaultViewModelCreationExtras();
            case 24:
                return source.getViewModelStore();
            case 25:
                return source.getDefaultViewModelCreationExtras();
            case 26:
                return source.getViewModelStore();
            case 27:
                return source.getDefaultViewModelCreationExtras();
            case 28:
                return source.getViewModelStore();
            default:
                return source.getDefaultViewModelCreationExtras();
        }
    }
}
