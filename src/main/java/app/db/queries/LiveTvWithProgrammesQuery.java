package app.db.queries;

import app.ui.callbacks.SwitchFunction;

import collection.ProgrammeMap;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes;

import functions.UnaryFunction;

import java.util.ArrayList;

import sql.SqlDatabase;
import sql.SqlStatement;
import util.CategoryMerger;

/**
 * Runs one prepared query on the given connection. Kind 0 returns an ArrayList of
 * LiveTvWithProgrammes; any other kind returns an ArrayList of plain LiveTv rows.
 */
public final class LiveTvWithProgrammesQuery implements UnaryFunction {

    public final int kind;
    public final LiveTvDao dao;
    public final String sql;
    public final CursorCallback callback;

    public LiveTvWithProgrammesQuery(LiveTvDao dao, String sql, CursorCallback callback, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.sql = sql;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object connection) {
        // Only 0 is a distinct case; every other value falls to the default branch.
        switch (kind) {
            case 0:
                final SqlDatabase _connection = (SqlDatabase) connection;
                // Throws NullPointerException when dao is null, before any statement is prepared.
                dao.getClass();
                final SqlStatement _stmt = _connection.prepare(sql);
                try {
                    ((SwitchFunction) callback.action).invoke(_stmt);
                    // Only "added" is looked up as optional. The -1 checks in the loop turn an
                    // absent column into null, or 0 for numeric fields.
                    final int _columnIndexOfAdded = CategoryMerger.indexOfOptional(_stmt, "added");
                    final int _columnIndexOfCategoryId = CategoryMerger.indexOf(_stmt, "category_id");
                    final int _columnIndexOfCustomSid = CategoryMerger.indexOf(_stmt, "custom_sid");
                    final int _columnIndexOfDirectSource = CategoryMerger.indexOf(_stmt, "direct_source");
                    final int _columnIndexOfEpgChannelId = CategoryMerger.indexOf(_stmt, "epg_channel_id");
                    final int _columnIndexOfName = CategoryMerger.indexOf(_stmt, "name");
                    final int _columnIndexOfNum = CategoryMerger.indexOf(_stmt, "num");
                    final int _columnIndexOfStreamIcon = CategoryMerger.indexOf(_stmt, "stream_icon");
                    final int _columnIndexOfStreamId = CategoryMerger.indexOf(_stmt, "stream_id");
                    final int _columnIndexOfStreamType = CategoryMerger.indexOf(_stmt, "stream_type");
                    final int _columnIndexOfTvArchive = CategoryMerger.indexOf(_stmt, "tv_archive");
                    final int _columnIndexOfTvArchiveDuration = CategoryMerger.indexOf(_stmt, "tv_archive_duration");
                    final int _columnIndexOfM3uUrl = CategoryMerger.indexOf(_stmt, "m3uUrl");
                    final int _columnIndexOfIsFavorite = CategoryMerger.indexOf(_stmt, "isFavorite");
                    final int _columnIndexOfIsWatched = CategoryMerger.indexOf(_stmt, "isWatched");
                    final int _columnIndexOfWatchedAt = CategoryMerger.indexOf(_stmt, "watchedAt");
                    // Keyed by EPG channel id. Rows with the same id map to one entry.
                    final ProgrammeMap _map = new ProgrammeMap(0);
                    // First pass: collect the distinct EPG channel ids so their programmes can be loaded at once.
                    while (_stmt.moveToNext()) {
                        final String _tmpKey;
                        // Rows whose EPG channel id is NULL get no entry and so never receive
                        // programmes.
                        if (_stmt.isNull(_columnIndexOfEpgChannelId)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _stmt.getString(_columnIndexOfEpgChannelId);
                        }
                        if (_tmpKey != null) {
                            // The containsKey check keeps the first list for a key, so duplicate
                            // ids do not replace it. In the second pass every row with that id
                            // gets the same list instance.
                            if (!_map.containsKey(_tmpKey)) {
                                _map.put(_tmpKey, new ArrayList());
                            }
                        }
                    }
                    // Rewinds the exhausted statement. Without it the second loop would see no
                    // rows and the result would be empty.
                    _stmt.reset();
                    // Called once, after every id is in the map and before any row looks up its
                    // list.
                    dao.loadProgrammes(_connection, _map);
                    final ArrayList<LiveTvWithProgrammes> _result = new ArrayList<LiveTvWithProgrammes>();
                    while (_stmt.moveToNext()) {
                        final LiveTv _item;
                        final String _tmpAdded;
                        // A missing column and a NULL value both give null.
                        if (_columnIndexOfAdded == -1 || _stmt.isNull(_columnIndexOfAdded)) {
                            _tmpAdded = null;
                        } else {
                            _tmpAdded = _stmt.getString(_columnIndexOfAdded);
                        }
                        final String _tmpCategoryId;
                        if (_columnIndexOfCategoryId == -1 || _stmt.isNull(_columnIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _stmt.getString(_columnIndexOfCategoryId);
                        }
                        final String _tmpCustomSid;
                        if (_columnIndexOfCustomSid == -1 || _stmt.isNull(_columnIndexOfCustomSid)) {
                            _tmpCustomSid = null;
                        } else {
                            _tmpCustomSid = _stmt.getString(_columnIndexOfCustomSid);
                        }
                        final String _tmpDirectSource;
                        if (_columnIndexOfDirectSource == -1 || _stmt.isNull(_columnIndexOfDirectSource)) {
                            _tmpDirectSource = null;
                        } else {
                            _tmpDirectSource = _stmt.getString(_columnIndexOfDirectSource);
                        }
                        final String _tmpEpgChannelId;
                        if (_columnIndexOfEpgChannelId == -1 || _stmt.isNull(_columnIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _stmt.getString(_columnIndexOfEpgChannelId);
                        }
                        final String _tmpName;
                        if (_columnIndexOfName == -1 || _stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _stmt.getString(_columnIndexOfName);
                        }
                        // Integer columns are read as long and narrowed with an (int) cast, which
                        // keeps the low 32 bits: 4294967297 becomes 1. A missing column gives 0.
                        final int _tmpNum;
                        if (_columnIndexOfNum == -1) {
                            _tmpNum = 0;
                        } else {
                            _tmpNum = (int) (_stmt.getLong(_columnIndexOfNum));
                        }
                        final String _tmpStreamIcon;
                        if (_columnIndexOfStreamIcon == -1 || _stmt.isNull(_columnIndexOfStreamIcon)) {
                            _tmpStreamIcon = null;
                        } else {
                            _tmpStreamIcon = _stmt.getString(_columnIndexOfStreamIcon);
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
                            _tmpStreamType = _stmt.getString(_columnIndexOfStreamType);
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
                            _tmpM3uUrl = _stmt.getString(_columnIndexOfM3uUrl);
                        }
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        if (_columnIndexOfIsFavorite == -1) {
                            _tmp = 0;
                        } else {
                            _tmp = (int) (_stmt.getLong(_columnIndexOfIsFavorite));
                        }
                        // Any nonzero value is true, so 2 is read as favorite just like 1.
                        _tmpIsFavorite = _tmp != 0;
                        final boolean _tmpIsWatched;
                        final int _tmp_1;
                        if (_columnIndexOfIsWatched == -1) {
                            _tmp_1 = 0;
                        } else {
                            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsWatched));
                        }
                        _tmpIsWatched = _tmp_1 != 0;
                        // Boxed Long, so a missing column or NULL stays null rather than 0.
                        final Long _tmpWatchedAt;
                        if (_columnIndexOfWatchedAt == -1 || _stmt.isNull(_columnIndexOfWatchedAt)) {
                            _tmpWatchedAt = null;
                        } else {
                            _tmpWatchedAt = _stmt.getLong(_columnIndexOfWatchedAt);
                        }
                        _item = new LiveTv(_tmpAdded, _tmpCategoryId, _tmpCustomSid, _tmpDirectSource, _tmpEpgChannelId, _tmpName, _tmpNum, _tmpStreamIcon, _tmpStreamId, _tmpStreamType, _tmpTvArchive, _tmpTvArchiveDuration, _tmpM3uUrl, _tmpIsFavorite, _tmpIsWatched, _tmpWatchedAt);
                        final String _tmpKey_1;
                        // The key is read again from the current row. For a non-null key the map
                        // entry exists because the first pass walked the same rows.
                        if (_stmt.isNull(_columnIndexOfEpgChannelId)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _stmt.getString(_columnIndexOfEpgChannelId);
                        }
                        final ArrayList _tmpProgrammesCollection;
                        if (_tmpKey_1 != null) {
                            _tmpProgrammesCollection = (ArrayList) _map.get(_tmpKey_1);
                        } else {
                            // A null key gets its own fresh empty list. It is never shared and is
                            // not in the map.
                            _tmpProgrammesCollection = new ArrayList();
                        }
                        _result.add(new LiveTvWithProgrammes(_item, _tmpProgrammesCollection));
                    }
                    return _result;
                } finally {
                    // Closes the statement on both the normal return and on any exception.
                    _stmt.close();
                }
            // A single pass with no programme loading. Each row is mapped by LiveTvDao.readLiveTv.
            default:
                final SqlDatabase connection2 = (SqlDatabase) connection;
                dao.getClass();
                final SqlStatement stmt2 = connection2.prepare(sql);
                try {
                    ((SwitchFunction) callback.action).invoke(stmt2);
                    final ArrayList<LiveTv> result2 = new ArrayList<LiveTv>();
                    while (stmt2.moveToNext()) {
                        result2.add(LiveTvDao.readLiveTv(stmt2));
                    }
                    return result2;
                } finally {
                    stmt2.close();
                }
        }
    }
}
