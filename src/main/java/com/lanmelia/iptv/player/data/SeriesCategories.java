/*
 * Keeps a list of series categories whose Object-typed contains, indexOf, lastIndexOf and remove
 * are final and pass only SeriesCategory arguments on to typed overloads. Those overloads delegate
 * to ArrayList with super, which keeps the pair of methods from calling each other.
 */
package com.lanmelia.iptv.player.data;

import java.util.ArrayList;

public final class SeriesCategories extends ArrayList<SeriesCategory> {
    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        // The cast is safe only after the instanceof check, and selects the typed overload rather
        // than this one; null and other types return false.
        if (obj instanceof SeriesCategory) {
            return contains((SeriesCategory) obj);
        }
        return false;
    }

    public boolean contains(SeriesCategory seriesCategory) {
        return super.contains(seriesCategory);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * Final, so getSize is the only place where the count can be changed in behavior; it reads
     * super.size() to avoid recursing back here.
     */
    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final int size() {
        return getSize();
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int indexOf(Object obj) {
        if (obj instanceof SeriesCategory) {
            return indexOf((SeriesCategory) obj);
        }
        return -1;
    }

    public int indexOf(SeriesCategory seriesCategory) {
        return super.indexOf(seriesCategory);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int lastIndexOf(Object obj) {
        if (obj instanceof SeriesCategory) {
            return lastIndexOf((SeriesCategory) obj);
        }
        return -1;
    }

    public int lastIndexOf(SeriesCategory seriesCategory) {
        return super.lastIndexOf(seriesCategory);
    }

    public SeriesCategory removeAt(int i) {
        return super.remove(i);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean remove(Object obj) {
        // A non-Series argument returns false without touching the list, so no element is removed
        // and the size is unchanged.
        if (obj instanceof SeriesCategory) {
            return remove((SeriesCategory) obj);
        }
        return false;
    }

    public boolean remove(SeriesCategory seriesCategory) {
        return super.remove(seriesCategory);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final SeriesCategory remove(int i) {
        return removeAt(i);
    }
}
