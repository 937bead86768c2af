package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.LinkedHashMap;

import app.home.BindingDialogFragment;
import app.home.BindingFragment;
import app.home.EntryListFragment;
import app.home.EntryPreviewFragment;
import app.home.EpisodeListFragment;
import app.home.EpisodeSeasonFragment;
import app.home.FragmentNavigationDispatcher;
import app.home.FragmentResultListener;
import app.home.InlineNativeAdFragment;
import app.home.KeyEventHandler;
import app.home.SearchViewHolder;
import ma.j_2;

/**
 * Builds the pages for one of four tab sets. Tab types 0 to 2 show three pages and any other value
 * shows four.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    public final int tabType;
    /**
     * Keeps the latest fragment created for each position, keyed by position. Re-creating a page
     * replaces the earlier entry, and this class never removes entries.
     */
    public final LinkedHashMap fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int tabType) {
        super(fragmentManager, lifecycle);
        this.tabType = tabType;
        switch (tabType) {
            case 3:
                j_2.f(lifecycle, "lifecycle");
                this.fragments = new LinkedHashMap();
                break;
            default:
                j_2.f(lifecycle, "lifecycle");
                this.fragments = new LinkedHashMap();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.tabType) {
            case 0:
                return 3;
            case 1:
                return 3;
            case 2:
                return 3;
            default:
                return 4;
        }
    }

    /**
     * Positions must stay below getItemCount for this tab type, or IllegalArgumentException is
     * thrown. The page order for each type is fixed by the branches below.
     */
    @Override
    public final Fragment createFragment(int position) {
        BindingFragment bindingFragment;
        LinkedHashMap linkedHashMap;
        switch (this.tabType) {
            case 0:
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            throw new IllegalArgumentException("Invalid position");
                        }
                        bindingFragment = new KeyEventHandler();
                    } else {
                        bindingFragment = new FragmentResultListener();
                    }
                } else {
                    bindingFragment = new FragmentNavigationDispatcher();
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
                        bindingFragment = new SearchViewHolder();
                    } else {
                        bindingFragment = new EpisodeListFragment();
                    }
                } else {
                    bindingFragment = new EpisodeSeasonFragment();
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
                        bindingFragment = new BindingDialogFragment();
                    } else {
                        bindingFragment = new InlineNativeAdFragment();
                    }
                } else {
                    bindingFragment = new EntryListFragment();
                }
                linkedHashMap = this.fragments;
                linkedHashMap.put(Integer.valueOf(position), bindingFragment);
                return bindingFragment;
            // Shares three page classes with type 1 but shifts them one position right, putting
            // EntryPreviewFragment first. For example, SearchViewHolder is at position 2 there and
            // 3 here.
            default:
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                throw new IllegalArgumentException("Invalid position");
                            }
                            bindingFragment = new SearchViewHolder();
                        } else {
                            bindingFragment = new EpisodeListFragment();
                        }
                    } else {
                        bindingFragment = new EpisodeSeasonFragment();
                    }
                } else {
                    bindingFragment = new EntryPreviewFragment();
                }
                linkedHashMap = this.fragments;
                linkedHashMap.put(Integer.valueOf(position), bindingFragment);
                return bindingFragment;
        }
    }
}
