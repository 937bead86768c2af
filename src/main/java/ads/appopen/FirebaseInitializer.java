/*
 * Kotlin coroutine body that sets up Firebase Analytics and Crashlytics for the application.
 * create builds a fresh instance bound to a continuation. invoke runs that copy's invokeSuspend
 * with Unit and returns Unit. invokeSuspend publishes the analytics instance to
 * AppConfig.analytics, sets a user property and sends pending crash reports. It throws when no
 * Crashlytics component is registered.
 */
package ads.appopen;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanmelia.iptv.player.app.MyApplication;

import config.AppConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FirebaseInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyApplication application;

    public FirebaseInitializer(MyApplication application, Continuation continuation) {
        // Arity 2 matches the Function2 interface this class implements.
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirebaseInitializer(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FirebaseInitializer initializer = (FirebaseInitializer) create(obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure result.
        ResultKt.throwOnFailure(obj);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.application);
        // FirebaseApp.getInstance() throws IllegalStateException unless the default Firebase app
        // is already initialized.
        Object component = FirebaseApp.getInstance().get(FirebaseCrashlytics.class);
        // AppConfig.analytics is assigned only when Crashlytics is present; otherwise the
        // exception below is thrown after getInstance has already run.
        if (component != null) {
            AppConfig.analytics = instance;
            // Sets a build_type value of release as an analytics user property.
            instance.setUserProperty("build_type", "release");
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) component;
            // Queued on Crashlytics' own worker instead of running inline.
            crashlytics.sendUnsentReports();
            return Unit.INSTANCE;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
