package emoji;

/**
 * Receives the emoji PermissionRequester.segmentEmoji finds (the role of the emoji2 library's
 * private EmojiProcessor.EmojiProcessCallback): onSegment gets each match and returns false to stop
 * the walk; getResult is what segmentEmoji returns.
 */
public interface SegmentSink {
    boolean onSegment(CharSequence text, int start, int end, GlyphMetadata metadata);

    Object getResult();
}
