package emoji;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.db.queries.MultiTaskHolder;

/**
 * One emoji of the metadata table a MultiTaskHolder (kind 4) indexes: entry {@code index} of the
 * table in the holder's primary slot. The emoji2 library keeps this role in TypefaceEmojiRasterizer,
 * whose constructor is package-private, so the holder's trie holds these instead. flags caches the
 * glyph lookup in its two low bits (0 unknown, 1 absent, 2 present); bit 4 marks an exclusion.
 */
public final class GlyphMetadata {
    public final MultiTaskHolder repo;
    public final int index;
    public volatile int flags;

    public GlyphMetadata(MultiTaskHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** The table entry of this emoji. */
    public MetadataItem item() {
        return ((MetadataList) repo.primary).list(index);
    }

    public int codepointCount() {
        return item().codepointsLength();
    }

    public int codepointAt(int position) {
        return item().codepoints(position);
    }

    public short getSdkAdded() {
        return item().sdkAdded();
    }

    /** Whether the table marks this emoji as drawn in emoji style by default. */
    public boolean isDefaultEmoji() {
        return item().emojiStyle();
    }
}
