package ads.appopen;

import common.CrashlyticsCoreTask;

import W5.f_2;

import X9.v_2;

import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmelia.iptv.player.app.MyApplication;

import ea.i_2;

import j6.q_2;

import la.p_2;

import m6.v0_2;

/**
 * Coroutine body that sets up analytics and Crashlytics for the application; create builds a new
 * instance for each invocation.
 */
public final class FirebaseInitializer extends i_2 implements p_2 {
    public final MyApplication application;

    public FirebaseInitializer(MyApplication application, ca.d_2 continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final ca.d_2 create(Object obj, ca.d_2 continuation) {
        return new FirebaseInitializer(this.application, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FirebaseInitializer initializer = (FirebaseInitializer) create(obj,
                (ca.d_2) obj2);
        v_2 unit = v_2.a;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v0_2.P(obj);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.application);
        // Without a registered Crashlytics component this throws, after analytics is fetched but
        // before it is stored or configured.
        Object component = f_2.c().b(f6.b_2.class);
        if (component != null) {
            L2.f_2.D = instance;
            m0_2 analyticsProxy = instance.a;
            // Sets a build_type value of release through the analytics proxy.
            analyticsProxy.f(new p0_2(analyticsProxy, null, "build_type",
                    "release", false));
            f6.b_2 crashlytics = (f6.b_2) component;
            q_2 core = crashlytics.a;
            // Queues a CrashlyticsCoreTask for the core instead of running it inline.
            core.o.a.a(new CrashlyticsCoreTask(core));
            return v_2.a;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
