/*
 * Loads every live TV category row whose category is not locked, together with its channel list,
 * from a SQLiteConnection and returns them as a list of LiveTvCategoryWithLiveTvs. The instance is
 * a Function1 that takes the connection as its argument. variant picks the query and its ordering,
 * and database supplies the converter that parses each row's category and liveTv text. Each branch
 * prepares its own statement and closes it before returning or throwing.
 */
package app.db.queries;

import app.dispatch.PrefsHelper;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LiveTvCategoryLoader implements kotlin.jvm.functions.Function1 {
    /**
     * 0 orders by rowid, 1 orders by trimmed category name ascending, and any other value orders
     * by trimmed category name descending.
     */
    public final int variant;
    /**
     * Only its converters field is read, and that field must hold a PrefsHelper.
     */
    public final dao.LiveTvCategoryWithTvsDao database;

    public LiveTvCategoryLoader(dao.LiveTvCategoryWithTvsDao tvOverlayController, int i5) {
        this.variant = i5;
        this.database = tvOverlayController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i5 = this.variant;
        dao.LiveTvCategoryWithTvsDao tvOverlayController = this.database;
        switch (i5) {
            case 0: {
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                // The cast throws ClassCastException if converters holds any other type.
                PrefsHelper prefsHelper = (PrefsHelper) tvOverlayController.converters;
                // Locked categories are dropped through the subquery on live_tv_category.
                SQLiteStatement prepare = sQLiteConnection.prepare("\n    SELECT * FROM live_tv_category_with_tvs \n    WHERE category_id IN (\n        SELECT category_id FROM live_tv_category WHERE isLocked = 0\n    )\n    ORDER BY rowid\n");
                try {
                    // SELECT * leaves column positions to the table, so each column is found by
                    // name, and a missing column throws before any row is read.
                    int columnIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "category_id");
                    int columnIndex2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "category");
                    int columnIndex3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "liveTv");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        // Null columns are passed on as null rather than skipped.
                        String categoryId = prepare.isNull(columnIndex) ? null : prepare.getText(columnIndex);
                        String categoryJson = prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2);
                        // This call can only throw a NullPointerException when converters was
                        // null, because both parse methods are static.
                        prefsHelper.getClass();
                        LiveTvCategory category = PrefsHelper.parseLiveTvCategory(categoryJson);
                        List liveTvs = PrefsHelper.parseLiveTvList(prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3));
                        arrayList.add(new LiveTvCategoryWithLiveTvs(categoryId, category, liveTvs));
                    }
                    return arrayList;
                } finally {
                    // Runs after the result list is built and also when parsing throws, so the
                    // statement is closed either way.
                    prepare.close();
                }
            }
            case 1: {
                SQLiteConnection sQLiteConnection2 = (SQLiteConnection) obj;
                PrefsHelper prefsHelper2 = (PrefsHelper) tvOverlayController.converters;
                // The explicit column list fixes positions 0 to 2, so no lookup by name is needed,
                // and the inner join drops rows that have no matching category.
                SQLiteStatement prepare2 = sQLiteConnection2.prepare("\n        SELECT l.category_id, l.category, l.liveTv \n        FROM live_tv_category_with_tvs l\n        INNER JOIN live_tv_category c ON l.category_id = c.category_id\n        WHERE c.isLocked = 0\n        ORDER BY TRIM(c.category_name) ASC \n    ");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare2.step()) {
                        String categoryId = prepare2.isNull(0) ? null : prepare2.getText(0);
                        String categoryJson = prepare2.isNull(1) ? null : prepare2.getText(1);
                        prefsHelper2.getClass();
                        LiveTvCategory category = PrefsHelper.parseLiveTvCategory(categoryJson);
                        List liveTvs = PrefsHelper.parseLiveTvList(prepare2.isNull(2) ? null : prepare2.getText(2));
                        arrayList2.add(new LiveTvCategoryWithLiveTvs(categoryId, category, liveTvs));
                    }
                    return arrayList2;
                } finally {
                    prepare2.close();
                }
            }
            // Every variant other than 0 and 1 lands here.
            default: {
                SQLiteConnection sQLiteConnection3 = (SQLiteConnection) obj;
                PrefsHelper prefsHelper3 = (PrefsHelper) tvOverlayController.converters;
                // Same as variant 1 but descending, and TRIM keeps leading or trailing spaces in
                // names from affecting the order.
                SQLiteStatement prepare3 = sQLiteConnection3.prepare("\n        SELECT l.category_id, l.category, l.liveTv \n        FROM live_tv_category_with_tvs l\n        INNER JOIN live_tv_category c ON l.category_id = c.category_id\n        WHERE c.isLocked = 0\n        ORDER BY TRIM(c.category_name) DESC \n    ");
                try {
                    ArrayList arrayList3 = new ArrayList();
                    while (prepare3.step()) {
                        String categoryId = prepare3.isNull(0) ? null : prepare3.getText(0);
                        String categoryJson = prepare3.isNull(1) ? null : prepare3.getText(1);
                        prefsHelper3.getClass();
                        LiveTvCategory category = PrefsHelper.parseLiveTvCategory(categoryJson);
                        List liveTvs = PrefsHelper.parseLiveTvList(prepare3.isNull(2) ? null : prepare3.getText(2));
                        arrayList3.add(new LiveTvCategoryWithLiveTvs(categoryId, category, liveTvs));
                    }
                    return arrayList3;
                } finally {
                    prepare3.close();
                }
            }
        }
    }
}
