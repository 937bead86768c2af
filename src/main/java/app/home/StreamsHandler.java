/*
 * Applies one fetched stream collection to the home screen, with the stream type fixed by the
 * mode. A non-null, non-empty result is copied into a new mutable list in the shared holder, and a
 * count label shows its size. Live TV also shows the title, hides the overlay and enables the top
 * panel. An empty or null live TV result reverses those changes, while an empty movie or series
 * result is ignored and keeps the holder's earlier list.
 */
package app.home;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.HomeScreenBinding;
import com.lanmelia.iptv.player.data.LiveTvStreams;
import com.lanmelia.iptv.player.data.MoviesStreams;
import com.lanmelia.iptv.player.data.SeriesStreams;
import com.lanmelia.iptv.player.views.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public final class StreamsHandler implements Function1 {
    // 0: movies, 1: series, otherwise live TV
    public final int mode;
    /**
     * Shared with other callbacks; its element is replaced only on a non-empty result.
     */
    public final Ref.ObjectRef streamsHolder;
    public final HomeFragment fragment;

    /**
     * Unlike in the live TV loader, the mode is passed in explicitly, and any value other than 0
     * or 1 is handled as live TV.
     */
    public StreamsHandler(Ref.ObjectRef streamsHolder, HomeFragment fragment, int mode) {
        this.mode = mode;
        this.streamsHolder = streamsHolder;
        this.fragment = fragment;
    }

    /**
     * Always returns Unit, and the argument is cast to the stream type for this mode.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                MoviesStreams moviesStreams = (MoviesStreams) obj;
                // A null or empty result changes nothing: the holder keeps its earlier list and
                // the label keeps its earlier text.
                if (moviesStreams != null && !moviesStreams.isEmpty()) {
                    // toMutableList builds a new ArrayList, so later changes to the holder's list
                    // do not touch the fetched body.
                    ArrayList movies = (ArrayList) CollectionsKt.toMutableList(moviesStreams);
                    Ref.ObjectRef categoryHolder = this.streamsHolder;
                    categoryHolder.element = movies;
                    TextView textView2;
                    HomeScreenBinding homeScreenBinding = (HomeScreenBinding) this.fragment.binding;
                    if (homeScreenBinding != null && (textView2 = homeScreenBinding.valueText) != null) {
                        // The movie count goes in valueText, for example "250 movies".
                        textView2.setText(((List) categoryHolder.element).size() + " movies");
                    }
                }
                return Unit.INSTANCE;
            case 1:
                SeriesStreams seriesStreams = (SeriesStreams) obj;
                // Same rule as movies: a null or empty result is ignored.
                if (seriesStreams != null && !seriesStreams.isEmpty()) {
                    ArrayList series = (ArrayList) CollectionsKt.toMutableList(seriesStreams);
                    Ref.ObjectRef categoryHolder2 = this.streamsHolder;
                    categoryHolder2.element = series;
                    TextView textView;
                    HomeScreenBinding homeScreenBinding2 = (HomeScreenBinding) this.fragment.binding;
                    if (homeScreenBinding2 != null && (textView = homeScreenBinding2.footerText) != null) {
                        // The series count goes in footerText, for example "40 series".
                        textView.setText(((List) categoryHolder2.element).size() + " series");
                    }
                }
                return Unit.INSTANCE;
            default:
                LiveTvStreams liveTvStreams = (LiveTvStreams) obj;
                // Read through its BindingFragment type, which is enough to reach the binding
                // field.
                BindingFragment baseFragment = this.fragment;
                // Unlike the other modes, live TV also updates the screen when the result is empty
                // or null.
                if (liveTvStreams != null && !liveTvStreams.isEmpty()) {
                    ArrayList channels = (ArrayList) CollectionsKt.toMutableList(liveTvStreams);
                    Ref.ObjectRef categoryHolder3 = this.streamsHolder;
                    categoryHolder3.element = channels;
                    TextView textView3;
                    HomeScreenBinding homeScreenBinding3 = (HomeScreenBinding) baseFragment.binding;
                    if (homeScreenBinding3 != null && (textView3 = homeScreenBinding3.titleText) != null) {
                        textView3.setText(((List) categoryHolder3.element).size() + " channels");
                    }
                    // Returns after the count update when there is no binding, so the visibility
                    // changes need a live binding.
                    if (homeScreenBinding3 == null) {
                        return Unit.INSTANCE;
                    }
                    TextView textView4 = ((HomeScreenBinding) baseFragment.binding).titleText;
                    if (textView4 != null) {
                        // A loaded list shows the title, removes the overlay and makes the top
                        // panel clickable and visible.
                        textView4.setVisibility(View.VISIBLE);
                    }
                    View view = ((HomeScreenBinding) baseFragment.binding).overlayLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    View topPanel = ((HomeScreenBinding) baseFragment.binding).topPanel;
                    if (topPanel != null) {
                        topPanel.setClickable(true);
                    }
                    View topPanel2 = ((HomeScreenBinding) baseFragment.binding).topPanel;
                    if (topPanel2 != null) {
                        topPanel2.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty or null result with no binding changes nothing.
                    if (baseFragment.binding == null) {
                        return Unit.INSTANCE;
                    }
                    TextView textView5 = ((HomeScreenBinding) baseFragment.binding).titleText;
                    if (textView5 != null) {
                        // The title is removed from layout, while the overlay is shown in its
                        // place.
                        textView5.setVisibility(View.GONE);
                    }
                    View view2 = ((HomeScreenBinding) baseFragment.binding).overlayLayout;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    View topPanel3 = ((HomeScreenBinding) baseFragment.binding).topPanel;
                    if (topPanel3 != null) {
                        // The top panel stops taking clicks and becomes INVISIBLE rather than
                        // GONE, so it keeps its space in the layout.
                        topPanel3.setClickable(false);
                    }
                    View topPanel4 = ((HomeScreenBinding) baseFragment.binding).topPanel;
                    if (topPanel4 != null) {
                        topPanel4.setVisibility(View.INVISIBLE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
