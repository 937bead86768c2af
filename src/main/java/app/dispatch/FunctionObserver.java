/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. onChanged passes each emitted
 * value straight to the function. Equality and hash code follow the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package app.dispatch;

import app.ui.callbacks.SearchRecentCallback;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        // Every kind takes the same path: reject a null function, then store it.
        switch (kind) {
            case 19:
                Intrinsics.checkNotNullParameter(function, "function");
                this.function = function;
                return;
            case 20:
                Intrinsics.checkNotNullParameter(function, "function");
                this.function = function;
                return;
            case 21:
                Intrinsics.checkNotNullParameter(function, "function");
                this.function = function;
                return;
            case 29:
                Intrinsics.checkNotNullParameter(function, "function");
                this.function = function;
                return;
            default:
                Intrinsics.checkNotNullParameter(function, "function");
                this.function = function;
                return;
        }
    }

    /**
     * Fixes kind 13 for a SearchRecentCallback, which the field assignment requires to be a
     * Function1.
     */
    public FunctionObserver(SearchRecentCallback function) {
        this.kind = 13;
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    // Skips the null check on the function
    public FunctionObserver(Function1 function, int kind, boolean unchecked) {
        // A null function is accepted here and only fails later, when onChanged or hashCode
        // dereferences it.
        this.kind = kind;
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class, as long as its delegate equals this function.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only the delegate.
        return this.function.hashCode();
    }
}
