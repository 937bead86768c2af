// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (an extractor input). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class ExtractorInput {
    /** Length of the stream. */
    public long E;
    /** Current read position. */
    public long F;

    public boolean g(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return false;
    }
}
