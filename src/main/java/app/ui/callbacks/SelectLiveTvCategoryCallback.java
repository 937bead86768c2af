/*
 * Item-click callback for SelectLiveTvActivity. Kind 0 hands the clicked LiveTv back through
 * returnSelectedTv. Any other kind applies a chosen LiveTvCategory: it shows the category's name,
 * hides the bottom sheet, writes the category id into the view model's liveTvData and clears the
 * comment input. Both branches return Unit.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.CommentFormBinding;
import app.viewmodel.AppViewModel;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity;

import kotlin.Unit;

public final class SelectLiveTvCategoryCallback implements Function1 {
    public final int kind;
    public final SelectLiveTvActivity f$0;

    public SelectLiveTvCategoryCallback(SelectLiveTvActivity selectLiveTvActivity, int i) {
        this.kind = i;
        this.f$0 = selectLiveTvActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SelectLiveTvActivity selectLiveTvActivity = this.f$0;
        switch (this.kind) {
            case 0:
                LiveTv liveTv = (LiveTv) obj;
                Intrinsics.checkNotNullParameter(liveTv, "liveTv");
                // The choice is passed to the activity, and returnSelectedTv does the rest.
                selectLiveTvActivity.returnSelectedTv(liveTv);
                return unit;
            default:
                LiveTvCategory liveTvCategory = (LiveTvCategory) obj;
                Intrinsics.checkNotNullParameter(liveTvCategory, "category");
                // The binding may be null. statusText is then null and checkNotNull throws before
                // the category is applied.
                CommentFormBinding commentFormBinding = (CommentFormBinding) selectLiveTvActivity.binding;
                AppCompatEditText appCompatEditText = null;
                TextView statusText = commentFormBinding != null ? commentFormBinding.statusText : null;
                Intrinsics.checkNotNull(statusText);
                statusText.setText(liveTvCategory.getCategory_name());
                BaseActivity.hideBottomSheet(selectLiveTvActivity.bottomSheetBehavior);
                // A null category id is rejected by the checkNotNullParameter check below, before
                // liveTvData changes.
                String category_id = liveTvCategory.getCategory_id();
                AppViewModel appViewModel = selectLiveTvActivity.getViewModel();
                Intrinsics.checkNotNullParameter(category_id, "categoryId");
                // liveTvData changes before the input is cleared. If the input is missing, the
                // throw below comes after the category has already been applied.
                appViewModel.liveTvData.setValue(category_id);
                CommentFormBinding commentFormBinding2 = (CommentFormBinding) selectLiveTvActivity.binding;
                if (commentFormBinding2 != null) {
                    appCompatEditText = commentFormBinding2.commentInput;
                }
                // commentInput is required here, so a null binding or field throws
                // NullPointerException.
                Intrinsics.checkNotNull(appCompatEditText);
                Editable text = appCompatEditText.getText();
                // Clearing edits the existing text in place and leaves an empty field. A null text
                // is left alone.
                if (text != null) {
                    text.clear();
                }
                return unit;
        }
    }
}
