package app.ui.callbacks;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Each type lazily returns one component of the activity; types 0 to 8 repeat the same three
 * getters.
 */
public final class ComponentLazyProvider extends ma.k implements la.a_2 {
    public final int type;
    public final e.k activity;

    public ComponentLazyProvider(e.k componentActivity, int i) {
        super(0);
        this.type = i;
        this.activity = componentActivity;
    }

    @Override // la.a_2
    public final Object invoke() {
        e.k owner;
        e.k owner2;
        e.k componentOwner;
        switch (this.type) {
            case 0:
                return this.activity.d();
            case 1:
                return this.activity.c();
            case 2:
                return this.activity.l();
            case 3:
                return this.activity.d();
            case 4:
                return this.activity.c();
            case 5:
                return this.activity.l();
            case 6:
                return this.activity.d();
            case 7:
                return this.activity.l();
            case 8:
                return this.activity.d();
            case 9:
                owner = this.activity;
                // Extras are null when the activity has no intent.
                return new androidx.lifecycle.k0_2(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
            case 10:
                this.activity.reportFullyDrawn();
                return X9.v_2.a;
            case 11:
                owner2 = this.activity;
                // Type 10 is the step that calls reportFullyDrawn.
                return new e.r_2(owner2.H_3, new ComponentLazyProvider(owner2, 10));
            default:
                componentOwner = this.activity;
                e.z_2 dispatcher = new e.z_2(new e.d_2(componentOwner, 1));
                // Below API 33 the dispatcher is returned without registering the observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Registration happens only on the main thread; from any other thread it is
                    // posted to the main looper instead.
                    if (ma.j_2.a(Looper.myLooper(), Looper.getMainLooper())) {
                        Q1.j_2 observer = new Q1.j_2(dispatcher, 2, componentOwner);
                        componentOwner.C.a(observer);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new S0.Q_2(componentOwner, 10, dispatcher));
                    }
                }
                return dispatcher;
        }
    }
}
