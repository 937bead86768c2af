package app.home;

import com.lanmelia.iptv.player.model.MediaFolderItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares LocalMediaFragment's media folders by name: kind 1 ascending, the other kinds
 * descending (the arguments are swapped).
 */
public final class CategorySortComparator implements Comparator {
    public final int kind;
    public final LocalMediaFragment owner;

    public CategorySortComparator(int kind, LocalMediaFragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object o, Object o1) {
        if (kind == 1) {
            return ComparisonsKt.compareValues(LocalMediaFragment.folderNameOf(owner, (MediaFolderItem) o), LocalMediaFragment.folderNameOf(owner, (MediaFolderItem) o1));
        }
        return ComparisonsKt.compareValues(LocalMediaFragment.folderNameOf(owner, (MediaFolderItem) o1), LocalMediaFragment.folderNameOf(owner, (MediaFolderItem) o));
    }
}
