/*
 * FetchEvent carrying a required message that is checked against null at construction. Equality
 * and hash depend only on that message, so two instances with equal text compare equal and collide
 * as map keys. toString renders the event as Error(message=...).
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends FetchEvent {
    public final String message;

    public ErrorState(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (Intrinsics.areEqual(this.message, errorState.message)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return new StringBuilder("Error(message=").append(this.message).append(')').toString();
    }
}
