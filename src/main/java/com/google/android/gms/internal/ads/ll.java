/*
 * On each h() call, casts field a to gk, calls its a() and returns a new kl wrapping that result.
 */
package com.google.android.gms.internal.ads;

public final class ll implements cF {
    public final gF a;

    public ll(gk provider) {
        this.a = provider;
    }

    @Override
    public final Object h() {
        Yj component = ((gk) this.a).a();
        kl result = new kl(component);
        return result;
    }
}
