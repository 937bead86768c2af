/*
 * Keeps four untyped slots whose meaning depends on which constructor ran, recorded in variant.
 * Built with a storage component and a key, it caches a Bundle that is persisted in
 * SharedPreferences as a JSON array of name/type/value entries. getBundle loads that array lazily,
 * and setBundle writes it and replaces the cache. Built from a node map, it orders nodes
 * depth-first and rejects cycles; built from three providers, it creates a job scheduler; built
 * from views, it returns the root view. Every method casts the slots to the types its own
 * constructor stored, so it must be called on an object built by that constructor.
 */
package app.db.queries;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.measurement.internal.FeatureFlags;
import com.google.android.gms.measurement.internal.MeasurementService;
import com.google.android.gms.measurement.internal.StorageComponent;
import app.dispatch.PrefsHelper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.k4_2;
import com.lanmelia.iptv.player.database.AppDatabase;
import contract.BindingContract;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared holder whose four slots take a different role depending on {@code variant}.
 */
public final class BundlePrefsStore implements Provider, BindingContract {
    /**
     * Each constructor sets this field: to the caller's value, or to 0, 2 or 4. After construction
     * only getRoot reads it.
     */
    public final int variant;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Only first is read later, by getRoot. Pass 6 when the group is a LinearLayout; with any
     * other value the group must be a ConstraintLayout.
     */
    public BundlePrefsStore(ViewGroup viewGroup, ImageView imageView, View view, TextView textView, int i) {
        this.variant = i;
        this.first = viewGroup;
        this.second = imageView;
        this.third = view;
        this.fourth = textView;
    }

    /**
     * Variant 2 keeps the three providers and adds an uptime-clock provider in fourth. No provider
     * is resolved until get() is called.
     */
    public BundlePrefsStore(Provider contextProvider, Provider eventStoreProvider, Provider configProvider) {
        this.variant = 2;
        this.first = contextProvider;
        this.second = eventStoreProvider;
        TimeModule_UptimeClockFactory clockProvider = TimeModule_UptimeClockFactory.create();
        this.third = configProvider;
        this.fourth = clockProvider;
    }

    /**
     * Variant 3 leaves every slot null, and variant 5 creates empty maps keyed by object, int and
     * long. Any other value creates a pool that keeps at most 10 released instances, the
     * node-to-dependencies map that dfs reads from second, and an empty ArrayList and HashSet of
     * the types dfs takes as result and visiting.
     */
    public BundlePrefsStore(int i) {
        this.variant = i;
        switch (i) {
            case 3:
                return;
            case 5:
                this.first = new ArrayMap();
                this.second = new SparseArray();
                this.third = new LongSparseArray();
                this.fourth = new ArrayMap();
                return;
            default:
                this.first = new Pools.SimplePool(10);
                this.second = new SimpleArrayMap(0);
                this.third = new ArrayList();
                this.fourth = new HashSet();
                return;
        }
    }

    /**
     * Variant 0 keeps the database in first and creates the converter helper in third. The insert
     * adapter (second) and the update adapter (fourth) receive this object as their owner and use
     * it only when they bind a row.
     */
    public BundlePrefsStore(AppDatabase appDatabase) {
        this.variant = 0;
        this.third = new PrefsHelper();
        this.first = appDatabase;
        this.second = new CategoryWithItemsInsertAdapter(0, this);
        this.fourth = new CategoryWithItemsUpdateAdapter(0, this);
    }

    /**
     * Variant 4 puts the storage in fourth and the preference key in first; checkNotEmpty throws
     * if the key is empty. second is an empty default Bundle, and the cache in third starts null,
     * so the first getBundle reads preferences.
     */
    public BundlePrefsStore(StorageComponent storage, String key) {
        this.variant = 4;
        this.fourth = storage;
        Preconditions.checkNotEmpty(key);
        this.first = key;
        if (((MeasurementService) storage.host).config.isEnabled(null, FeatureFlags.COPY_BUNDLES)) {
            this.second = new Bundle();
        } else {
            this.second = new Bundle();
        }
    }

