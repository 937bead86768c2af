/*
 * Bundles many small one-argument functions into one class, picked by the kind given at
 * construction. invoke casts its argument to whatever that kind expects. Some kinds discard a
 * Boolean or List and return Unit. Others trim text from a regex MatchResult, read the refresh
 * state of paging load states, read a name or lock flag from a category, or step a SQLite
 * statement. An argument of the wrong type for the kind throws ClassCastException.
 */
package app.dispatch;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.SeriesCategory;

import android.util.Log;

import androidx.paging.CombinedLoadStates;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements Function1 {
    /**
     * Fixed per instance; values outside 0 to 28 take the default branch.
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0, 12, 13, 15 and 17 use their argument only for the cast and return Unit.
            case 0:
                Boolean completed = (Boolean) obj;
                return unit;
            // Kinds 1, 3, 5, 7, 9, 10 and 11 return the whole match trimmed; group 0 always
            // exists, so these never fail on the index.
            case 1:
                MatchResult match = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match, "matchResult");
                return StringsKt.trim((CharSequence) match.getGroupValues().get(0)).toString();
            // Kinds 2 and 8 return group 1 trimmed; a group that took no part in the match gives
            // an empty string.
            case 2:
                MatchResult match2 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match2, "matchResult");
                return StringsKt.trim((CharSequence) match2.getGroupValues().get(1)).toString();
            case 3:
                MatchResult match3 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match3, "matchResult");
                return StringsKt.trim((CharSequence) match3.getGroupValues().get(0)).toString();
            case 4:
                MatchResult match4 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match4, "matchResult");
                // A group 1 of " 5 " yields "Episode 5".
                return "Episode ".concat(StringsKt.trim((CharSequence) match4.getGroupValues().get(1)).toString());
            case 5:
                MatchResult matchResult = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                return StringsKt.trim((CharSequence) matchResult.getGroupValues().get(0)).toString();
            case 6:
                MatchResult matchResult2 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult2, "matchResult");
                // Joins groups 1 and 2 with one space, so "S01 " and " E03" become "S01 E03".
                return StringsKt.trim((CharSequence) matchResult2.getGroupValues().get(1)).toString() + " " + StringsKt.trim((CharSequence) matchResult2.getGroupValues().get(2)).toString();
            case 7:
                MatchResult matchResult3 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult3, "matchResult");
                return StringsKt.trim((CharSequence) matchResult3.getGroupValues().get(0)).toString();
            case 8:
                MatchResult matchResult4 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult4, "matchResult");
                return StringsKt.trim((CharSequence) matchResult4.getGroupValues().get(1)).toString();
            case 9:
                MatchResult matchResult5 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult5, "matchResult");
                return StringsKt.trim((CharSequence) matchResult5.getGroupValues().get(0)).toString();
            case 10:
                MatchResult matchResult6 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult6, "matchResult");
                return StringsKt.trim((CharSequence) matchResult6.getGroupValues().get(0)).toString();
            case 11:
                MatchResult matchResult7 = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult7, "matchResult");
                return StringsKt.trim((CharSequence) matchResult7.getGroupValues().get(0)).toString();
            case 12:
                List list = (List) obj;
                return unit;
            case 13:
                Boolean result = (Boolean) obj;
                return unit;
            case 14:
                // Kinds 14, 16, 18 and 19 return only the refresh LoadState, dropping the append
                // and prepend states.
                return ((CombinedLoadStates) obj).getRefresh();
            case 15:
                Boolean result2 = (Boolean) obj;
                return unit;
            case 16:
                return ((CombinedLoadStates) obj).getRefresh();
            case 17:
                Boolean result3 = (Boolean) obj;
                return unit;
            case 18:
                return ((CombinedLoadStates) obj).getRefresh();
            case 19:
                return ((CombinedLoadStates) obj).getRefresh();
            case 20:
                Boolean ok = (Boolean) obj;
                // Logs only on true; the result is Unit either way.
                if (ok.booleanValue()) {
                    Log.d("SplashActivity", "Remote configs fetched (UI can react)");
                }
                return unit;
            case 21:
                LiveTvCategory liveCategory = (LiveTvCategory) obj;
                Intrinsics.checkNotNullParameter(liveCategory, "it");
                // Kinds 21, 23 and 25 return the category name, and 22, 24 and 26 return its lock
                // flag.
                return liveCategory.getCategory_name();
            case 22:
                LiveTvCategory liveCategory2 = (LiveTvCategory) obj;
                Intrinsics.checkNotNullParameter(liveCategory2, "it");
                return liveCategory2.isLocked();
            case 23:
                MovieCategory movieCategory = (MovieCategory) obj;
                Intrinsics.checkNotNullParameter(movieCategory, "it");
                return movieCategory.getCategory_name();
            case 24:
                MovieCategory movieCategory2 = (MovieCategory) obj;
                Intrinsics.checkNotNullParameter(movieCategory2, "it");
                return movieCategory2.isLocked();
            case 25:
                SeriesCategory seriesCategory = (SeriesCategory) obj;
                Intrinsics.checkNotNullParameter(seriesCategory, "it");
                return seriesCategory.getCategory_name();
            case 26:
                SeriesCategory seriesCategory2 = (SeriesCategory) obj;
                Intrinsics.checkNotNullParameter(seriesCategory2, "it");
                return seriesCategory2.isLocked();
            case 27:
                SQLiteStatement stepStatement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(stepStatement, "it");
                // Advances one row; the result says whether a row was produced.
                return Boolean.valueOf(stepStatement.step());
            case 28:
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                List intList = CollectionsKt.createListBuilder();
                // Collects column 0 of each remaining row; the int cast keeps the low 32 bits, so
                // 4294967297 becomes 1.
                while (statement.step()) {
                    intList.add((int) statement.getLong(0));
                }
                return CollectionsKt.build(intList);
            default:
                // Any unlisted kind reports whether the argument is null, boxed as a Boolean.
                return obj == null;
        }
    }
}
