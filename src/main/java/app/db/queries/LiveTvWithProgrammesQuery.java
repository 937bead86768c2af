/*
 * Runs a raw live-TV query on a given SQLite connection and maps its rows in one of two shapes,
 * chosen by kind. With kind 0 it reads the result twice. The first pass gathers the distinct
 * epg_channel_id values into a map of empty lists, and the map is handed to dao.loadProgrammes.
 * The second pass builds a LiveTv per row and pairs it with the list found under its channel id.
 * Any other kind maps each row through ProgrammeDao.readLiveTv and returns plain LiveTv objects;
 * both branches bind arguments through the callback before stepping and close the statement
 * afterwards, also on error.
 */
package app.db.queries;

import androidx.room.RoomRawQuery;

import androidx.collection.ArrayMap;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import dao.ProgrammeDao;

/**
 * Implemented as a Function1 so it can be passed wherever a block taking the connection is
 * expected; invoke casts its argument to SQLiteConnection, so any other argument throws
 * ClassCastException.
 */
public final class LiveTvWithProgrammesQuery implements Function1 {

    /**
     * Branch selector: 0 yields LiveTvWithProgrammes results, and every other value yields plain
     * LiveTv results.
     */
    public final int kind;
    /**
     * Supplies the programme loading step for kind 0 and must be non-null, since invoke calls
     * getClass on it before anything else.
     */
    public final ProgrammeDao dao;
    public final String sql;
    /**
     * Carries the binding function that puts the query's arguments on the prepared statement.
     */
    public final RoomRawQuery callback;

