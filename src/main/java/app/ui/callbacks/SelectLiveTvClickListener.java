/*
 * Handles clicks on SelectLiveTvActivity controls, with the kind given at construction choosing
 * the action. Kind 0 returns with no selection. Kind 1 shows the bottom panel, hides the comment
 * panel and resets the search query. Kind 2 swaps the panels the other way and leaves the query as
 * it is. Kind 3 expands the bottom sheet. Any other value clears the comment input. The panel
 * branches skip missing bindings or views, while the sheet and input branches throw on them.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity;

import app.ui.binding.CommentFormBinding;

public final class SelectLiveTvClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectLiveTvActivity f$0;

    public SelectLiveTvClickListener(SelectLiveTvActivity selectLiveTvActivity, int i) {
        this.kind = i;
        this.f$0 = selectLiveTvActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectLiveTvActivity selectLiveTvActivity = this.f$0;
        switch (this.kind) {
            case 0:
                // null is passed as the result when nothing was chosen.
                selectLiveTvActivity.returnSelectedTv(null);
                break;
            case 1:
                CommentFormBinding commentFormBinding = (CommentFormBinding) selectLiveTvActivity.binding;
                // A missing binding or panel view is skipped rather than treated as an error.
                if (commentFormBinding != null) {
                    View view2 = commentFormBinding.bottomPanel;
                    if (view2 != null) {
                        // Exactly one of the two panels
                        // is shown.
                        view2.setVisibility(View.VISIBLE);
                    }
                }
                CommentFormBinding commentFormBinding2 = (CommentFormBinding) selectLiveTvActivity.binding;
                if (commentFormBinding2 != null) {
                    View view3 = commentFormBinding2.commentPanel;
                    if (view3 != null) {
                        // GONE rather than INVISIBLE means the hidden panel takes no layout space.
                        view3.setVisibility(View.GONE);
                    }
                }
                // liveTvSearchQuery is reset to null whenever the bottom panel comes back.
                selectLiveTvActivity.getViewModel().liveTvSearchQuery.setValue(null);
                break;
            case 2:
                CommentFormBinding commentFormBinding3 = (CommentFormBinding) selectLiveTvActivity.binding;
                if (commentFormBinding3 != null) {
                    View view4 = commentFormBinding3.bottomPanel;
                    if (view4 != null) {
                        // This reverses kind 1: the bottom panel is removed from layout and the
                        // comment panel becomes visible.
                        view4.setVisibility(View.GONE);
                    }
                }
                CommentFormBinding commentFormBinding4 = (CommentFormBinding) selectLiveTvActivity.binding;
                if (commentFormBinding4 != null) {
                    View view5 = commentFormBinding4.commentPanel;
                    if (view5 != null) {
                        view5.setVisibility(View.VISIBLE);
                    }
                }
                // Unlike kind 1, this branch leaves liveTvSearchQuery unchanged.
                break;
            case 3:
                BottomSheetBehavior bottomSheetBehavior = selectLiveTvActivity.bottomSheetBehavior;
                // bottomSheetBehavior must be set before this click, because a null value throws
                // NullPointerException.
                Intrinsics.checkNotNull(bottomSheetBehavior);
                BaseActivity.expandBottomSheet(bottomSheetBehavior);
                break;
            default:
                CommentFormBinding commentFormBinding5 = (CommentFormBinding) selectLiveTvActivity.binding;
                AppCompatEditText appCompatEditText = commentFormBinding5 != null ? commentFormBinding5.commentInput : null;
                // Unlike the panel branches, a missing binding or input field throws here.
                Intrinsics.checkNotNull(appCompatEditText);
                Editable text = appCompatEditText.getText();
                // The text is cleared in place, and a null text is left alone.
                if (text != null) {
                    text.clear();
                }
                break;
        }
    }
}
