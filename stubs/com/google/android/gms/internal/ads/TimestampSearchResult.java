// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): a piece of
// the SDK's own ExoPlayer copy (a binary-search seek result). Inert: defaults, no behaviour.
package com.google.android.gms.internal.ads;

public class TimestampSearchResult {
    public static final TimestampSearchResult d = new TimestampSearchResult(-9223372036854775807L, -1L, -3);

    public final long timestamp;
    public final long position;
    public final int type;

    public TimestampSearchResult(long timestamp, long position, int type) {
        this.timestamp = timestamp;
        this.position = position;
        this.type = type;
    }
}
