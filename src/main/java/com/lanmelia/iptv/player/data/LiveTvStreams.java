/*
 * Keeps a list of live TV streams whose Object-typed contains, indexOf, lastIndexOf and remove
 * check for LiveTv before forwarding to typed overloads. Callers holding a LiveTv reference bind
 * straight to the typed overload; the final override is reached only through an Object-typed
 * argument.
 */
package com.lanmelia.iptv.player.data;

import java.util.ArrayList;

public final class LiveTvStreams extends ArrayList<LiveTv> {
    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean contains(Object obj) {
        if (obj instanceof LiveTv) {
            return contains((LiveTv) obj);
        }
        return false;
    }

    public boolean contains(LiveTv liveTv) {
        return super.contains(liveTv);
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
        // A non-LiveTv argument, null included, yields -1 at once. A LiveTv is matched by equals
        // from the front, so with duplicates this gives the first position and lastIndexOf the
        // last.
        if (obj instanceof LiveTv) {
            return indexOf((LiveTv) obj);
        }
        return -1;
    }

    public int indexOf(LiveTv liveTv) {
        return super.indexOf(liveTv);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final int lastIndexOf(Object obj) {
        if (obj instanceof LiveTv) {
            return lastIndexOf((LiveTv) obj);
        }
        return -1;
    }

    public int lastIndexOf(LiveTv liveTv) {
        return super.lastIndexOf(liveTv);
    }

    public LiveTv removeAt(int i) {
        return super.remove(i);
    }

    @Override // java.util.ArrayList, java.util.AbstractCollection
    public final boolean remove(Object obj) {
        if (obj instanceof LiveTv) {
            return remove((LiveTv) obj);
        }
        return false;
    }

    public boolean remove(LiveTv liveTv) {
        return super.remove(liveTv);
    }

    @Override // java.util.ArrayList, java.util.AbstractList
    public final LiveTv remove(int i) {
        return removeAt(i);
    }
}
