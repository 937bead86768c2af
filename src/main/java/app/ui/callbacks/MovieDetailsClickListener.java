/*
 * Handles clicks for several MovieDetailsActivity views, with the kind given at construction
 * choosing the action. Kind 0 starts a coroutine in the AppViewModel's scope that loads the
 * watched status of the current movie. Kind 1 switches the overview text between three lines and
 * no line limit. Any other value finishes the activity.
 */
package app.ui.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity;

import app.viewmodel.AppViewModel;
import app.viewmodel.LoadMovieWatchedStatus;

public final class MovieDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final MovieDetailsActivity f$0;

    public MovieDetailsClickListener(MovieDetailsActivity movieDetailsActivity, int i) {
        this.kind = i;
        this.f$0 = movieDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        MovieDetailsActivity movieDetailsActivity = this.f$0;
        switch (this.kind) {
            case 0:
                AppViewModel appViewModel = (AppViewModel) movieDetailsActivity.movieViewModelProvider.getValue();
                Movie movie = movieDetailsActivity.movie;
                // The activity's movie must already be set, because checkNotNull throws
                // NullPointerException when it is null.
                Intrinsics.checkNotNull(movie);
                // launch returns at once, and the work runs in the view model's scope rather than
                // on this click.
                BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMovieWatchedStatus(appViewModel, movie.getStream_id(), null));
                break;
            case 1:
                TextView textView = movieDetailsActivity.getBinding().tvOverview;
                Intrinsics.checkNotNullExpressionValue(textView, "tvOverview");
                TextView textView2 = movieDetailsActivity.getBinding().textViewToggle;
                Intrinsics.checkNotNullExpressionValue(textView2, "textViewToggle");
                // The label's current text decides the state. When it equals the first string
                // resource, the overview collapses to three lines and the label switches to the
                // second string. Any other label text expands the overview and sets the label back
                // to the first string.
                if (Intrinsics.areEqual(textView2.getText(), movieDetailsActivity.getString(2132017763))) {
                    textView.setMaxLines(3);
                    textView2.setText(movieDetailsActivity.getString(2132017764));
                } else {
                    // Integer.MAX_VALUE lifts the line limit, so the whole overview shows.
                    textView.setMaxLines(Integer.MAX_VALUE);
                    textView2.setText(movieDetailsActivity.getString(2132017763));
                }
                break;
            default:
                movieDetailsActivity.finish();
                break;
        }
    }
}
