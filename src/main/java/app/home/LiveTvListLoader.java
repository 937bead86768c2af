/*
 * Handles live TV lists in one of two fixed modes picked by which constructor is used. Mode 0
 * turns a list of M3U items into categories and LiveTv channels. It stores both in the shared
 * holders and shows the channel count. Mode 1 takes a Boolean. True reveals the MainActivity
 * panel. False records the fetch time, turns ads on and launches CacheAllLiveTvsJob with whatever
 * the holders then contain. Mode 0 must run before a false reaches mode 1, or the job receives
 * lists set elsewhere or null.
 */
package app.home;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import android.content.SharedPreferences;
import android.widget.TextView;

import app.dispatch.AppState;
import app.dispatch.PrefsHelper;
import app.ui.binding.HomeScreenBinding;
import app.viewmodel.AppViewModel;
import app.viewmodel.CacheAllLiveTvsJob;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.model.M3UItem;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Called as a Kotlin Function1, so one argument arrives per invoke, and it is cast according to
 * the mode.
 */
public final class LiveTvListLoader implements Function1 {
    // 0: builds the categories and channels from the M3U items, 1: caches them when given false
    public final int mode;
    public final HomeFragment fragment;
    /**
     * Holds the category list that mode 0 writes and mode 1 reads.
     */
    public final Ref.ObjectRef categoriesHolder;
    /**
     * Holds the channel list that mode 0 writes and mode 1 reads.
     */
    public final Ref.ObjectRef streamsHolder;

    /**
     * The order of the parameters is the only thing that picks a mode; this form, fragment first,
     * gives mode 1.
     */
    public LiveTvListLoader(HomeFragment fragment, Ref.ObjectRef categoriesHolder, Ref.ObjectRef streamsHolder) {
        this.mode = 1;
        this.fragment = fragment;
        this.categoriesHolder = categoriesHolder;
        this.streamsHolder = streamsHolder;
    }

    /**
     * Holders first and fragment last gives mode 0.
     */
    public LiveTvListLoader(Ref.ObjectRef categoriesHolder, Ref.ObjectRef streamsHolder, HomeFragment fragment) {
        this.mode = 0;
        this.categoriesHolder = categoriesHolder;
        this.streamsHolder = streamsHolder;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                // A null list throws here, before any holder changes.
                Intrinsics.checkNotNull(list);
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterable<M3UItem> iterable = (Iterable) list;
                for (M3UItem m3UItem : iterable) {
                    String string = m3UItem.getGroupTitle();
                    if (string == null) {
                        string = "Uncategorized";
                    }
                    // The category id is the group title's hashCode as text; a missing title falls
                    // back to "Uncategorized". Two items sharing a title map to one id, so the
                    // first one seen creates the category.
                    String shortText = String.valueOf(string.hashCode());
                    // The LinkedHashMap drops duplicates and keeps the order in which titles first
                    // appear. For example, the titles News, Sport, News give two categories, News
                    // then Sport.
                    if (!linkedHashMap.containsKey(shortText)) {
                        linkedHashMap.put(shortText, new LiveTvCategory(shortText, string, 0, false));
                    }
                }
                // Copies the map values into a new mutable list, so the holder does not share
                // storage with the map.
                ArrayList categories = (ArrayList) CollectionsKt.toMutableList((Collection) CollectionsKt.toList((Iterable) linkedHashMap.values()));
                // The previous holder value is replaced, not merged.
                this.categoriesHolder.element = categories;
                Iterable<M3UItem> collection = (Iterable) list;
                // The capacity is the input size when it is a Collection, otherwise 10.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
                int index = 0;
                for (Object element : collection) {
                    // Positions are 1-based: the third item gets position 3. The check on index <
                    // 0 throws if the counter has overflowed Integer.MAX_VALUE.
                    int position = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    M3UItem item = (M3UItem) element;
                    // Taken again for every item, so this value is the time at which each channel
                    // was built.
                    String valueOf = String.valueOf(System.currentTimeMillis());
                    // The channel's category id is the title's hash as text, using "Uncategorized"
                    // when the title is null.
                    String groupTitle = item.getGroupTitle();
                    // The item URL fills three arguments, and its hashCode fills another. A
                    // missing logo becomes an empty string, while the tvg name passes through
                    // unchanged.
                    arrayList.add(new LiveTv(valueOf, String.valueOf(groupTitle != null ? groupTitle.hashCode() : "Uncategorized".hashCode()), null, item.getUrl(), null, item.getTvgName(), position, item.getTvgLogo() == null ? "" : item.getTvgLogo(), item.getUrl().hashCode(), "HLS", 0, 0, item.getUrl(), false, false, null));
                    index = position;
                }
                ArrayList liveTvs = (ArrayList) CollectionsKt.toMutableList(arrayList);
                // Despite the local's name, this is the streams holder; it receives the new
                // channel list.
                Ref.ObjectRef categoryHolder = this.streamsHolder;
                categoryHolder.element = liveTvs;
                TextView textView;
                HomeScreenBinding homeScreenBinding = (HomeScreenBinding) this.fragment.binding;
                if (homeScreenBinding != null && (textView = homeScreenBinding.titleText) != null) {
                    // Shows the channel count, for example "120 channels". It is skipped when the
                    // binding or its title view is null.
                    textView.setText(((List) categoryHolder.element).size() + " channels");
                }
                return Unit.INSTANCE;
            default:
                // In mode 1 the argument must be a Boolean; the value picks which branch runs.
                Boolean bool = (Boolean) obj;
                FragmentActivity host = this.fragment.getActivity();
                // With no activity attached, neither branch runs, so a false argument caches
                // nothing.
                if (host != null) {
                    if (host instanceof MainActivity) {
                        // The panel is only ever shown here, never hidden, and only on a
                        // MainActivity host.
                        if (bool.booleanValue()) {
                            ((MainActivity) host).setPanelVisible(bool.booleanValue());
                        }
                    }
                    // This branch needs only a non-null activity of any type.
                    if (!bool.booleanValue()) {
                        AppState.adsEnabled = true;
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences.Editor editor = PrefsHelper.editor;
                        if (editor != null) {
                            // Epoch milliseconds under the same key that the fetch observer writes
                            // for "other" users.
                            SharedPreferences.Editor editorPutLong = editor.putLong("prefs_fetched_time", currentTimeMillis);
                            if (editorPutLong != null) {
                                editorPutLong.apply();
                            }
                        }
                        List list2 = (List) this.categoriesHolder.element;
                        List list3 = (List) this.streamsHolder.element;
                        AppViewModel contentViewModel = this.fragment.getContentViewModel();
                        // The fragment is wrapped in a HomeCallbacks built with 10 and passed to
                        // the caching job.
                        HomeCallbacks callback = new HomeCallbacks(this.fragment, 10);
                        // Both holders must hold lists by now, or these checks throw before
                        // launch.
                        Intrinsics.checkNotNullParameter(list2, "liveTvsCategories");
                        Intrinsics.checkNotNullParameter(list3, "liveTvs");
                        // Runs in the content view model's scope, so the job is not cancelled when
                        // this fragment's view goes away.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(contentViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheAllLiveTvsJob(contentViewModel, list2, list3, callback, null));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