    public LiveTvWithProgrammesQuery(ProgrammeDao dao, String sql, RoomRawQuery callback, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.sql = sql;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (kind) {
            case 0:
                final SQLiteConnection _connection = (SQLiteConnection) connection;
                // Throws NullPointerException here when dao is null, before any statement is
                // prepared, so no statement is left open.
                dao.getClass();
                final SQLiteStatement _stmt = _connection.prepare(sql);
                try {
                    // Arguments must be bound before the first step, and the same bindings serve
                    // both passes below.
                    callback.getBindingFunction().invoke(_stmt);
                    // Only added is looked up leniently and yields -1 when the result lacks it,
                    // leaving that field null; the other lookups throw IllegalArgumentException
                    // for a missing column, so their -1 checks below never fire.
                    final int _columnIndexOfAdded = SQLiteStatementUtil.getColumnIndex(_stmt, "added");
                    final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
                    final int _columnIndexOfCustomSid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "custom_sid");
                    final int _columnIndexOfDirectSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "direct_source");
                    final int _columnIndexOfEpgChannelId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "epg_channel_id");
                    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                    final int _columnIndexOfNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "num");
                    final int _columnIndexOfStreamIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream_icon");
                    final int _columnIndexOfStreamId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream_id");
                    final int _columnIndexOfStreamType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stream_type");
                    final int _columnIndexOfTvArchive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tv_archive");
                    final int _columnIndexOfTvArchiveDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tv_archive_duration");
                    final int _columnIndexOfM3uUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3uUrl");
                    final int _columnIndexOfIsFavorite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isFavorite");
                    final int _columnIndexOfIsWatched = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isWatched");
                    final int _columnIndexOfWatchedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watchedAt");
                    // Keys are channel ids, and each value is the list that dao.loadProgrammes
                    // fills and that rows with that id later share.
                    final ArrayMap _map = new ArrayMap(0);
                    // First pass: collect the distinct EPG channel ids so their programmes can be loaded at once.
                    while (_stmt.step()) {
                        final String _tmpKey;
                        if (_stmt.isNull(_columnIndexOfEpgChannelId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _stmt.getText(_columnIndexOfEpgChannelId);
                        }
                        // Rows without a channel id add no key, and a repeated id keeps its first
                        // list, so the map holds one entry per distinct id; for ids A, A, null, B
                        // it ends with keys A and B.
                        if (_tmpKey != null) {
                            if (!_map.containsKey(_tmpKey)) {
                                _map.put(_tmpKey, new ArrayList());
                            }
                        }
                    }
                    // Rewinds to the first row so the second loop walks the same rows again;
                    // without it step would return false at once and the result would be empty.
                    _stmt.reset();
                    // Must run between the passes, because by now the map holds every key and the
                    // second pass reads the lists this call leaves behind.
                    dao.loadProgrammes(_connection, _map);
                    final ArrayList<LiveTvWithProgrammes> _result = new ArrayList<LiveTvWithProgrammes>();
                    while (_stmt.step()) {
                        final LiveTv _item;
                        final String _tmpAdded;
                        // Text columns come back as null both when the column is absent from the
                        // result and when the row holds NULL.
                        if (_columnIndexOfAdded == -1 || _stmt.isNull(_columnIndexOfAdded)) {
                            _tmpAdded = null;
                        } else {
                            _tmpAdded = _stmt.getText(_columnIndexOfAdded);
                        }
                        final String _tmpCategoryId;
                        if (_columnIndexOfCategoryId == -1 || _stmt.isNull(_columnIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId);
                        }
                        final String _tmpCustomSid;
                        if (_columnIndexOfCustomSid == -1 || _stmt.isNull(_columnIndexOfCustomSid)) {
                            _tmpCustomSid = null;
                        } else {
                            _tmpCustomSid = _stmt.getText(_columnIndexOfCustomSid);
                        }
                        final String _tmpDirectSource;
                        if (_columnIndexOfDirectSource == -1 || _stmt.isNull(_columnIndexOfDirectSource)) {
                            _tmpDirectSource = null;
                        } else {
                            _tmpDirectSource = _stmt.getText(_columnIndexOfDirectSource);
                        }
                        final String _tmpEpgChannelId;
                        if (_columnIndexOfEpgChannelId == -1 || _stmt.isNull(_columnIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId);
                        }
                        final String _tmpName;
                        if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName);
                        }
                        final int _tmpNum;
                        // Integer columns have no null check and are narrowed from long to int, so
                        // a stored 4294967297 becomes 1.
                        if (_columnIndexOfNum == -1) {
                            _tmpNum = 0;
                        } else {
                            _tmpNum = (int) (_stmt.getLong(_columnIndexOfNum));
                        }
                        final String _tmpStreamIcon;
                        if (_columnIndexOfStreamIcon == -1 || _stmt.isNull(_columnIndexOfStreamIcon)) {
                            _tmpStreamIcon = null;
                        } else {
                            _tmpStreamIcon = _stmt.getText(_columnIndexOfStreamIcon);
                        }
                        final int _tmpStreamId;
                        if (_columnIndexOfStreamId == -1) {
                            _tmpStreamId = 0;
                        } else {
                            _tmpStreamId = (int) (_stmt.getLong(_columnIndexOfStreamId));
                        }
                        final String _tmpStreamType;
                        if (_columnIndexOfStreamType == -1 || _stmt.isNull(_columnIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _stmt.getText(_columnIndexOfStreamType);
                        }
                        final int _tmpTvArchive;
                        if (_columnIndexOfTvArchive == -1) {
                            _tmpTvArchive = 0;
                        } else {
                            _tmpTvArchive = (int) (_stmt.getLong(_columnIndexOfTvArchive));
                        }
                        final int _tmpTvArchiveDuration;
                        if (_columnIndexOfTvArchiveDuration == -1) {
                            _tmpTvArchiveDuration = 0;
                        } else {
                            _tmpTvArchiveDuration = (int) (_stmt.getLong(_columnIndexOfTvArchiveDuration));
                        }
                        final String _tmpM3uUrl;
                        if (_columnIndexOfM3uUrl == -1 || _stmt.isNull(_columnIndexOfM3uUrl)) {
                            _tmpM3uUrl = null;
                        } else {
                            _tmpM3uUrl = _stmt.getText(_columnIndexOfM3uUrl);
                        }
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        if (_columnIndexOfIsFavorite == -1) {
                            _tmp = 0;
                        } else {
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
                        }
                        // Any nonzero value counts as true, so 2 and 1 both mark a favorite; a
                        // missing column gives false.
                        _tmpIsFavorite = _tmp != 0;
                        final boolean _tmpIsWatched;
                        final int _tmp_1;
                        if (_columnIndexOfIsWatched == -1) {
                            _tmp_1 = 0;
                        } else {
                            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsWatched));
                        }
                        _tmpIsWatched = _tmp_1 != 0;
                        final Long _tmpWatchedAt;
                        if (_columnIndexOfWatchedAt == -1 || _stmt.isNull(_columnIndexOfWatchedAt)) {
                            _tmpWatchedAt = null;
                        } else {
                            // watchedAt keeps the full long value and stays null for NULL, unlike
                            // the int columns.
                            _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt);
                        }
                        _item = new LiveTv(_tmpAdded, _tmpCategoryId, _tmpCustomSid, _tmpDirectSource, _tmpEpgChannelId, _tmpName, _tmpNum, _tmpStreamIcon, _tmpStreamId, _tmpStreamType, _tmpTvArchive, _tmpTvArchiveDuration, _tmpM3uUrl, _tmpIsFavorite, _tmpIsWatched, _tmpWatchedAt);
                        final String _tmpKey_1;
                        // The channel id is read again from the row rather than taken from the
                        // built item, following the same key rule as the first pass.
                        if (_stmt.isNull(_columnIndexOfEpgChannelId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _stmt.getText(_columnIndexOfEpgChannelId);
                        }
                        final ArrayList _tmpProgrammesCollection;
                        // Rows that share a channel id receive the same list object from the map,
                        // so changing one row's programmes changes them for the others.
                        if (_tmpKey_1 != null) {
                            _tmpProgrammesCollection = (ArrayList) _map.get(_tmpKey_1);
                        } else {
                            // A row without a channel id gets its own new empty list rather than a
                            // shared one.
                            _tmpProgrammesCollection = new ArrayList();
                        }
                        _result.add(new LiveTvWithProgrammes(_item, _tmpProgrammesCollection));
                    }
                    return _result;
                } finally {
                    // Runs after both passes and also when binding, a column lookup or
                    // loadProgrammes throws.
                    _stmt.close();
                }
            // Every kind other than 0 lands here, including negative values.
            default:
                final SQLiteConnection connection2 = (SQLiteConnection) connection;
                dao.getClass();
                final SQLiteStatement stmt2 = connection2.prepare(sql);
                try {
                    callback.getBindingFunction().invoke(stmt2);
                    final ArrayList<LiveTv> result2 = new ArrayList<LiveTv>();
                    while (stmt2.step()) {
                        // Each row is mapped by ProgrammeDao.readLiveTv; no programmes are loaded
                        // on this path, so a single pass suffices and no reset is made.
                        result2.add(ProgrammeDao.readLiveTv(stmt2));
                    }
                    return result2;
                } finally {
                    // Closed even if binding or row mapping throws.
                    stmt2.close();
                }
        }
    }
}
