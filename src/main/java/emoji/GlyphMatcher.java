package emoji;

import java.util.Arrays;

/**
 * The walk state PermissionRequester.segmentEmoji keeps while it follows a GlyphTrieNode trie
 * (the role of the emoji2 library's private EmojiProcessor.ProcessorSm). state 1 waits for a
 * first codepoint, 2 is inside a candidate; node is the current node and depth its distance from
 * the root; lastMatch is the node of the last complete match.
 */
public final class GlyphMatcher {
    public final GlyphTrieNode root;
    public final boolean useEmojiAsDefaultStyle;
    public final int[] emojiAsDefaultStyleExceptions;
    public int state = 1;
    public GlyphTrieNode node;
    public GlyphTrieNode lastMatch;
    public int lastCodepoint;
    public int depth;

    public GlyphMatcher(GlyphTrieNode root, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.root = root;
        this.node = root;
        this.useEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
        this.emojiAsDefaultStyleExceptions = emojiAsDefaultStyleExceptions;
    }

    /** Back to waiting at the root. */
    public void reset() {
        state = 1;
        node = root;
        depth = 0;
    }

    /**
     * Whether a one-codepoint match at the current node is shown as an emoji: the table says so,
     * the last codepoint was the emoji presentation selector (U+FE0F), or emoji style is the
     * default and the codepoint is not one of its exceptions.
     */
    public boolean isCompatible() {
        if (node.metadata.isDefaultEmoji()) {
            return true;
        }
        if (lastCodepoint == 65039) {
            return true;
        }
        if (useEmojiAsDefaultStyle) {
            if (emojiAsDefaultStyleExceptions == null) {
                return true;
            }
            int codepoint = node.metadata.codepointAt(0);
            if (Arrays.binarySearch(emojiAsDefaultStyleExceptions, codepoint) < 0) {
                return true;
            }
        }
        return false;
    }
}
