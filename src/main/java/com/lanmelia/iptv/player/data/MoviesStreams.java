/*
 * Keeps a list of movies in which lookups and removals by Object accept only Movie arguments,
 * forwarding them to typed overloads that call ArrayList through super. Any other argument type
 * gives false or -1 without scanning.
 */
package com.lanmelia.iptv.player.data;

import java.util.ArrayList;

public final class MoviesStreams extends ArrayList<Movie> {
    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        if (obj instanceof Movie) {
            return contains((Movie) obj);
        }
        return false;
    }

    public boolean contains(Movie movie) {
        return super.contains(movie);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * getSize reads super.size(); this override and getSize must not both call the overridable
     * method, or the two would recurse without end.
     */
    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final int size() {
        return getSize();
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int indexOf(Object obj) {
        if (obj instanceof Movie) {
            return indexOf((Movie) obj);
        }
        return -1;
    }

    public int indexOf(Movie movie) {
        return super.indexOf(movie);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int lastIndexOf(Object obj) {
        // Scans from the end, so for [m1, m2, m1] it returns 2 where indexOf returns 0; null and
        // non-Movie arguments give -1.
        if (obj instanceof Movie) {
            return lastIndexOf((Movie) obj);
        }
        return -1;
    }

    public int lastIndexOf(Movie movie) {
        return super.lastIndexOf(movie);
    }

    public Movie removeAt(int i) {
        return super.remove(i);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean remove(Object obj) {
        if (obj instanceof Movie) {
            return remove((Movie) obj);
        }
        return false;
    }

    public boolean remove(Movie movie) {
        return super.remove(movie);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final Movie remove(int i) {
        return removeAt(i);
    }
}
