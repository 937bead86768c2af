/*
 * Orders media folders by the name LocalAudioFoldersFragment.folderNameOf gives for each.
 * compareValues puts a null name before any non-null one in ascending order.
 */
package app.home;

import com.lanmelia.iptv.player.model.MediaFolderItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares LocalAudioFoldersFragment's media folders by name: kind 1 ascending, the other kinds
 * descending (the arguments are swapped).
 */
public final class CategorySortComparator implements Comparator {
    public final int kind;
    public final LocalAudioFoldersFragment owner;

    public CategorySortComparator(int kind, LocalAudioFoldersFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object o, Object o1) {
        if (kind == 1) {
            return ComparisonsKt.compareValues(LocalAudioFoldersFragment.folderNameOf(owner, (MediaFolderItem) o), LocalAudioFoldersFragment.folderNameOf(owner, (MediaFolderItem) o1));
        }
        // Swapping o and o1 reverses the order. With names "a" and "b", kind 1 returns a negative
        // number and any other kind a positive one, so nulls come last.
        return ComparisonsKt.compareValues(LocalAudioFoldersFragment.folderNameOf(owner, (MediaFolderItem) o1), LocalAudioFoldersFragment.folderNameOf(owner, (MediaFolderItem) o));
    }
}
