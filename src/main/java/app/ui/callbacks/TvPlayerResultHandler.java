/*
 * Dispatches TvPlayerActivity's callbacks by the `which` value fixed at construction, casting the
 * argument to the type each case expects. Booleans carry the premium and lock states and the
 * favorite result, a LiveTvCategory carries a picked category, a List of LiveTvWithProgrammes
 * carries a loaded channel list, and an AlertDialog carries a retry prompt. Most cases read or
 * write the PlaybackViewModel from getStateViewModel(), whose selectedChannel, selectedCategory,
 * channels and channelWithProgrammes fields link the cases. The list case builds two LiveTvAdapter
 * instances, each with its own LiveTvProgrammesCallback. A wrong argument type for a case fails at
 * its cast.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AlertDialog;

import androidx.media3.exoplayer.ExoPlayer;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;
import app.ui.adapters.LiveTvAdapter;
import app.util.ViewFinder;
import app.viewmodel.PlaybackViewModel;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.net.CookieManager;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TvPlayerResultHandler implements Function1 {

    /**
     * Selects the case in invoke, and values past 5 are treated as the retry dialog.
     */
    public final int which;
    public final TvPlayerActivity activity;

    public TvPlayerResultHandler(TvPlayerActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (which) {
            case 0: {
                Boolean bool = (Boolean) obj;
                CookieManager cookieManager = TvPlayerActivity.cookieManager;
                // The two checks are independent. A true argument passes both, while false passes
                // the first only when AppConfig.lockEnabled is off and the second only when
                // AppConfig.controlsEnabled is off. Either passing check hides the premium
                // overlay.
                if (bool.booleanValue() || !AppConfig.lockEnabled) {
                    View view = activity.premiumOverlay;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    ImageView imageView = activity.nextButton;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.black_next_icon);
                    }
                }
                if (bool.booleanValue() || !AppConfig.controlsEnabled) {
                    View view2 = activity.premiumOverlay;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    ImageView imageView2 = activity.previousButton;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.rv_12);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LiveTvCategory category = (LiveTvCategory) obj;
                CookieManager cookieManager2 = TvPlayerActivity.cookieManager;
                Intrinsics.checkNotNullParameter(category, "category");
                activity.getStateViewModel().selectedCategory = category;
                TextView textView = activity.categoryNameText;
                // checkNotNull throws if this view is null, so both title views must be bound
                // before a category arrives.
                Intrinsics.checkNotNull(textView);
                textView.setText(category.getCategory_name());
                TextView textView2 = activity.categoryTitle;
                Intrinsics.checkNotNull(textView2);
                textView2.setText(category.getCategory_name());
                // Unlike case 2, this path resets the bottom sheet and leaves the visibility of
                // the lists and logo alone.
                TvPlayerActivity.configureBottomSheet(activity.bottomSheetBehavior);
                activity.loadCategoryChannels(category.getCategory_id());
                return Unit.INSTANCE;
            }
            case 2: {
                LiveTvCategory category2 = (LiveTvCategory) obj;
                CookieManager cookieManager3 = TvPlayerActivity.cookieManager;
                Intrinsics.checkNotNullParameter(category2, "category");
                activity.getStateViewModel().selectedCategory = category2;
                TextView textView3 = activity.categoryTitle;
                Intrinsics.checkNotNull(textView3);
                textView3.setText(category2.getCategory_name());
                TextView textView4 = activity.categoryNameText;
                Intrinsics.checkNotNull(textView4);
                textView4.setText(category2.getCategory_name());
                // This stores the same category and titles as case 1. Instead of touching the
                // bottom sheet, it hides the recent list and shows the recommended list and the
                // logo.
                activity.loadCategoryChannels(category2.getCategory_id());
                View view3 = activity.recentRecyclerView;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                View view4 = activity.recommendedRecyclerView;
                if (view4 != null) {
                    view4.setVisibility(View.VISIBLE);
                }
                View view5 = activity.logoImage;
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean bool2 = (Boolean) obj;
                CookieManager cookieManager4 = TvPlayerActivity.cookieManager;
                // true shows the dim view with the rv_9 icon, and false hides it and shows rv_1.
                if (bool2.booleanValue()) {
                    View view6 = activity.dimView;
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView3 = activity.unlockButton;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.rv_9);
                    }
                } else {
                    View view7 = activity.dimView;
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                    }
                    ImageView imageView4 = activity.unlockButton;
                    if (imageView4 != null) {
                        imageView4.setImageResource(R.drawable.rv_1);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Boolean isFavorite = (Boolean) obj;
                CookieManager cookieManager5 = TvPlayerActivity.cookieManager;
                Boolean valueOf = isFavorite;
                LiveTv liveTv = activity.getStateViewModel().selectedChannel;
                // A selected channel must exist, or checkNotNull throws before the icon or toast
                // is touched.
                Intrinsics.checkNotNull(liveTv);
                liveTv.setFavorite(valueOf);
                LiveTv liveTv2 = activity.getStateViewModel().selectedChannel;
                if (liveTv2 != null) {
                    // The icon follows the flag just stored on the channel, not the argument
                    // directly.
                    if (liveTv2.isFavorite()) {
                        ImageView imageView5 = activity.favoriteButton;
                        if (imageView5 != null) {
                            imageView5.setImageResource(R.drawable.qheader_icon);
                        }
                    } else {
                        ImageView imageView6 = activity.favoriteButton;
                        if (imageView6 != null) {
                            imageView6.setImageResource(R.drawable.rv_11);
                        }
                    }
                }
                // The toast text follows the argument: true picks inter_21 and false picks offer2.
                int i2 = isFavorite.booleanValue() ? R.string.inter_21 : R.string.offer2;
                TvPlayerActivity tvPlayerActivity = activity;
                String string = tvPlayerActivity.getString(i2);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewFinder.showToast(tvPlayerActivity, string, 1, 1);
                return Unit.INSTANCE;
            }
            case 5: {
                // The freshly loaded channel list is stored in the view model and used to rebuild
                // both channel lists.
                List list = (List) obj;
                CookieManager cookieManager6 = TvPlayerActivity.cookieManager;
                Intrinsics.checkNotNullParameter(list, "liveTvsWithProgrammes");
                activity.getStateViewModel().channels = list;
                // A linear search for the selected channel's stream id leaves i3 at its index, or
                // at -1 when no entry matches. For example, stream ids 10, 20, 30 with 20 selected
                // give 1. An empty list gives -1 without reading selectedChannel, but a non-empty
                // list needs selectedChannel set or checkNotNull throws.
                Iterator it = list.iterator();
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i3 = -1;
                        break;
                    }
                    int streamId = ((LiveTvWithProgrammes) it.next()).getLiveTv().getStream_id();
                    LiveTv liveTv3 = activity.getStateViewModel().selectedChannel;
                    Intrinsics.checkNotNull(liveTv3);
                    if (streamId == liveTv3.getStream_id()) {
                        break;
                    }
                    i3++;
                }
                TvPlayerActivity tvPlayerActivity2 = activity;
                // The first adapter gets the found index, false, and callback variant 0, and is
                // kept in premiumAdsPrimary for the category list.
                LiveTvAdapter liveTvAdapter = new LiveTvAdapter(tvPlayerActivity2, i3, list, false, new LiveTvProgrammesCallback(tvPlayerActivity2, 0));
                tvPlayerActivity2.premiumAdsPrimary = liveTvAdapter;
                RecyclerView recyclerView = tvPlayerActivity2.categoriesRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(liveTvAdapter);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
                RecyclerView recyclerView2 = tvPlayerActivity2.categoriesRecyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(linearLayoutManager);
                }
                // Places the current channel three quarters down the list's extent.
                int extent = linearLayoutManager.getHeight();
                // For example, a height of 800 gives an offset of 800 - 200 = 600, and integer
                // division makes a height of 10 give 8.
                int i4 = extent - (extent / 4);
                // Set after the manager is attached to the list.
                linearLayoutManager.scrollToPositionWithOffset(i3, i4);
                RecyclerView recyclerView3 = activity.categoriesRecyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.scrollToPosition(i3);
                }
                // The info layout shows only for an empty list, and the count text reads "(3)" for
                // three channels.
                boolean isEmpty = list.isEmpty();
                TvPlayerActivity tvPlayerActivity3 = activity;
                View view8 = tvPlayerActivity3.infoLayout;
                if (view8 != null) {
                    view8.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                }
                TextView textView5 = tvPlayerActivity3.epgStatusText;
                if (textView5 != null) {
                    textView5.setText("(" + list.size() + ")");
                }
                tvPlayerActivity3.getStateViewModel().channels = list;
                // The same search is repeated for the recommended list, so i5 equals i3 for the
                // same list and selection.
                Iterator iterator = list.iterator();
                int i5 = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        i5 = -1;
                        break;
                    }
                    int streamId = ((LiveTvWithProgrammes) iterator.next()).getLiveTv().getStream_id();
                    LiveTv selected = tvPlayerActivity3.getStateViewModel().selectedChannel;
                    Intrinsics.checkNotNull(selected);
                    if (streamId == selected.getStream_id()) {
                        break;
                    }
                    i5++;
                }
                TvPlayerActivity tvPlayerActivity4 = activity;
                // The second adapter gets true and callback variant 1, and is kept in
                // premiumAdsSecondary.
                LiveTvAdapter liveTvAdapter2 = new LiveTvAdapter(tvPlayerActivity4, i5, list, true, new LiveTvProgrammesCallback(tvPlayerActivity4, 1));
                tvPlayerActivity4.premiumAdsSecondary = liveTvAdapter2;
                RecyclerView recyclerView4 = tvPlayerActivity4.recommendedRecyclerView;
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(liveTvAdapter2);
                }
                RecyclerView recyclerView5 = tvPlayerActivity4.recommendedRecyclerView;
                if (recyclerView5 != null) {
                    // This list gets its own new LinearLayoutManager and a plain scroll with no
                    // offset.
                    recyclerView5.setLayoutManager(new LinearLayoutManager(null, 1, false));
                }
                RecyclerView recyclerView6 = tvPlayerActivity4.recommendedRecyclerView;
                if (recyclerView6 != null) {
                    recyclerView6.scrollToPosition(i5);
                }
                // Channel details are refreshed only for a non-empty list with a selected channel.
                if (!list.isEmpty()) {
                    LiveTv liveTv4 = activity.getStateViewModel().selectedChannel;
                    if (liveTv4 != null) {
                        TvPlayerActivity tvPlayerActivity5 = activity;
                        PlaybackViewModel stateViewModel = tvPlayerActivity5.getStateViewModel();
                        // obj is reused to hold the first entry whose stream id matches, or null
                        // when none does. A null result is still stored, but updateChannelInfo is
                        // skipped.
                        Iterator it2 = list.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it2.next();
                            if (((LiveTvWithProgrammes) obj).getLiveTv().getStream_id() == liveTv4.getStream_id()) {
                                break;
                            }
                        }
                        stateViewModel.channelWithProgrammes = (LiveTvWithProgrammes) obj;
                        if (tvPlayerActivity5.getStateViewModel().channelWithProgrammes != null) {
                            LiveTvWithProgrammes channelWithProgrammes = tvPlayerActivity5.getStateViewModel().channelWithProgrammes;
                            Intrinsics.checkNotNull(channelWithProgrammes);
                            tvPlayerActivity5.updateChannelInfo(channelWithProgrammes, true);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                AlertDialog dialog = (AlertDialog) obj;
                CookieManager cookieManager7 = TvPlayerActivity.cookieManager;
                Intrinsics.checkNotNullParameter(dialog, "it");
                if (ViewFinder.isNetworkAvailable(activity)) {
                    // If the dialog is no longer showing or the activity is finishing, the retry
                    // does nothing.
                    if (dialog.isShowing() && !activity.isFinishing()) {
                        ExoPlayer playerVar = activity.exoPlayer;
                        if (playerVar != null) {
                            // The old player is released before initializePlayer() runs, and
                            // playbackStarted is cleared in between.
                            playerVar.release();
                        }
                        activity.playbackStarted = false;
                        activity.initializePlayer();
                        dialog.dismiss();
                    }
                } else {
                    // When offline, the dialog stays open and Wi-Fi settings open instead.
                    activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
