/*
 * Routes clicks for many unrelated views through one listener: mode chooses the handler, and
 * target and argument carry the objects that handler needs. Some modes act directly on views, such
 * as toggling password visibility, expanding an episode row, or switching the start screen to a
 * progress state before starting the main view model. Others open a system settings screen and
 * dismiss an AlertDialog. The rest forward the clicked item, or its category or key, to a callback
 * held by an adapter, first updating the adapter's selected id where it keeps one.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.db.queries.PermissionRequester;
import app.player.ui.MultiTypeAdapter;
import app.ui.adapters.CategoryAdapter;
import app.ui.adapters.CategoryListAdapter;
import app.ui.adapters.ConstraintRowHolder;
import app.ui.adapters.LiveCategoryAdapter;
import app.ui.adapters.MainContentAdapter;
import app.ui.adapters.MovieCategoryAdapter;
import app.ui.adapters.SeriesCategoryAdapter;
import app.ui.binding.LoginSettingsBinding;
import app.ui.binding.RatingItemBinding;
import app.ui.lists.SelectionAdapter;
import app.ui.binding.EpisodeItemBinding;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.data.series.Episode;
import com.lanmelia.iptv.player.data.tmdb.Result;
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs;
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies;
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries;
import com.lanmelia.iptv.player.model.Language;
import com.lanmelia.iptv.player.views.activities.StartActivity;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Only the code that builds each instance fixes the types of target and argument for a mode. A
 * wrong pair fails with ClassCastException when the view is clicked, not when the listener is
 * constructed.
 */
public final class ClickDispatcher2 implements View.OnClickListener {

