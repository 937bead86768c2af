package app.home;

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
import ma.j_2;
import ma.s_2;
import X9.v_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Both constructors take the same types, so the argument order alone selects the mode.
 */
public final class LiveTvListLoader implements la.l_2 {
    // 0: builds the categories and channels from the M3U items, 1: caches them when given false
    public final int mode;
    public final HomeFragment fragment;
    public final s_2 categoriesHolder;
    public final s_2 streamsHolder;

    /**
     * Fragment first selects mode 1, the caching branch.
     */
    public LiveTvListLoader(HomeFragment fragment, s_2 categoriesHolder, s_2 streamsHolder) {
        this.mode = 1;
        this.fragment = fragment;
        this.categoriesHolder = categoriesHolder;
        this.streamsHolder = streamsHolder;
    }

    /**
     * Holders first selects mode 0, the building branch.
     */
    public LiveTvListLoader(s_2 categoriesHolder, s_2 streamsHolder, HomeFragment fragment) {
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
                j_2.c(list);
                // Keyed by the hash text, so repeated group titles give one category, kept in the
                // order the playlist first shows them.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterable<M3UItem> iterable = (Iterable) list;
                for (M3UItem m3UItem : iterable) {
                    String string = m3UItem.getGroupTitle();
                    // A null group title becomes the "Uncategorized" category.
                    if (string == null) {
                        string = "Uncategorized";
                    }
                    // Example: two different titles with equal hashCode share this key, and the
                    // first title seen names the category.
                    String shortText = String.valueOf(string.hashCode());
                    if (!linkedHashMap.containsKey(shortText)) {
                        linkedHashMap.put(shortText, new LiveTvCategory(shortText, string, 0, false));
                    }
                }
                ArrayList categories = Y9.k.B0((Collection) Y9.k.A0((Iterable) linkedHashMap.values()));
                this.categoriesHolder.C = categories;
                Iterable<M3UItem> collection = (Iterable) list;
                ArrayList arrayList = new ArrayList(Y9.m_2.Y(collection, 10));
                int index = 0;
                for (Object element : collection) {
                    // Positions start at 1, so the third item gets 3.
                    int position = index + 1;
                    // Only reached if the counter overflows past Integer.MAX_VALUE.
                    if (index < 0) {
                        Y9.l_2.X();
                        throw null;
                    }
                    M3UItem item = (M3UItem) element;
                    String valueOf = String.valueOf(System.currentTimeMillis());
                    // The channel's category id is the title's hash as text, or "0" when the title
                    // is null.
                    String groupTitle = item.getGroupTitle();
                    // getUrl() must not be null, since its hashCode is taken here.
                    arrayList.add(new LiveTv(valueOf, String.valueOf(groupTitle != null ? groupTitle.hashCode() : 0), null, item.getUrl(), null, item.getTvgName(), position, item.getTvgLogo() == null ? "" : item.getTvgLogo(), item.getUrl().hashCode(), "HLS", 0, 0, item.getUrl(), false, false, null));
                    index = position;
                }
                ArrayList liveTvs = Y9.k.B0(arrayList);
                s_2 categoryHolder = this.streamsHolder;
                categoryHolder.C = liveTvs;
                TextView textView;
                HomeScreenBinding homeScreenBinding = (HomeScreenBinding) this.fragment.binding;
                // The binding can be null once the view is gone, and the label is then left
                // unchanged.
                if (homeScreenBinding != null && (textView = homeScreenBinding.titleText) != null) {
                    textView.setText(((List) categoryHolder.C).size() + " channels");
                }
                return v_2.a;
            default:
                Boolean bool = (Boolean) obj;
                // Without a host nothing happens, not even caching.
                j.i_2 host = this.fragment.g();
                if (host != null) {
                    if (host instanceof MainActivity) {
                        // This branch only ever shows the panel, never hides it.
                        if (bool.booleanValue()) {
                            ((MainActivity) host).setPanelVisible(bool.booleanValue());
                        }
                    }
                    // false means caching: ads are enabled, the fetch time is recorded and the
                    // lists now in both holders are stored.
                    if (!bool.booleanValue()) {
                        AppState.adsEnabled = true;
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences.Editor editor = PrefsHelper.editor;
                        // With no editor the fetch time is not saved; apply() writes
                        // asynchronously.
                        if (editor != null) {
                            SharedPreferences.Editor editorPutLong = editor.putLong("prefs_fetched_time", currentTimeMillis);
                            if (editorPutLong != null) {
                                editorPutLong.apply();
                            }
                        }
                        List list2 = (List) this.categoriesHolder.C;
                        List list3 = (List) this.streamsHolder.C;
                        AppViewModel contentViewModel = this.fragment.getContentViewModel();
                        HomeCallbacks callback = new HomeCallbacks(this.fragment, 10);
                        j_2.f(list2, "liveTvsCategories");
                        j_2.f(list3, "liveTvs");
                        wa.z_2.s(androidx.lifecycle.h0_2.j(contentViewModel), null, 0, new CacheAllLiveTvsJob(contentViewModel, list2, list3, callback, null), 3);
                    }
                }
                return v_2.a;
        }
    }
}
