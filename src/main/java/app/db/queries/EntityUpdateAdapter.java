/*
 * Builds and binds UPDATE and DELETE statements for Room's delete-or-update adapter, with one
 * table and operation per constructor number. Room's handle runs createQuery's SQL and calls bind
 * with each entity, so every case in bind must fill exactly the placeholders of the matching case.
 * Updates set every column and then repeat the key in the WHERE placeholder; deletes bind only the
 * key.
 */
package app.db.queries;

import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.database.entities.Password;
import com.lanmelia.iptv.player.database.entities.RecentSearch;
import com.lanmelia.iptv.player.database.entities.User;

public final class EntityUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Selects the operation: 0 live_tv_category update, 1 movie_category update, 2 password
     * update, 3 recent_search delete, 4 series_category update, 5 user delete, and any other
     * value, such as 6, the user update.
     */
    public final int variant;

    public EntityUpdateAdapter(final int variant) {
        this.variant = variant;
    }

    /**
     * OR ABORT makes an update that would break a key or unique constraint fail and undo that
     * statement's changes, instead of replacing rows.
     */
    @Override
    public final String createQuery() {
        switch (variant) {
            case 1:
                return "UPDATE OR ABORT `movie_category` SET `category_id` = ?,`category_name` = ?,`parent_id` = ?,`isLocked` = ? WHERE `category_id` = ?";
            case 4:
                return "UPDATE OR ABORT `series_category` SET `category_id` = ?,`category_name` = ?,`parent_id` = ?,`isLocked` = ? WHERE `category_id` = ?";
            case 0:
                return "UPDATE OR ABORT `live_tv_category` SET `category_id` = ?,`category_name` = ?,`parent_id` = ?,`isLocked` = ? WHERE `category_id` = ?";
            case 2:
                return "UPDATE OR ABORT `password` SET `id` = ?,`password` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `recent_search` WHERE `id` = ?";
            case 5:
                return "DELETE FROM `user` WHERE `userName` = ?";
            default:
                return "UPDATE OR ABORT `user` SET `name` = ?,`userName` = ?,`password` = ?,`expDate` = ?,`hostUrl` = ?,`type` = ?,`logIn` = ? WHERE `userName` = ?";
        }
    }

    /**
     * Each update case binds the SET values first and the key last. Because both come from the
     * same entity, a row is matched by its current key, and the key is rewritten to the same
     * value.
     */
    @Override
    public final void bind(final androidx.sqlite.SQLiteStatement statement, final Object o) {
        switch (variant) {
            case 1:
                final MovieCategory movieCategory = (MovieCategory) o;
                if (movieCategory.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, movieCategory.getCategory_id());
                }
                if (movieCategory.getCategory_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, movieCategory.getCategory_name());
                }
                statement.bindLong(3, movieCategory.getParent_id());
                statement.bindLong(4, movieCategory.isLocked() ? 1L : 0L);
                // The WHERE key repeats the id bound at 1. A null id binds NULL, and category_id =
                // NULL matches no row, so nothing is updated.
                if (movieCategory.getCategory_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, movieCategory.getCategory_id());
                }
                return;
            case 4:
                final SeriesCategory seriesCategory = (SeriesCategory) o;
                if (seriesCategory.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, seriesCategory.getCategory_id());
                }
                if (seriesCategory.getCategory_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, seriesCategory.getCategory_name());
                }
                statement.bindLong(3, seriesCategory.getParent_id());
                statement.bindLong(4, seriesCategory.isLocked() ? 1L : 0L);
                // Same key rule as the movie category: placeholder 5 carries the id again for the
                // WHERE clause.
                if (seriesCategory.getCategory_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, seriesCategory.getCategory_id());
                }
                return;
            case 0:
                final LiveTvCategory liveTvCategory = (LiveTvCategory) o;
                if (liveTvCategory.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, liveTvCategory.getCategory_id());
                }
                if (liveTvCategory.getCategory_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, liveTvCategory.getCategory_name());
                }
                statement.bindLong(3, liveTvCategory.getParent_id());
                statement.bindLong(4, liveTvCategory.isLocked() ? 1L : 0L);
                // Same key rule: a live TV category with a null id updates no row.
                if (liveTvCategory.getCategory_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, liveTvCategory.getCategory_id());
                }
                return;
            case 2:
                final Password password = (Password) o;
                statement.bindLong(1, password.getId());
                if (password.getPassword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, password.getPassword());
                }
                // The same id goes into the WHERE clause, so the SET of id changes nothing about
                // which row is hit.
                statement.bindLong(3, password.getId());
                return;
            case 3:
                // Only the id is read; a search whose id is still 0 deletes a row only if one is
                // stored with id 0.
                statement.bindLong(1, ((RecentSearch) o).getId());
                return;
            case 5:
                // The delete matches on userName alone. A null userName binds NULL and matches no
                // row.
                final User user = (User) o;
                if (user.getUserName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, user.getUserName());
                }
                return;
            default:
                // The user update fills eight parameters: seven SET columns in the insert's order,
                // then userName for the WHERE clause.
                final User user2 = (User) o;
                if (user2.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, user2.getName());
                }
                if (user2.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, user2.getUserName());
                }
                if (user2.getPassword() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, user2.getPassword());
                }
                if (user2.getExpDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, user2.getExpDate());
                }
                if (user2.getHostUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, user2.getHostUrl());
                }
                if (user2.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, user2.getType());
                }
                statement.bindLong(7, user2.getLogIn() ? 1L : 0L);
                // Because SET and WHERE take userName from the same field, this statement can't
                // rename a user; it only updates the other columns of the row with that name.
                if (user2.getUserName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, user2.getUserName());
                }
        }
    }
}
