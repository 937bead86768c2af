/*
 * Supplies Random instances taken from an ObjectPool created with 16, failing with a
 * NullPointerException when the pool returns null.
 */
package app.random;

import app.pool.ObjectPool;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class PooledRandomProvider extends RandomProvider {
    public final ObjectPool randomPool = new ObjectPool(16);

    @Override // app.random.RandomProvider
    public final Random getRandom() {
        Object t = this.randomPool.get();
        Intrinsics.checkNotNullExpressionValue(t, "get(...)");
        return (Random) t;
    }
}
