/*
 * Holds four untyped slots and a fixed variant number, and each constructor fills the slots for
 * one use, so which methods work depends on the constructor used. A holder built from a ViewPager2
 * keeps forward and backward command objects in root and listener, and refreshAccessibilityActions
 * puts the matching page actions on the pager. A holder built with the five-argument constructor,
 * holding strings, a map and bytes, is written out by writeJson as a JSON params object. getRoot
 * returns root as a layout view chosen by variant. The methods cast the slots without checks, so
 * calling one on a holder filled for another use throws ClassCastException.
 */
package app.db.queries;

import android.util.Base64;
import android.util.JsonWriter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanmelia.iptv.player.database.AppDatabase;

import contract.BindingContract;
import com.google.android.gms.internal.ads.JsonHelpers;
import com.google.android.gms.internal.ads.JsonWritable;

import javax.inject.Provider;

import java.io.IOException;
import java.util.Map;

public final class BindingHolder implements JsonWritable, BindingContract {
    /**
     * Fixed at construction. getRoot treats 5 as LinearLayout; the constructors set 0, 2 or 7, or
     * whatever the caller passes.
     */
    public final int variant;
    public Object delegate;
    public Object pager;
    public Object root;
    public Object listener;

    /**
     * Writes a "params" object. Its nested "firstline" holds root as uri and listener as verb,
     * then the delegate map's entries are written through JsonHelpers, then pager as Base64 text
     * under "body" when pager is not null. The writer must already be inside an object, because
     * name() is only legal there.
     */
    @Override
    public void writeJson(final JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("uri").value((String) root);
        writer.name("verb").value((String) listener);
        writer.endObject();
        JsonHelpers.writeMap(writer, (Map) delegate);
        final byte[] body = (byte[]) pager;
        if (body != null) {
            // Flag 0 is Base64.DEFAULT, which wraps long output into lines and ends it with a
            // newline.
            writer.name("body").value(Base64.encodeToString(body, 0));
        }
        writer.endObject();
    }

    /**
     * Leaves all four slots null; only variant is set.
     */
    public BindingHolder(final int variant) {
        this.variant = variant;
    }

    public BindingHolder(final Object root, final Object listener, final Object delegate, final Object pager, final int variant) {
        this.variant = variant;
        this.root = root;
        this.listener = listener;
        this.delegate = delegate;
        this.pager = pager;
    }

    /**
     * Variant 7. Both command objects receive this holder, and refreshAccessibilityActions reads
     * them back from root and listener.
     */
    public BindingHolder(final ViewPager2 pager) {
        this.variant = 7;
        this.pager = pager;
        this.root = new PageForwardCommand(this);
        this.listener = new PageBackwardCommand(this);
    }

    /**
     * Variant 0 pairs the database with user adapters: insert adapter 9 falls to the user insert,
     * update adapter 5 is the delete by userName, and 6 is the full user update.
     */
    public BindingHolder(final AppDatabase databaseBuilder) {
        this.variant = 0;
        this.root = databaseBuilder;
        this.listener = new EntityInsertAdapter(9);
        this.delegate = new EntityUpdateAdapter(5);
        this.pager = new EntityUpdateAdapter(6);
    }

    /**
     * Variant 2. The outer provider and the provider it returns are both resolved at once, and the
     * inner result is kept in listener; if either get throws, so does the constructor.
     */
    public BindingHolder(final Provider provider) {
        this.variant = 2;
        this.delegate = "";
        this.pager = "";
        this.root = provider;
        this.listener = ((Provider<Provider<?>>) this.root).get().get();
    }

    /**
     * Needs a variant 7 holder, because pager is cast to ViewPager2. A value of 2 is
     * IMPORTANT_FOR_ACCESSIBILITY_NO and hides the inner list from accessibility services. A pager
     * left at AUTO (0) is raised to YES (1); an explicit setting is kept.
     */
    public void attachAccessibility(final RecyclerView pagerView) {
        pagerView.setImportantForAccessibility(2);
        this.delegate = new PageActionsObserver(this);
        final ViewPager2 viewPager2 = (ViewPager2) this.pager;
        if (viewPager2.getImportantForAccessibility() == 0) {
            viewPager2.setImportantForAccessibility(1);
        }
    }

    public void refreshAccessibilityActions() {
        final ViewPager2 viewPager2 = (ViewPager2) this.pager;
        // All four actions are removed first. That way each early return below leaves none behind,
        // and repeated calls never stack a stale action.
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageRight);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageUp);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageDown);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        // No actions are added with no adapter, a zero count, or user input disabled.
        final int itemCount = viewPager2.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!viewPager2.isUserInputEnabled()) {
            return;
        }
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL; any other orientation takes the vertical branch.
        if (viewPager2.getOrientation() == 0) {
            final PageBackwardCommand backwardCommand = (PageBackwardCommand) this.listener;
            final PageForwardCommand forwardCommand = (PageForwardCommand) this.root;
            // In right-to-left layouts the next page lies to the left.
            final boolean isRtl = viewPager2.getLayoutDirection() == 1;
            int nextAction;
            if (isRtl) {
                nextAction = android.R.id.accessibilityActionPageLeft;
            } else {
                nextAction = android.R.id.accessibilityActionPageRight;
            }
            int previousAction;
            if (isRtl) {
                previousAction = android.R.id.accessibilityActionPageRight;
            } else {
                previousAction = android.R.id.accessibilityActionPageLeft;
            }
            // Forward is offered only while the current item is below the last index. Backward
            // needs it above 0.
            // For example, with 5 items and current item 4 only backward is added.
            if (viewPager2.getCurrentItem() < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(nextAction, null), null, forwardCommand);
            }
            if (viewPager2.getCurrentItem() > 0) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(previousAction, null), null, backwardCommand);
            }
        }
        else {
            // Vertical pages ignore layout direction: down moves forward and up moves back. With a
            // single item at index 0, neither is added.
            final PageBackwardCommand backwardCommand2 = (PageBackwardCommand) this.listener;
            final PageForwardCommand forwardCommand2 = (PageForwardCommand) this.root;
            if (viewPager2.getCurrentItem() < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null), null, forwardCommand2);
            }
            if (viewPager2.getCurrentItem() > 0) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null), null, backwardCommand2);
            }
        }
    }

    @Override
    public View getRoot() {
        // Variant 5 expects root to be a LinearLayout and every other variant a ConstraintLayout;
        // a root of another type throws ClassCastException.
        switch (variant) {
            case 5:
                return (LinearLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
