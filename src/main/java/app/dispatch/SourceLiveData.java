/*
 * Extends MediatorLiveData with behaviour chosen by kind at construction. Kind 0 sets an
 * AtomicBoolean on each value set and registers every observer through a wrapper. Kind 1 acts as a
 * plain MediatorLiveData and observes its sources while active. Any other kind gets the
 * AtomicBoolean but never sets it, takes the plain paths, and skips the activation hooks as kind 0
 * does.
 */
package app.dispatch;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public class SourceLiveData extends MediatorLiveData {
    public final int kind; // 0: flags every value that is set; 1: forwards activity to the added sources
    public Object holder;

    /**
     * Always kind 1 with the given initial value. holder stays null here, unlike with the int
     * constructor.
     */
    public SourceLiveData(Object value) {
        super(value);
        kind = 1;
    }

    public SourceLiveData(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                // holder is created once and keeps its type for the object's life, and the cast in
                // setValue relies on kind 0 getting the AtomicBoolean.
                holder = new SafeIterableMap();
                break;
            default:
                holder = new AtomicBoolean(false);
                break;
        }
    }

    @Override
    public void setValue(Object value) {
        switch (kind) {
            case 0:
                ((AtomicBoolean) holder).set(true);
                super.setValue(value);
                break;
            default:
                super.setValue(value);
                break;
        }
    }

    @Override
    public void addSource(LiveData source, Observer onChanged) {
        // Null is rejected with this message before MediatorLiveData sees it.
        if (source == null) throw new NullPointerException("source cannot be null");
        super.addSource(source, onChanged);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer observer) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "owner");
                Intrinsics.checkNotNullParameter(observer, "observer");
                
                // Only the wrapper chain is registered with the owner. The caller's observer is
                // reached through ArgumentDispatchLambda, which also receives this instance.
                ArgumentDispatchLambda wrapper = new ArgumentDispatchLambda(this, 0, observer);
                super.observe(owner, new FunctionObserver(wrapper, 0, false));
                break;
            default: // Standard super call
                super.observe(owner, observer);
                break;
        }
    }

    @Override
    public void onActive() {
        // Only kind 1 acts here, starting to observe each added source. Kind 0 has no effect.
        switch (kind) {
            case 1:
                super.onActive();
                break;
        }
    }

    @Override
    public void onInactive() {
        // Same as onActive for kind 1, stopping the observation of each source.
        switch (kind) {
            case 1:
                super.onInactive();
                break;
        }
    }
}
