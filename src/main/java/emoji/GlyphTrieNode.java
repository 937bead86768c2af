package emoji;

import android.util.SparseArray;

/**
 * A node of the codepoint trie a MultiTaskHolder (kind 4) builds from its metadata table: children
 * keyed by codepoint, and the emoji whose codepoint sequence ends here, if any (the role of the
 * emoji2 library's package-private MetadataRepo.Node).
 */
public final class GlyphTrieNode {
    public final SparseArray children;
    public GlyphMetadata metadata;

    public GlyphTrieNode(int defaultChildrenSize) {
        this.children = new SparseArray(defaultChildrenSize);
    }

    public GlyphTrieNode get(int codepoint) {
        return (GlyphTrieNode) children.get(codepoint);
    }

    /** Adds the codepoints start..end of the emoji below this node; the last one holds the emoji. */
    public void put(GlyphMetadata glyph, int start, int end) {
        int codepoint = glyph.codepointAt(start);
        GlyphTrieNode node = get(codepoint);
        if (node == null) {
            node = new GlyphTrieNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(glyph, start + 1, end);
        } else {
            node.metadata = glyph;
        }
    }
}
