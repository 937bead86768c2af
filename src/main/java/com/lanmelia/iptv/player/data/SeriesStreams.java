/*
 * Keeps a list of series. Each Object-typed lookup and removal checks for Series before delegating
 * to a typed overload, and index removal runs through removeAt. Arguments that are null or of
 * another type get false or -1 and never reach ArrayList.
 */
package com.lanmelia.iptv.player.data;

import java.util.ArrayList;

public final class SeriesStreams extends ArrayList<Series> {
    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        if (obj instanceof Series) {
            return contains((Series) obj);
        }
        return false;
    }

    public boolean contains(Series series) {
        return super.contains(series);
    }

    public int getSize() {
        return super.size();
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final int size() {
        return getSize();
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int indexOf(Object obj) {
        if (obj instanceof Series) {
            return indexOf((Series) obj);
        }
        return -1;
    }

    public int indexOf(Series series) {
        return super.indexOf(series);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Series) {
            return lastIndexOf((Series) obj);
        }
        return -1;
    }

    public int lastIndexOf(Series series) {
        return super.lastIndexOf(series);
    }

    public Series removeAt(int i) {
        return super.remove(i);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean remove(Object obj) {
        if (obj instanceof Series) {
            return remove((Series) obj);
        }
        return false;
    }

    /**
     * Removes only the first element equal to series; for [s1, s2, s1], removing s1 leaves [s2,
     * s1].
     */
    public boolean remove(Series series) {
        return super.remove(series);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final Series remove(int i) {
        return removeAt(i);
    }
}
