/*
 * Supplies the fragments for a ViewPager2, with the set of pages chosen by tabType. Type 0 gives
 * FavoriteLiveTvsFragment, MovieFavoritesFragment and FavoriteSeriesFragment. Type 1 gives
 * VideosFragment, CastFragment and PhotosFragment. Type 2 gives MovieSearchResultsFragment,
 * SeriesSearchResultsFragment and LiveTvSearchResultsFragment. Type 4 gives the local video and
 * audio folder pages, and 3 or any other value gives EpisodesFragment followed by type 1's three.
 * getItemCount and createFragment must agree, since a position outside createFragment's range
 * throws IllegalArgumentException.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedHashMap;

import app.home.SeriesSearchResultsFragment;
import app.home.BindingFragment;
import app.home.LiveTvSearchResultsFragment;
import app.home.EpisodesFragment;
import app.home.CastFragment;
import app.home.VideosFragment;
import app.home.FavoriteLiveTvsFragment;
import app.home.MovieFavoritesFragment;
import app.home.MovieSearchResultsFragment;
import app.home.FavoriteSeriesFragment;
import app.home.PhotosFragment;
import app.home.LocalAudioFoldersFragment;
import app.home.LocalVideoFoldersFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentStateAdapter {

    /**
     * Set once. The value 4 comes from the two-flag constructor unless it is passed to the int
     * constructor, where both flags are false and the pager has no pages.
     */
    public final int tabType;
    /**
     * Maps each position to the last fragment createFragment built there, in insertion order; a
     * rebuilt page replaces the earlier entry under the same key.
     */
    public final LinkedHashMap fragments;

    /** Local media variant only: whether the video and the audio folders pages are shown. */
    public final boolean showVideo;
    public final boolean showAudio;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int tabType) {
        super(fragmentManager, lifecycle);
        this.tabType = tabType;
        // Both branches do the same thing, so types 0 to 3 differ only in getItemCount and
        // createFragment.
        switch (tabType) {
            case 3:
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                this.fragments = new LinkedHashMap();
                break;
            default:
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                this.fragments = new LinkedHashMap();
                break;
        }
        // The flags are read only for type 4, so they stay false for every type built through this
        // constructor.
        this.showVideo = false;
        this.showAudio = false;
    }

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, boolean showVideo, boolean showAudio) {
        super(fragmentManager, lifecycle);
        // Fixes tabType at 4; which of the two pages exist, and in what order, comes only from the
        // flags.
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.tabType = 4;
        this.fragments = new LinkedHashMap();
        this.showVideo = showVideo;
        this.showAudio = showAudio;
    }

    @Override
    public final int getItemCount() {
        // Must match createFragment: types 0 to 2 have three positions, the default branch has
        // four, and type 4 has one page per true flag, for example 2 with both flags and 1 with
        // audio only.
        switch (this.tabType) {
            case 0:
                return 3;
            case 1:
                return 3;
            case 2:
                return 3;
            case 4:
                return (this.showVideo ? 1 : 0) + (this.showAudio ? 1 : 0);
            default:
                return 4;
        }
    }

    /**
     * Every page is kept once built, none is built again: the details pages get their lists once,
     * through FilterViewModel's one-off states, so a page built again (the series Episodes page
     * after a round of the four tabs) would stay empty.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Sized from getItemCount at attach time, for example 4 pages for the default type, so
        // every page's view can stay cached at once.
        recyclerView.setItemViewCacheSize(getItemCount());
    }

    @Override
    public final Fragment createFragment(int position) {
        BindingFragment bindingFragment;
        LinkedHashMap linkedHashMap;
        switch (this.tabType) {
            case 4:
                // Video comes first when shown, so position 0 is audio only on an audio-only
                // screen.
                if (position == 0 && this.showVideo) {
                    // With both flags true, position 0 is video and position 1 is audio; with
                    // video only, the count is 1, so only position 0 is asked for.
                    bindingFragment = new LocalVideoFoldersFragment();
                } else if (position <= 1 && this.showAudio) {
                    bindingFragment = new LocalAudioFoldersFragment();
                } else {
                    // Reached when no flag matches the position, such as position 1 with video
                    // only or any position with both flags false.
                    throw new IllegalArgumentException("Invalid position");
                }
                linkedHashMap = this.fragments;
                // Recorded after creation; the map is not consulted before building, so
                // createFragment always makes a new fragment.
                linkedHashMap.put(Integer.valueOf(position), bindingFragment);
                return bindingFragment;
            case 0:
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            // Positions outside 0 to 2 throw; getItemCount returns 3 for this
                            // type, so the pager does not ask for them.
                            throw new IllegalArgumentException("Invalid position");
                        }
                        bindingFragment = new FavoriteSeriesFragment();
                    } else {
                        bindingFragment = new MovieFavoritesFragment();
                    }
                } else {
                    bindingFragment = new FavoriteLiveTvsFragment();
                }
                linkedHashMap = this.fragments;
                linkedHashMap.put(Integer.valueOf(position), bindingFragment);
                return bindingFragment;
            case 1:
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            throw new IllegalArgumentException("Invalid position");
                        }
                        bindingFragment = new PhotosFragment();
                    } else {
                        bindingFragment = new CastFragment();
                    }
                } else {
                    bindingFragment = new VideosFragment();
                }
                linkedHashMap = this.fragments;
                linkedHashMap.put(Integer.valueOf(position), bindingFragment);
                return bindingFragment;
            case 2:
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            throw new IllegalArgumentException("Invalid position");
                        }
                        bindingFragment = new LiveTvSearchResultsFragment();
                    } else {
                        bindingFragment = new SeriesSearchResultsFragment();
                    }
                } else {
                    bindingFragment = new MovieSearchResultsFragment();
                }
                linkedHashMap = this.fragments;
                linkedHashMap.put(Integer.valueOf(position), bindingFragment);
                return bindingFragment;
            // Shares three page classes with type 1 but shifts them one position right, putting
            // EpisodesFragment first. For example, PhotosFragment is at position 2 there and 3
            // here.
            default:
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                // Allows four positions here, matching getItemCount's default of
                                // 4.
                                throw new IllegalArgumentException("Invalid position");
                            }
                            bindingFragment = new PhotosFragment();
                        } else {
                            bindingFragment = new CastFragment();
                        }
                    } else {
                        bindingFragment = new VideosFragment();
                    }
                } else {
                    bindingFragment = new EpisodesFragment();
                }
                linkedHashMap = this.fragments;
                linkedHashMap.put(Integer.valueOf(position), bindingFragment);
                return bindingFragment;
        }
    }
}
