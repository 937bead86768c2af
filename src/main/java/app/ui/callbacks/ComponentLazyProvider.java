package app.ui.callbacks;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each type lazily returns one component of the activity; types 0 to 8 repeat the same three
 * getters.
 */
public final class ComponentLazyProvider extends Lambda implements Function0 {
    public final int type;
    public final ComponentActivity activity;

    public ComponentLazyProvider(ComponentActivity componentActivity, int i) {
        super(0);
        this.type = i;
        this.activity = componentActivity;
    }

    @Override // Function0
    public final Object invoke() {
        ComponentActivity owner;
        ComponentActivity owner2;
        ComponentActivity componentOwner;
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelCreationExtras();
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getViewModelStore();
            case 3:
                return this.activity.getDefaultViewModelCreationExtras();
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            case 5:
                return this.activity.getViewModelStore();
            case 6:
                return this.activity.getDefaultViewModelCreationExtras();
            case 7:
                return this.activity.getViewModelStore();
            case 8:
                return this.activity.getDefaultViewModelCreationExtras();
            case 9:
                owner = this.activity;
                // Extras are null when the activity has no intent.
                return new SavedStateViewModelFactory(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
            case 10:
                this.activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 11:
                owner2 = this.activity;
                // Type 10 is the step that calls reportFullyDrawn. The reporter is built by the
                // activity itself over its private executor; its public getter returns it.
                return owner2.getFullyDrawnReporter();
            default:
                componentOwner = this.activity;
                // The dispatcher, its back-press fallback and, from API 33 on, the lifecycle
                // observer that links it to the window's OnBackInvokedDispatcher (registered on
                // the main thread) are built by the activity itself from its private members;
                // its public getter returns that dispatcher.
                return componentOwner.getOnBackPressedDispatcher();
        }
    }
}
