/*
 * Picks the RandomProvider once at class load from the SDK level: below 34 uses the pooled
 * provider, while 34 and above, or an unknown level, use SecureRandomProvider.
 */
package app.random;

import app.platform.SdkInfo;
import app.random.platform.SecureRandomProvider;

public abstract class RandomProviders {
    public static final ViewModelOwnerLambda defaultInstance = new ViewModelOwnerLambda();
    public static final RandomProvider provider;

    static {
        Integer num = SdkInfo.sdkInt;
        boolean z = num != null && num.intValue() < 34;
        provider = z ? new PooledRandomProvider() : new SecureRandomProvider();
    }
}