    /**
     * Handlers exist for 0 to 19; any other value runs the series category handler in the default
     * branch.
     */
    public final int mode;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order differs from the field order: target comes first, then mode.
     */
    public ClickDispatcher2(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        Object argument = this.argument;
        Object target = this.target;
        // each mode is a separate click handler sharing this class
        switch(this.mode) {
            // Target must be a Context for launching the Wi-Fi settings screen, and the dialog is
            // dismissed after the launch.
            case 0: {
                ((Context)target).startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                ((AlertDialog)argument).dismiss();
                return;
            }
            // The BooleanRef is shared with the code that built the listener, so the flag persists
            // between clicks. For example, false becomes true, which gives input type 0x90 and
            // icon 2131231492.
            case 1: {
                ((Ref.BooleanRef)target).element = !((Ref.BooleanRef)target).element;
                // 0x90: visible password, 0x81: hidden password
                ((AppCompatEditText)((RatingItemBinding)argument).passwordInput).setInputType(((Ref.BooleanRef)target).element ? 0x90 : 0x81);
                // Puts the cursor back at the end of the text after the input type change; a null
                // text counts as length 0.
                Editable text = ((AppCompatEditText)((RatingItemBinding)argument).passwordInput).getText();
                ((AppCompatEditText)((RatingItemBinding)argument).passwordInput).setSelection((text == null ? 0 : text.length()));
                ((AppCompatImageView)((RatingItemBinding)argument).closeIcon).setImageResource((((Ref.BooleanRef)target).element ? 2131231492 : 2131231238));
                return;
            }
            case 2: {
                // A null requester only closes the dialog. Otherwise its host must be an Activity,
                // and each null check below throws NullPointerException if it is not set.
                PermissionRequester requester = (PermissionRequester)target;
                if(requester != null) {
                    if(((Activity)((PermissionRequester)target).host) == null) {
                        Intrinsics.checkNotNull(null);
                        throw null;
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // Builds a package: URI from this app's package name, so the details screen
                    // opens for this app.
                    StringBuilder builder = new StringBuilder("package:");
                    Activity activity = (Activity)((PermissionRequester)target).host;
                    if(activity == null) {
                        Intrinsics.checkNotNull(null);
                        throw null;
                    }
                    builder.append(activity.getPackageName());
                    intent.setData(Uri.parse(builder.toString()));
                    // These are FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_NO_HISTORY and
                    // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, so the settings screen starts in a new
                    // task, is not kept in history and is left out of recents.
                    intent.addFlags(0x10000000);
                    intent.addFlags(0x40000000);
                    intent.addFlags(0x800000);
                    Activity hostActivity = (Activity)((PermissionRequester)target).host;
                    if(hostActivity == null) {
                        Intrinsics.checkNotNull(null);
                        throw null;
                    }
                    // The dialog closes only after startActivity returns; if that call throws, the
                    // dialog stays open.
                    hostActivity.startActivity(intent);
                    ((AlertDialog)argument).dismiss();
                    return;
                }
                ((AlertDialog)argument).dismiss();
                return;
            }
            case 3: {
                ((Function1)target).invoke(((AlertDialog)argument));
                return;
            }
            case 4: {
                // static read kept so the activity class is initialized
                // (The Kotlin original read StartActivity.Companion here; the Java activity has no companion.)
                // Hides the start button and the terms views and shows progress before the view
                // model starts. This way the button cannot be pressed again while starting.
                View btnLetsGo = ((LoginSettingsBinding)target).btnLetsGo;
                // Throws, naming the field, if the binding's view is null; the same check guards
                // each view below.
                Intrinsics.checkNotNullExpressionValue(btnLetsGo, "btnLetsGo");
                btnLetsGo.setVisibility(View.GONE);
                View radialProgressbar = ((LoginSettingsBinding)target).radialProgressbar;
                Intrinsics.checkNotNullExpressionValue(radialProgressbar, "radialProgressbar");
                radialProgressbar.setVisibility(View.VISIBLE);
                View termsCheckBox = ((LoginSettingsBinding)target).termsCheckBox;
                Intrinsics.checkNotNullExpressionValue(termsCheckBox, "termsCheckBox");
                termsCheckBox.setVisibility(View.GONE);
                View tvTermsAndConditions = ((LoginSettingsBinding)target).tvTermsAndConditions;
                Intrinsics.checkNotNullExpressionValue(tvTermsAndConditions, "tvTermsAndConditions");
                tvTermsAndConditions.setVisibility(View.GONE);
                if(radialProgressbar.getVisibility() != View.VISIBLE) {
                    radialProgressbar.setVisibility(View.VISIBLE);
                }
                ((StartActivity)argument).getMainViewModel().start();
                return;
            }
            case 5: {
                EditText editText = (EditText)target;
                // Only 0x90 counts as visible, so any other current input type switches to 0x90.
                // Unlike mode 1, the state is read from the field itself and no separate flag is
                // kept.
                if(((EditText)target).getInputType() == 0x90) {
                    ((EditText)target).setInputType(0x81);
                    ((ImageView)argument).setImageResource(2131231238);
                }
                else {
                    ((EditText)target).setInputType(0x90);
                    ((ImageView)argument).setImageResource(2131231492);
                }
                // Same cursor placement as mode 1, but getText is used here without a null check.
                editText.setSelection(((EditText)target).getText().length());
                return;
            }
            case 6: {
                ((Function1)((MainContentAdapter)target).listener).invoke(((Movie)argument));
                return;
            }
            case 7: {
                EpisodeItemBinding binding = ((ConstraintRowHolder)target).binding;
                // The expandable part's visibility is the toggle state. Each click sets the label
                // and arrow to match, with strings read from the Context held in the adapter's
                // values field.
                if(((LinearLayout)((ConstraintRowHolder)target).binding.expandableLayout).getVisibility() == View.VISIBLE) {
                    ((LinearLayout)binding.expandableLayout).setVisibility(View.GONE);
                    String label = ((Context)((MultiTypeAdapter)argument).values).getString(2132017764);
                    ((TextView)binding.tvToggle).setText(label);
                    ((AppCompatImageView)binding.ivToggleArrow).setImageResource(2131231149);
                    return;
                }
                ((LinearLayout)binding.expandableLayout).setVisibility(View.VISIBLE);
                String label = ((Context)((MultiTypeAdapter)argument).values).getString(2132017763);
                ((TextView)binding.tvToggle).setText(label);
                ((AppCompatImageView)binding.ivToggleArrow).setImageResource(2131231153);
                return;
            }
            case 8: {
                ((Function1)((MultiTypeAdapter)target).player).invoke(((Episode)argument));
                return;
            }
            case 9: {
                // The key is stored before notifying, so rows rebound by notifyDataSetChanged see
                // the new code rather than the old one.
                String code = ((Language)argument).getCode();
                ((SelectionAdapter)target).selectedKey = code;
                ((Function1)((SelectionAdapter)target).onItemSelected).invoke(((Language)argument));
                ((SelectionAdapter)target).notifyDataSetChanged();
                return;
            }
            case 10: {
                ((LiveCategoryAdapter)target).onLiveTvClick.invoke(((LiveTvCategoryWithLiveTvs)argument).getCategory());
                return;
            }
            case 11: {
                ((Function1)((MainContentAdapter)target).listener).invoke(((LiveTv)argument));
                return;
            }
            case 12: {
                // Same store-then-notify order as mode 9, keyed by category id.
                String categoryId = ((LiveTvCategory)argument).getCategory_id();
                ((SelectionAdapter)target).selectedKey = categoryId;
                ((Function1)((SelectionAdapter)target).onItemSelected).invoke(((LiveTvCategory)argument));
                ((SelectionAdapter)target).notifyDataSetChanged();
                return;
            }
            case 13: {
                ((Function1)((MainContentAdapter)target).listener).invoke(((Result)argument).getKey());
                return;
            }
            case 14: {
                ((Function1)((MainContentAdapter)target).listener).invoke(((Movie)argument));
                return;
            }
            case 15: {
                // Same select-then-notify order as modes 9 and 12, using CategoryAdapter's
                // selectedId and callback.
                String categoryId = ((MovieCategory)argument).getCategory_id();
                ((CategoryAdapter)target).selectedId = categoryId;
                ((CategoryAdapter)target).onCategoryClick.invoke(((MovieCategory)argument));
                ((CategoryAdapter)target).notifyDataSetChanged();
                return;
            }
            case 16: {
                ((MovieCategoryAdapter)target).onMovieClick.invoke(((MovieCategoryWithMovies)argument).getCategory());
                return;
            }
            case 17: {
                ((CategoryListAdapter)target).actionHandler.invoke(argument);
                return;
            }
            case 18: {
                ((Function1)((MainContentAdapter)target).listener).invoke(((Series)argument));
                return;
            }
            case 19: {
                // Mode 19 repeats mode 15 for series categories.
                String categoryId = ((SeriesCategory)argument).getCategory_id();
                ((CategoryAdapter)target).selectedId = categoryId;
                ((CategoryAdapter)target).onCategoryClick.invoke(((SeriesCategory)argument));
                ((CategoryAdapter)target).notifyDataSetChanged();
                return;
            }
            // Reached for every mode outside 0 to 19, so a stray mode value ends in these casts.
            default: {
                ((SeriesCategoryAdapter)target).onSeriesClick.invoke(((SeriesCategoryWithSeries)argument).getCategory());
            }
        }
    }
}
