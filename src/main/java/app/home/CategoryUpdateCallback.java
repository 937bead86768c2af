/*
 * Receives one value through invoke and, according to kind, casts it to a movie, series or live TV
 * category list or to an EPG Tv object. It then writes a non-empty result into the shared
 * Ref.ObjectRef holder given to the constructor. Any code holding that same holder sees the new
 * element, and on null or empty input the previous element is kept.
 */
package app.home;

import com.lanmelia.iptv.player.data.LiveTvCategories;
import com.lanmelia.iptv.player.data.MoviesCategories;
import com.lanmelia.iptv.player.data.SeriesCategories;
import com.lanmelia.iptv.player.data.epg.Programme;
import com.lanmelia.iptv.player.data.epg.Tv;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

// Stores a received non-empty list in the target; null or empty values leave it unchanged.
public final class CategoryUpdateCallback implements Function1 {
    /**
     * Selects the branch: 0 movies, 1 series, 2 live TV, and any other value treats the argument
     * as a Tv.
     */
    public final int kind;
    public final Ref.ObjectRef target;

    public CategoryUpdateCallback(Ref.ObjectRef target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // The cast fails with ClassCastException if kind does not match the argument's
                // type; a null argument passes the cast and is then ignored.
                ArrayList movieCategories = (MoviesCategories) p0;
                if (movieCategories != null && !movieCategories.isEmpty()) {
                    target.element = movieCategories;
                }
                return Unit.INSTANCE;
            case 1:
                ArrayList seriesCategories = (SeriesCategories) p0;
                if (seriesCategories != null && !seriesCategories.isEmpty()) {
                    target.element = seriesCategories;
                }
                return Unit.INSTANCE;
            case 2:
                ArrayList liveTvCategories = (LiveTvCategories) p0;
                if (liveTvCategories != null && !liveTvCategories.isEmpty()) {
                    target.element = liveTvCategories;
                }
                return Unit.INSTANCE;
            default:
                Tv tv = (Tv) p0;
                if (tv != null) {
                    List<Programme> epgProgrammes = tv.getProgrammes();
                    if (epgProgrammes != null && !epgProgrammes.isEmpty()) {
                        // The programmes are copied into a new mutable list, so the holder does
                        // not share the list returned by the Tv.
                        List programmeList = CollectionsKt.toMutableList(epgProgrammes);
                        target.element = programmeList;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
