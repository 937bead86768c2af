package app.options;

/**
 * Stream format chosen in the settings, saved by constant name under "prefs_stream_format". The
 * settings screen maps the ordinals to its three boxes in this order.
 */
public enum StreamFormat {
    DEFAULT,
    HLS,
    MPEGTS
}
