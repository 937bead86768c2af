package app.dispatch;

import app.home.SourceObserver;

import collection.EntryIterator;
import collection.LinkedEntryMap;
import collection.MapEntry;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Behaviour depends on kind: kind 1 keeps a LinkedEntryMap from each added source to its wrapper
 * in holder, and any other kind keeps an AtomicBoolean.
 */
public class SourceLiveData extends androidx.lifecycle.S_2 {
    public final int kind; // 0: flags every value that is set; 1: forwards activity to the added sources
    public Object holder;

    public SourceLiveData(Object value) {
        super(value);
        kind = 1;
    }

    public SourceLiveData(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 1:
                holder = new LinkedEntryMap();
                break;
            default:
                holder = new AtomicBoolean(false);
                break;
        }
    }

    @Override
    public void k(Object value) {
        switch (kind) {
            // The flag is set before super.k runs, so it is already true during and after that
            // call; nothing here clears it.
            case 0:
                ((AtomicBoolean) holder).set(true);
                super.k(value);
                break;
            default:
                super.k(value);
                break;
        }
    }

    /**
     * Adding a source again with the same onChanged does nothing, and adding it with a different
     * one throws. New entries go to the end, so g and h visit sources in the order they were
     * added.
     */
    public void addSource(androidx.lifecycle.N_2 source, SourceObserver onChanged) {
        if (source == null) throw new NullPointerException("source cannot be null");
        // Kept only when the source is new; otherwise it is discarded.
        androidx.lifecycle.Q_2 wrappedObserver = new androidx.lifecycle.Q_2(source, onChanged);
        LinkedEntryMap sourceToVersion = (LinkedEntryMap) this.holder;

        MapEntry entry = sourceToVersion.getEntry(source);
        Object existing;
        if (entry != null) {
            existing = entry.value;
        } else {
            MapEntry newEntry = new MapEntry(source, wrappedObserver);
            // Size, start, end and the links must change together. In an empty map end is null, so
            // the first entry becomes both start and end.
            sourceToVersion.size++;
            MapEntry last = sourceToVersion.end;
            if (last == null) {
                sourceToVersion.start = newEntry;
                sourceToVersion.end = newEntry;
            } else {
                last.next = newEntry;
                newEntry.previous = last;
                sourceToVersion.end = newEntry;
            }
            existing = null;
        }
        androidx.lifecycle.Q_2 existingObserver = (androidx.lifecycle.Q_2) existing;
        // A new source is passed to source.f only while c is above zero; otherwise only its map
        // entry is recorded.
        if (existingObserver != null && existingObserver.D != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        } if (existingObserver != null) return; if (this.c > 0) source.f(wrappedObserver);
    }

    @Override
    public void e(androidx.lifecycle.F_2 owner, androidx.lifecycle.T_2 observer) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "owner");
                Intrinsics.checkNotNullParameter(observer, "observer");
                
                // Kind 0 never gives the caller's observer to super.e directly. It registers a
                // FunctionObserver around a wrapper holding this instance and the observer.
                SeriesCategoryViewHolder wrapper = new SeriesCategoryViewHolder(this, 0, observer);
                super.e(owner, new FunctionObserver(wrapper, 0, false));
                break;
            default: // Standard super call
                super.e(owner, observer);
                break;
        }
    }

    @Override
    public void g() {
        // Only kind 1 acts here, passing each wrapper to f on its C. Kind 0 has no effect.
        switch (kind) {
            case 1:
                Iterator iterator = ((LinkedEntryMap) this.holder).iterator();
                while (((EntryIterator) iterator).hasNext()) {
                    androidx.lifecycle.Q_2 source = (androidx.lifecycle.Q_2) ((Map.Entry) ((EntryIterator) iterator).next()).getValue();
                    source.C.f(source);
                } break;
        }
    }

    @Override
    public void h() {
        // Same as g for kind 1, calling j instead of f.
        switch (kind) {
            case 1:
                Iterator iterator = ((LinkedEntryMap) this.holder).iterator();
                while (((EntryIterator) iterator).hasNext()) {
                    androidx.lifecycle.Q_2 source = (androidx.lifecycle.Q_2) ((Map.Entry) ((EntryIterator) iterator).next()).getValue();
                    source.C.j(source);
                } break;
        }
    }
}