    /** Depth-first visit that adds a node after its dependencies and fails on a cycle. */
    public void dfs(Object node, ArrayList result, HashSet visiting) {
        // Finished nodes are skipped, so a node reached by two paths, as in a diamond, is added
        // once.
        if (result.contains(node)) {
            return;
        }
        // If a node is still on the current path, an edge led back to it. For example, with a→b
        // and b→a the second visit of a throws here.
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        // A node with no entry in the map has no dependencies and is added at once.
        ArrayList edges = (ArrayList) ((SimpleArrayMap) this.second).get(node);
        if (edges != null) {
            int size = edges.size();
            for (int i = 0; i < size; i++) {
                dfs(edges.get(i), result, visiting);
            }
        }
        // Removing the node before adding it lets other paths reach it later without a false cycle
        // error, and adding it only now puts it after its dependencies. With a→[b] and b→[c],
        // dfs(a) yields [c, b, a].
        visiting.remove(node);
        result.add(node);
    }

    /**
     * Preferences are read only while the cache in third is null. Later calls reuse the bundle
     * that this method or setBundle stored there.
     */
    public Bundle getBundle() {
        Bundle bundle = (Bundle) this.third;
        StorageComponent storage = (StorageComponent) this.fourth;
        if (bundle == null) {
            // The stored text looks like [{"n":"count","t":"l","v":"42"}]. A missing key skips
            // parsing and falls through to the default below.
            String string = storage.getPreferences().getString((String) this.first, null);
            if (string != null) {
                try {
                    Bundle loaded = new Bundle();
                    JSONArray entries = new JSONArray(string);
                    for (int i = 0; i < entries.length(); i++) {
                        try {
                            JSONObject entry = entries.getJSONObject(i);
                            String name = entry.getString("n");
                            String type = entry.getString("t");
                            int kind = -1;
                            // The hash cases only pre-filter, and equals confirms the tag. kind
                            // stays -1 for any tag other than s, d, l, ia or la, and that case
                            // reaches the warning branch.
                            switch (type.hashCode()) {
                                case 100:
                                    if (type.equals("d")) {
                                        kind = 1;
                                    }
                                    break;
                                case 108:
                                    if (type.equals("l")) {
                                        kind = 2;
                                    }
                                    break;
                                case 115:
                                    if (type.equals("s")) {
                                        kind = 0;
                                    }
                                    break;
                                case 3352:
                                    if (type.equals("ia")) {
                                        kind = 3;
                                    }
                                    break;
                                case 3445:
                                    if (type.equals("la")) {
                                        kind = 4;
                                    }
                                    break;
                            }
                            switch (kind) {
                                case 0:
                                    // Values are stored as text, so "42" under tag l becomes
                                    // putLong(name, 42L). Text that fails to parse throws
                                    // NumberFormatException, which is caught below, so only this
                                    // entry is lost.
                                    loaded.putString(name, entry.getString("v"));
                                    break;
                                case 1:
                                    loaded.putDouble(name, Double.parseDouble(entry.getString("v")));
                                    break;
                                case 2:
                                    loaded.putLong(name, Long.parseLong(entry.getString("v")));
                                    break;
                                case 3:
                                    k4_2.a();
                                    // Array entries are read only while the array-values flag is
                                    // on; with the flag off, an ia or la entry is dropped without
                                    // a warning. The stored text has the Arrays.toString form,
                                    // such as "[1, 2, 3]", which parses as a JSON array.
                                    if (((MeasurementService) storage.host).config.isEnabled(null, FeatureFlags.ARRAY_BUNDLE_VALUES)) {
                                        JSONArray values = new JSONArray(entry.getString("v"));
                                        int length = values.length();
                                        int[] ints = new int[length];
                                        for (int j = 0; j < length; j++) {
                                            // optInt gives 0 for an element that is not a number
                                            // instead of throwing.
                                            ints[j] = values.optInt(j);
                                        }
                                        loaded.putIntArray(name, ints);
                                    }
                                    break;
                                case 4:
                                    k4_2.a();
                                    if (((MeasurementService) storage.host).config.isEnabled(null, FeatureFlags.ARRAY_BUNDLE_VALUES)) {
                                        JSONArray values = new JSONArray(entry.getString("v"));
                                        int length = values.length();
                                        long[] longs = new long[length];
                                        for (int j = 0; j < length; j++) {
                                            longs[j] = values.optLong(j);
                                        }
                                        loaded.putLongArray(name, longs);
                                    }
                                    break;
                                default:
                                    storage.getLogger().warning.logWith(type, "Unrecognized persisted bundle type. Type");
                                    break;
                            }
                        } catch (JSONException | NumberFormatException e) {
                            storage.getLogger().warning.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    // The cache is set only after the whole array has been walked. A malformed
                    // top-level string, caught below, therefore leaves the cache null.
                    this.third = loaded;
                } catch (JSONException e) {
                    storage.getLogger().warning.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // This runs when nothing is stored or the stored string could not be parsed. The empty
            // default bundle becomes the cache, so preferences are not read again.
            if (((Bundle) this.third) == null) {
                this.third = (Bundle) this.second;
            }
        }
        // With copying on, callers get a new Bundle holding the same mappings, so adding or
        // removing keys on it leaves the cache unchanged. With copying off, callers get the cached
        // instance itself.
        if (((MeasurementService) storage.host).config.isEnabled(null, FeatureFlags.COPY_BUNDLES)) {
            Bundle copy = (Bundle) this.third;
            Preconditions.checkNotNull(copy);
            return new Bundle(copy);
        }
        Bundle current = (Bundle) this.third;
        Preconditions.checkNotNull(current);
        return current;
    }

    /**
     * A null bundle is treated as empty. An empty bundle removes the stored key instead of writing
     * an empty array.
     */
    public void setBundle(Bundle bundle) {
        Bundle toStore = bundle;
        StorageComponent storage = (StorageComponent) this.fourth;
        if (bundle == null) {
            toStore = new Bundle();
        } else if (((MeasurementService) storage.host).config.isEnabled(null, FeatureFlags.COPY_BUNDLES)) {
            // Copying keeps the caller's later changes out of the cache assigned at the end.
            toStore = new Bundle(bundle);
        }
        SharedPreferences.Editor edit = storage.getPreferences().edit();
        String prefKey = (String) this.first;
        if (toStore.size() == 0) {
            edit.remove(prefKey);
        } else {
            JSONArray entries = new JSONArray();
            for (String key : toStore.keySet()) {
                Object value = toStore.get(key);
                // Null values are not written, so they are absent after the next load.
                if (value != null) {
                    try {
                        JSONObject entry = new JSONObject();
                        entry.put("n", key);
                        k4_2.a();
                        // With the array flag on, the type is checked before anything is written,
                        // and only five types are kept. An Integer, for example, is neither Long
                        // nor Double, so it is logged and skipped: continue jumps past
                        // entries.put.
                        if (((MeasurementService) storage.host).config.isEnabled(null, FeatureFlags.ARRAY_BUNDLE_VALUES)) {
                            if (value instanceof String) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "s");
                            } else if (value instanceof Long) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "l");
                            } else if (value instanceof int[]) {
                                // For {1, 2, 3}, Arrays.toString gives "[1, 2, 3]", the JSON array
                                // text that getBundle parses back.
                                entry.put("v", Arrays.toString((int[]) value));
                                entry.put("t", "ia");
                            } else if (value instanceof long[]) {
                                entry.put("v", Arrays.toString((long[]) value));
                                entry.put("t", "la");
                            } else if (value instanceof Double) {
                                entry.put("v", String.valueOf(value));
                                entry.put("t", "d");
                            } else {
                                storage.getLogger().warning.logWith(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                        } else {
                            // With the flag off, only String, Long and Double are kept; arrays
                            // reach the warning branch and are skipped.
                            entry.put("v", String.valueOf(value));
                            if (value instanceof String) {
                                entry.put("t", "s");
                            } else if (value instanceof Long) {
                                entry.put("t", "l");
                            } else if (value instanceof Double) {
                                entry.put("t", "d");
                            } else {
                                storage.getLogger().warning.logWith(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                continue;
                            }
                        }
                        entries.put(entry);
                    } catch (JSONException e) {
                        // Only the entry being built is lost.
                        storage.getLogger().warning.logWith(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            // The whole array is stored as one string under the key and replaces any earlier
            // value.
            edit.putString(prefKey, entries.toString());
        }
        // apply() commits the edit in memory and writes it to disk in the background. The cache is
        // then replaced, so getBundle returns the new values without reading preferences again.
        edit.apply();
        this.third = toStore;
    }

    @Override
    public Object get() {
        // Every call resolves each provider again and builds a new scheduler; nothing is cached
        // here.
        Context context = (Context) ((Provider) this.first).get();
        EventStore eventStore = (EventStore) ((Provider) this.second).get();
        SchedulerConfig config = (SchedulerConfig) ((Provider) this.third).get();
        // The clock is resolved as well, but the scheduler does not take it.
        ((Provider) this.fourth).get();
        return new JobInfoScheduler(context, eventStore, config);
    }

    @Override
    public View getRoot() {
        // Variant 6 holds a LinearLayout. Any other variant is cast to ConstraintLayout, which
        // throws ClassCastException if first holds a different non-null object.
        switch (this.variant) {
            case 6:
                return (LinearLayout) this.first;
            default:
                return (ConstraintLayout) this.first;
        }
    }
}
