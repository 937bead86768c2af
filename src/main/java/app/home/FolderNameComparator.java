/*
 * Orders media folder items by folder name for the sortedWith calls in
 * LocalVideoFoldersFragment.sortItems, reading each name through the fragment's static
 * getItemFolderName. Names are compared by ComparisonsKt.compareValues, which uses String natural
 * order and treats a null name as smaller than any other. That order is case-sensitive.
 */
package app.home;

import com.lanmelia.iptv.player.model.MediaFolderItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Compares media folders by name: kind 1 ascending, the other kinds descending.
public final class FolderNameComparator implements Comparator {
    public final int kind;
    /**
     * Used only to pass to the static name helper.
     */
    public final LocalVideoFoldersFragment owner;

    public FolderNameComparator(LocalVideoFoldersFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object o, Object o1) {
        // Kind 1 passes (o, o1) to ComparisonsKt.compareValues and the other kinds pass (o1, o). Swapping the arguments
        // is what reverses the order.
        switch (kind) {
            // Kind 0 casts both items to VideoFolderItem, so an audio folder fails here with
            // ClassCastException; kinds 1 and 2 accept both folder types.
            case 0:
                MediaFolderItem.VideoFolderItem item = (MediaFolderItem.VideoFolderItem) o1;
                LocalVideoFoldersFragment owner = this.owner;
                return ComparisonsKt.compareValues(LocalVideoFoldersFragment.getItemFolderName(owner, item), LocalVideoFoldersFragment.getItemFolderName(owner, (MediaFolderItem.VideoFolderItem) o));
            case 1:
                MediaFolderItem item1 = (MediaFolderItem) o;
                LocalVideoFoldersFragment owner1 = this.owner;
                return ComparisonsKt.compareValues(LocalVideoFoldersFragment.getItemFolderName(owner1, item1), LocalVideoFoldersFragment.getItemFolderName(owner1, (MediaFolderItem) o1));
            // Example for the descending kinds: names "b", "a", "c" sort to "c", "b", "a".
            default:
                MediaFolderItem item2 = (MediaFolderItem) o1;
                LocalVideoFoldersFragment owner2 = this.owner;
                return ComparisonsKt.compareValues(LocalVideoFoldersFragment.getItemFolderName(owner2, item2), LocalVideoFoldersFragment.getItemFolderName(owner2, (MediaFolderItem) o));
        }
    }
}
