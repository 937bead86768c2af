/*
 * Retrofit call adapter factory that never declines a return type. It asks Retrofit for the next
 * adapter able to handle the type, skipping itself, and wraps that adapter in a
 * DelegatingCallAdapter built with 1.
 */
package app.dispatch;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class WrappingCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public final CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        CallAdapter callAdapter = retrofit.nextCallAdapter(this, returnType, annotations);
        return new DelegatingCallAdapter(1, callAdapter);
    }
}
