/*
 * Screen for choosing how six lists are sorted: movie categories, movies, series categories,
 * series, live TV categories and live TV channels, each read from its own preference key. onCreate
 * applies the saved theme, inflates the binding, checks the box that matches each stored
 * SortOrder, and only then attaches one ListOrderCheckListener per box, built over that box's
 * group list and a group index from 0 to 5. sortForButton maps a box's view ID back to the
 * SortOrder it represents. Back presses go to a ClickAction and clicks on the image view go to a
 * ClickDispatcher.
 */
package com.lanmelia.iptv.player.views.activities;

import app.dispatch.ClickDispatcher;
import app.dispatch.PrefsHelper;

import app.ui.binding.CheckboxGridBinding;

import media.bundle.InsetsPadder;

import kotlin.NoWhenBranchMatchedException;

import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.ListOrderCheckListener;

import androidx.core.view.ViewCompat;

import app.sorting.SortOrder;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.LazyKt;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class ListOrderActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public static final int initialValue = 0;

    public static final int $stable = 0;
    /**
     * The binding is created on the first getBinding call, the one at setContentView in onCreate,
     * and every later call returns the same inflated views.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new ComponentFactory(3, this));

    public final CheckboxGridBinding getBinding() {
        return (CheckboxGridBinding) this.binding$delegate.getValue();
    }

    // Maps a sort checkbox to the order it stands for.
    public static SortOrder sortForButton(CompoundButton compoundButton) {
        // Six IDs each resolve to DEFAULT, ASCENDING and DESCENDING, and three IDs each resolve to
        // RECENT_FIRST and RECENT_LAST. Any other ID also yields DEFAULT, so an unrecognized box
        // reads as the default order instead of failing.
        switch (compoundButton.getId()) {
            case 2131362058:
            case 2131362060:
            case 2131362065:
            case 2131362068:
            case 2131362077:
            case 2131362079:
                return SortOrder.DEFAULT;
            case 2131362056:
            case 2131362057:
            case 2131362064:
            case 2131362067:
            case 2131362075:
            case 2131362076:
                return SortOrder.ASCENDING;
            case 2131362059:
            case 2131362061:
            case 2131362066:
            case 2131362069:
            case 2131362078:
            case 2131362080:
                return SortOrder.DESCENDING;
            case 2131362062:
            case 2131362070:
            case 2131362081:
                return SortOrder.RECENT_FIRST;
            case 2131362063:
            case 2131362071:
            case 2131362082:
                return SortOrder.RECENT_LAST;
            default:
                return SortOrder.DEFAULT;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The style is applied before super.onCreate and setContentView so the views inflated
        // below pick it up. With no default preferences, the same fixed fallback style is used as
        // when the key is absent.
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(bundle);
        // Edge-to-edge lets content draw under the system bars, which is why the view found next
        // receives an insets listener.
        EdgeToEdge.enable(this);
        setContentView(getBinding().rootLayout);
        View view = findViewById(2131362494);
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPadder(4));
        // Each list keeps its boxes in SortOrder ordinal order: position 0 is the box checked for
        // ordinal 0, and so on, as the checks below confirm.
        List moviesCategoryBoxes = CollectionsKt.listOf(getBinding().checkBox10, getBinding().checkBox9, getBinding().checkBox11);
        List moviesBoxes = CollectionsKt.listOf(getBinding().checkBox13, getBinding().checkBox12, getBinding().checkBox14, getBinding().checkBox15, getBinding().checkBox16);
        // DEFAULT is the fallback passed to getEnum for both keys.
        SortOrder sortOrder = (SortOrder) PrefsHelper.getEnum("prefs_movies_categories_sort", SortOrder.DEFAULT, SortOrder.class);
        SortOrder sortOrder2 = (SortOrder) PrefsHelper.getEnum("prefs_movies_sort", SortOrder.DEFAULT, SortOrder.class);
        int ordinal = sortOrder.ordinal();
        // Category groups have three boxes, so ordinals 0 to 2 each select one. An ordinal of 3 or
        // more leaves all three unchecked rather than failing.
        if (ordinal == 0) {
            getBinding().checkBox10.setChecked(true);
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                getBinding().checkBox11.setChecked(true);
            }
        } else {
            getBinding().checkBox9.setChecked(true);
        }
        // Item groups cover ordinals 0 to 4. Any higher ordinal throws
        // NoWhenBranchMatchedException and aborts onCreate before any listener is attached.
        switch (sortOrder2.ordinal()) {
            case 0:
                getBinding().checkBox13.setChecked(true);
                break;
            case 1:
                getBinding().checkBox12.setChecked(true);
                break;
            case 2:
                getBinding().checkBox14.setChecked(true);
                break;
            case 3:
                getBinding().checkBox15.setChecked(true);
                break;
            case 4:
                getBinding().checkBox16.setChecked(true);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Listeners are attached only after the initial setChecked calls, so restoring the saved
        // state does not fire them. Each box gets its own listener over the shared list, with
        // group index 0.
        Iterator it = moviesCategoryBoxes.iterator();
        while (it.hasNext()) {
            ((AppCompatCheckBox) it.next()).setOnCheckedChangeListener(new ListOrderCheckListener(moviesCategoryBoxes, this, 0));
        }
        // Movie item boxes get group index 1. Each listener receives the whole five-box list, so
        // it can reach every sibling in its group.
        Iterator it2 = moviesBoxes.iterator();
        while (it2.hasNext()) {
            ((AppCompatCheckBox) it2.next()).setOnCheckedChangeListener(new ListOrderCheckListener(moviesBoxes, this, 1));
        }
        // Series groups repeat the movie pattern with their own boxes. For example, ordinal 1
        // checks checkBox18 for categories and checkBox17 for items.
        List seriesCategoryBoxes = CollectionsKt.listOf(getBinding().checkBox19, getBinding().checkBox18, getBinding().checkBox20);
        List seriesBoxes = CollectionsKt.listOf(getBinding().checkBox21, getBinding().checkBox17, getBinding().checkBox22, getBinding().checkBox23, getBinding().checkBox24);
        SortOrder sortOrder3 = (SortOrder) PrefsHelper.getEnum("prefs_series_categories_sort", SortOrder.DEFAULT, SortOrder.class);
        SortOrder sortOrder4 = (SortOrder) PrefsHelper.getEnum("prefs_series_sort", SortOrder.DEFAULT, SortOrder.class);
        int ordinal2 = sortOrder3.ordinal();
        if (ordinal2 == 0) {
            getBinding().checkBox19.setChecked(true);
        } else if (ordinal2 != 1) {
            if (ordinal2 == 2) {
                getBinding().checkBox20.setChecked(true);
            }
        } else {
            getBinding().checkBox18.setChecked(true);
        }
        switch (sortOrder4.ordinal()) {
            case 0:
                getBinding().checkBox21.setChecked(true);
                break;
            case 1:
                getBinding().checkBox17.setChecked(true);
                break;
            case 2:
                getBinding().checkBox22.setChecked(true);
                break;
            case 3:
                getBinding().checkBox23.setChecked(true);
                break;
            case 4:
                getBinding().checkBox24.setChecked(true);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Series category and item listeners use group indices 2 and 3.
        Iterator it3 = seriesCategoryBoxes.iterator();
        while (it3.hasNext()) {
            ((AppCompatCheckBox) it3.next()).setOnCheckedChangeListener(new ListOrderCheckListener(seriesCategoryBoxes, this, 2));
        }
        Iterator it4 = seriesBoxes.iterator();
        while (it4.hasNext()) {
            ((AppCompatCheckBox) it4.next()).setOnCheckedChangeListener(new ListOrderCheckListener(seriesBoxes, this, 3));
        }
        // Live TV groups follow the same layout. The item list starts with checkBox5 and then
        // checkBox1, matching ordinals 0 and 1 below.
        List tvsCategoryBoxes = CollectionsKt.listOf(getBinding().checkBox3, getBinding().checkBox2, getBinding().checkBox4);
        List tvsBoxes = CollectionsKt.listOf(getBinding().checkBox5, getBinding().checkBox1, getBinding().checkBox6, getBinding().checkBox7, getBinding().checkBox8);
        SortOrder sortOrder5 = (SortOrder) PrefsHelper.getEnum("prefs_tvs_categories_sort", SortOrder.DEFAULT, SortOrder.class);
        SortOrder sortOrder6 = (SortOrder) PrefsHelper.getEnum("prefs_tvs_sort", SortOrder.DEFAULT, SortOrder.class);
        // As with the other category groups, only ordinals 0 to 2 check a box here.
        int ordinal3 = sortOrder5.ordinal();
        if (ordinal3 == 0) {
            getBinding().checkBox3.setChecked(true);
        } else if (ordinal3 != 1) {
            if (ordinal3 == 2) {
                getBinding().checkBox4.setChecked(true);
            }
        } else {
            getBinding().checkBox2.setChecked(true);
        }
        switch (sortOrder6.ordinal()) {
            case 0:
                getBinding().checkBox5.setChecked(true);
                break;
            case 1:
                getBinding().checkBox1.setChecked(true);
                break;
            case 2:
                getBinding().checkBox6.setChecked(true);
                break;
            case 3:
                getBinding().checkBox7.setChecked(true);
                break;
            case 4:
                getBinding().checkBox8.setChecked(true);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Live TV category and item listeners use group indices 4 and 5, completing the 0 to 5
        // range across the six groups.
        Iterator it5 = tvsCategoryBoxes.iterator();
        while (it5.hasNext()) {
            ((AppCompatCheckBox) it5.next()).setOnCheckedChangeListener(new ListOrderCheckListener(tvsCategoryBoxes, this, 4));
        }
        Iterator it6 = tvsBoxes.iterator();
        while (it6.hasNext()) {
            ((AppCompatCheckBox) it6.next()).setOnCheckedChangeListener(new ListOrderCheckListener(tvsBoxes, this, 5));
        }
        // The callback is registered with the activity as lifecycle owner, so it is active only
        // while the activity is started and is dropped when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 2));
        getBinding().imageView.setOnClickListener(new ClickDispatcher(2, this));
    }
}
