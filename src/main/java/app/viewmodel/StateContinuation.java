package app.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Coroutine continuation for the {@link AppViewModel#runSafely} suspending
 * call. Stores the resumed value and the label flags, then re-enters
 * the suspending function.
 *
 * The implementation mirrors the auto generated continuation created
 * by the Kotlin compiler for suspend functions.
 */
public final class StateContinuation extends ContinuationImpl {

    public final AppViewModel viewModel;

    // ------------------------------------------------------------------
    // Continuation state: resumed value, label flags and saved string
    // ------------------------------------------------------------------
    public Object result;
    public int flags;
    public String key;

    public StateContinuation(AppViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Sets bit 31 and keeps the lower bits, so flags 1 becomes 0x80000001. runSafely receives
        // this continuation as its first argument.
        flags |= Integer.MIN_VALUE;
        // The null arguments are passed because the state needed to continue is stored in this
        // continuation.
        return viewModel.runSafely(null, null, this);
    }
}
