/*
 * Keeps a list of movie categories, narrowing each Object-typed query or removal to MovieCategory
 * before handing it to ArrayList through typed overloads. remove(int) goes through removeAt, and
 * size() through getSize.
 */
package com.lanmelia.iptv.player.data;

import java.util.ArrayList;

public final class MoviesCategories extends ArrayList<MovieCategory> {
    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        if (obj instanceof MovieCategory) {
            return contains((MovieCategory) obj);
        }
        return false;
    }

    public boolean contains(MovieCategory movieCategory) {
        return super.contains(movieCategory);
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
        if (obj instanceof MovieCategory) {
            return indexOf((MovieCategory) obj);
        }
        return -1;
    }

    public int indexOf(MovieCategory movieCategory) {
        return super.indexOf(movieCategory);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int lastIndexOf(Object obj) {
        if (obj instanceof MovieCategory) {
            return lastIndexOf((MovieCategory) obj);
        }
        return -1;
    }

    public int lastIndexOf(MovieCategory movieCategory) {
        return super.lastIndexOf(movieCategory);
    }

    public MovieCategory removeAt(int i) {
        return super.remove(i);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean remove(Object obj) {
        // Returns false for null and for any non-MovieCategory. Otherwise only the first equal
        // element is removed, and later elements shift down by one.
        if (obj instanceof MovieCategory) {
            return remove((MovieCategory) obj);
        }
        return false;
    }

    public boolean remove(MovieCategory movieCategory) {
        return super.remove(movieCategory);
    }

    /**
     * Routed through removeAt; for example, removing index 1 from [a, b, c] returns b and leaves
     * [a, c].
     */
    @Override // java.util.ArrayList, java.util.AbstractList
    public final MovieCategory remove(int i) {
        return removeAt(i);
    }
}
