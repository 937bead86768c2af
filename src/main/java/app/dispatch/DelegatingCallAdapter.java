package app.dispatch;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * The call adapter WrappingCallAdapterFactory returns: it hands each call to the next adapter
 * Retrofit found for the return type (kind 1 is the only kind the factory uses).
 */
public final class DelegatingCallAdapter implements CallAdapter {
    public final int kind;
    public final CallAdapter delegate;

    public DelegatingCallAdapter(int kind, CallAdapter delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Type responseType() {
        return this.delegate.responseType();
    }

    @Override
    public Object adapt(Call call) {
        return this.delegate.adapt(call);
    }
}
