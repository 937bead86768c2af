package app.dispatch;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.SeriesCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements Function1 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Boolean completed = (Boolean) obj;
                return unit;
            case 1:
                ua.g_2 match = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(match, "matchResult");
                return ua.i_2.u0((String) match.a().get(0)).toString();
            case 2:
                ua.g_2 match2 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(match2, "matchResult");
                return ua.i_2.u0((String) match2.a().get(1)).toString();
            case 3:
                ua.g_2 match3 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(match3, "matchResult");
                return ua.i_2.u0((String) match3.a().get(0)).toString();
            case 4:
                ua.g_2 match4 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(match4, "matchResult");
                return "Episode ".concat(ua.i_2.u0((String) match4.a().get(1)).toString());
            case 5:
                ua.g_2 matchResult = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                return ua.i_2.u0((String) matchResult.a().get(0)).toString();
            case 6:
                ua.g_2 matchResult2 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(matchResult2, "matchResult");
                return ua.i_2.u0((String) matchResult2.a().get(1)).toString() + " " + ua.i_2.u0((String) matchResult2.a().get(2)).toString();
            case 7:
                ua.g_2 matchResult3 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(matchResult3, "matchResult");
                return ua.i_2.u0((String) matchResult3.a().get(0)).toString();
            case 8:
                ua.g_2 matchResult4 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(matchResult4, "matchResult");
                return ua.i_2.u0((String) matchResult4.a().get(1)).toString();
            case 9:
                ua.g_2 matchResult5 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(matchResult5, "matchResult");
                return ua.i_2.u0((String) matchResult5.a().get(0)).toString();
            case 10:
                ua.g_2 matchResult6 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(matchResult6, "matchResult");
                return ua.i_2.u0((String) matchResult6.a().get(0)).toString();
            case 11:
                ua.g_2 matchResult7 = (ua.g_2) obj;
                Intrinsics.checkNotNullParameter(matchResult7, "matchResult");
                return ua.i_2.u0((String) matchResult7.a().get(0)).toString();
            case 12:
                List list = (List) obj;
                return unit;
            case 13:
                Boolean result = (Boolean) obj;
                return unit;
            case 14:
                return ((T1.y_2) obj).a;
            case 15:
                Boolean result2 = (Boolean) obj;
                return unit;
            case 16:
                return ((T1.y_2) obj).a;
            case 17:
                Boolean result3 = (Boolean) obj;
                return unit;
            case 18:
                return ((T1.y_2) obj).a;
            case 19:
                return ((T1.y_2) obj).a;
            case 20:
                Boolean ok = (Boolean) obj;
                if (ok.booleanValue()) {
                    N4.a_2.g("SplashActivity", "Remote configs fetched (UI can react)");
                }
                return unit;
            case 21:
                LiveTvCategory liveCategory = (LiveTvCategory) obj;
                Intrinsics.checkNotNullParameter(liveCategory, "it");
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
                m2.c_2 stepStatement = (m2.c_2) obj;
                Intrinsics.checkNotNullParameter(stepStatement, "it");
                return Boolean.valueOf(stepStatement.J());
            case 28:
                m2.c_2 statement = (m2.c_2) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Z9.i_2 intList = new Z9.i_2();
                while (statement.J()) {
                    intList.add((int) statement.o(0));
                }
                return N4.a_2.c(intList);
            default:
                return obj == null;
        }
    }
}
