/*
 * Keeps a list of live TV categories. Each Object-typed lookup or removal first checks the
 * argument's type, then forwards to an overload typed for LiveTvCategory. Those typed overloads
 * reach ArrayList through super, so the final overrides and the typed methods cannot call each
 * other in a loop.
 */
package com.lanmelia.iptv.player.data;

import java.util.ArrayList;

public final class LiveTvCategories extends ArrayList<LiveTvCategory> {
    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        // null fails the instanceof test, so contains(null) is false even when a null element was
        // added; an argument of any other type is also false, with no search.
        if (obj instanceof LiveTvCategory) {
            return contains((LiveTvCategory) obj);
        }
        return false;
    }

    public boolean contains(LiveTvCategory liveTvCategory) {
        return super.contains(liveTvCategory);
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
        if (obj instanceof LiveTvCategory) {
            return indexOf((LiveTvCategory) obj);
        }
        return -1;
    }

    public int indexOf(LiveTvCategory liveTvCategory) {
        return super.indexOf(liveTvCategory);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int lastIndexOf(Object obj) {
        if (obj instanceof LiveTvCategory) {
            return lastIndexOf((LiveTvCategory) obj);
        }
        return -1;
    }

    public int lastIndexOf(LiveTvCategory liveTvCategory) {
        return super.lastIndexOf(liveTvCategory);
    }

    /**
     * Removes by index under its own name, so a call cannot be mistaken for
     * remove(LiveTvCategory); an index outside 0 to size-1 throws IndexOutOfBoundsException, as
     * ArrayList does.
     */
    public LiveTvCategory removeAt(int i) {
        return super.remove(i);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean remove(Object obj) {
        if (obj instanceof LiveTvCategory) {
            return remove((LiveTvCategory) obj);
        }
        return false;
    }

    public boolean remove(LiveTvCategory liveTvCategory) {
        return super.remove(liveTvCategory);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final LiveTvCategory remove(int i) {
        return removeAt(i);
    }
}
