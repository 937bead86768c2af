/*
 * Holds two untyped slots, primary and secondary, and implements many unrelated interfaces on top
 * of them, so one class serves as a preferences store, AppSet client pair, program stream
 * timestamp seeker, playlist parser wrapper, purchase-query chain, view binding, bitmap encoder
 * and Room query entry point. Each method casts the slots to the types it needs, so an instance
 * only works for the methods matching what its constructor stored; calling any other method fails
 * with a ClassCastException or NullPointerException. The static readLiveTv and the loadProgrammes
 * method read from a SQLiteStatement or SQLiteConnection and do not touch the slots.
 */
package app.db.queries;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.ads.AdFailureCallback;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdFuture;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdRuntime;
import com.google.android.gms.internal.ads.B2_2;
import com.google.android.gms.internal.ads.C2_2;
import com.google.android.gms.internal.ads.D2_2;
import com.google.android.gms.internal.ads.ExoUtil;
import com.google.android.gms.internal.ads.ExtractorInput;
import com.google.android.gms.internal.ads.Fb;
import com.google.android.gms.internal.ads.Kq;
import com.google.android.gms.internal.ads.Nn;
import com.google.android.gms.internal.ads.Os;
import com.google.android.gms.internal.ads.ParsableBitArray;
import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.PsBinarySearchSeeker;
import com.google.android.gms.internal.ads.Rv;
import com.google.android.gms.internal.ads.TimestampAdjuster;
import com.google.android.gms.internal.ads.TimestampSearchResult;
import com.google.android.gms.internal.ads.TimestampSeeker;
import com.google.android.gms.internal.ads.Tk;
import com.google.android.gms.internal.ads.TrackIdGenerator;
import com.google.android.gms.internal.ads.Uj;
import com.google.android.gms.internal.ads.VH;
import com.google.android.gms.internal.ads.VI;
import com.google.android.gms.internal.ads.Wf;
import com.google.android.gms.internal.ads.Y6_2;
import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.bF;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.dF;
import com.google.android.gms.internal.ads.fD;
import com.google.android.gms.internal.ads.hs;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.kp;
import com.google.android.gms.internal.ads.lG;
import com.google.android.gms.internal.ads.mG;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.xa_2;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.appset.AppSetFallback;
import com.google.android.gms.internal.appset.AppSetServiceClient;
import com.google.android.gms.internal.appset.LocalAppSetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.epg.Programme;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.offline.FilteringManifestParser;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import billing.AdManager;
import billing.QueryCallback;
import contract.BindingContract;
import dao.ProgrammeDao;
import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class AppDataHub implements TimestampSeeker, HlsPlaylistParserFactory, AppSetIdClient, B2_2, AdFailureCallback, oy, cy, pl, com.google.android.gms.internal.measurement.C_2, ResourceEncoder, QueryCallback, BindingContract {
    public static AppDataHub instance;
    /**
     * Set by every constructor except the no-argument one; its runtime type decides which methods
     * can be called on this instance.
     */
    public Object primary;
    /**
     * Second slot, read alongside primary; the single-argument and no-argument constructors leave
     * it null.
     */
    public Object secondary;

    /** As the languages screen's empty state (AppDataHub(shimmer, shimmer)): its shimmer view. */
    public final Object getShimmerView() {
        return this.primary;
    }

    /**
     * The mode code picks what the slots hold: 12 sets up the preferences store used by putValue
     * and removeValue, and any other value sets up the two AppSet clients used by getAppSetIdInfo.
     */
    public AppDataHub(Context context, int i) {
        switch (i) {
            case 12:
                this.primary = context.getPackageName();
                // Mode 0 is Context.MODE_PRIVATE; the package name kept in primary is only used in
                // the IOException messages of putValue and removeValue.
                this.secondary = context.getSharedPreferences("paid_storage_sp", 0);
                return;
            default:
                GoogleApiAvailabilityLight defaultOptions = GoogleApiAvailabilityLight.getInstance();
                this.primary = new AppSetServiceClient(context, defaultOptions);
                LocalAppSetClient sharedInstance;
                // Locking on the class makes concurrent constructors create at most one
                // LocalAppSetClient, and it is built from the application context so the shared
                // instance does not hold on to the shorter-lived context passed in.
                synchronized (LocalAppSetClient.class) {
                    if (LocalAppSetClient.F == null) {
                        LocalAppSetClient.F = new LocalAppSetClient(context.getApplicationContext());
                    }
                    sharedInstance = LocalAppSetClient.F;
                }
                this.secondary = sharedInstance;
                return;
        }
    }

    public AppDataHub(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The boolean is ignored and the arguments are stored in swapped order, first into secondary
     * and second into primary, unlike the two-argument constructor.
     */
    public AppDataHub(Object obj, Object obj2, boolean z) {
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Builds two factory chains from fields of component plus the context and str; the same
     * wfFactory, b and b2 objects are passed into both, so the results stored in primary and
     * secondary share those parts.
     */
    public AppDataHub(of component, Context context, String str) {
        dF contextFactory = dF.a(context);
        bF b0Factory = component.B0;
        hs hsVar = new hs(contextFactory, b0Factory, component.C0);
        bF b = bF.b(new br(b0Factory, 7));
        bF b2 = bF.b(fD.M);
        bF wfFactory = bF.b(new Wf(contextFactory, component.c, component.A, hsVar, b, b2, 10));
        this.primary = bF.b(new Kq(wfFactory, b, b2, 12));
        dF nameFactory = dF.b(str);
        this.secondary = bF.b(new Tk(nameFactory, wfFactory, contextFactory, b, b2, component.j, component.C, component.x, 7));
    }

    /**
     * Leaves secondary null, so only methods that read nothing but primary, such as getRoot and
     * getShimmerView, can be used on such an instance.
     */
    public AppDataHub(Object obj) {
        this.primary = obj;
    }

    /**
     * Maps the row the statement is currently on into a LiveTv, looking columns up by name so any
     * column set works; the caller must already have stepped the statement. A missing column
     * (index -1) gives null for text and watchedAt, 0 for numbers and false for flags.
     */
    public static LiveTv readLiveTv(SQLiteStatement statement) {
        int addedIndex = SQLiteStatementUtil.getColumnIndex(statement, "added");
        int categoryIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "category_id");
        int customSidIndex = SQLiteStatementUtil.getColumnIndex(statement, "custom_sid");
        int directSourceIndex = SQLiteStatementUtil.getColumnIndex(statement, "direct_source");
        int epgChannelIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "epg_channel_id");
        int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
        int numIndex = SQLiteStatementUtil.getColumnIndex(statement, "num");
        int streamIconIndex = SQLiteStatementUtil.getColumnIndex(statement, "stream_icon");
        int streamIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "stream_id");
        int streamTypeIndex = SQLiteStatementUtil.getColumnIndex(statement, "stream_type");
        int tvArchiveIndex = SQLiteStatementUtil.getColumnIndex(statement, "tv_archive");
        int tvArchiveDurationIndex = SQLiteStatementUtil.getColumnIndex(statement, "tv_archive_duration");
        int m3uUrlIndex = SQLiteStatementUtil.getColumnIndex(statement, "m3uUrl");
        int isFavoriteIndex = SQLiteStatementUtil.getColumnIndex(statement, "isFavorite");
        int isWatchedIndex = SQLiteStatementUtil.getColumnIndex(statement, "isWatched");
        int watchedAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "watchedAt");
        String added = (addedIndex == -1 || statement.isNull(addedIndex)) ? null : statement.getText(addedIndex);
        String categoryId = (categoryIdIndex == -1 || statement.isNull(categoryIdIndex)) ? null : statement.getText(categoryIdIndex);
        String customSid = (customSidIndex == -1 || statement.isNull(customSidIndex)) ? null : statement.getText(customSidIndex);
        String directSource = (directSourceIndex == -1 || statement.isNull(directSourceIndex)) ? null : statement.getText(directSourceIndex);
        String epgChannelId = (epgChannelIdIndex == -1 || statement.isNull(epgChannelIdIndex)) ? null : statement.getText(epgChannelIdIndex);
        String name = (nameIndex == -1 || statement.isNull(nameIndex)) ? null : statement.getText(nameIndex);
        // The numeric columns check only for a missing column, not for NULL, so whatever getLong
        // returns for a NULL value is used directly.
        int num = numIndex == -1 ? 0 : (int) statement.getLong(numIndex);
        String streamIcon = (streamIconIndex == -1 || statement.isNull(streamIconIndex)) ? null : statement.getText(streamIconIndex);
        int streamId = streamIdIndex == -1 ? 0 : (int) statement.getLong(streamIdIndex);
        String streamType = (streamTypeIndex == -1 || statement.isNull(streamTypeIndex)) ? null : statement.getText(streamTypeIndex);
        int tvArchive = tvArchiveIndex == -1 ? 0 : (int) statement.getLong(tvArchiveIndex);
        int tvArchiveDuration = tvArchiveDurationIndex == -1 ? 0 : (int) statement.getLong(tvArchiveDurationIndex);
        String m3uUrl = (m3uUrlIndex == -1 || statement.isNull(m3uUrlIndex)) ? null : statement.getText(m3uUrlIndex);
        // Any non-zero stored value counts as true, so 1 and 2 both give isFavorite true;
        // isWatched follows the same rule.
        boolean isFavorite = isFavoriteIndex == -1 ? false : ((int) statement.getLong(isFavoriteIndex)) != 0;
        boolean isWatched = isWatchedIndex != -1 && ((int) statement.getLong(isWatchedIndex)) != 0;
        // watchedAt stays a nullable Long so a NULL or missing column reads as null rather than 0.
        Long watchedAt = (watchedAtIndex == -1 || statement.isNull(watchedAtIndex)) ? null : Long.valueOf(statement.getLong(watchedAtIndex));
        return new LiveTv(added, categoryId, customSid, directSource, epgChannelId, name, num, streamIcon, streamId, streamType, tvArchive, tvArchiveDuration, m3uUrl, isFavorite, isWatched, watchedAt);
    }

    /**
     * Uses primary as Os and secondary as Fb, and reads a long from AdFlags for the d7_2.Ua flag,
     * passed to Rv.l0 with TimeUnit.MILLISECONDS.
     */
    @Override
    public AdFuture a_7() {
        Os os = (Os) this.primary;
        Fb fb = (Fb) this.secondary;
        os.getClass();
        Y6_2 timeoutFlag = d7_2.Ua;
        long longValue = ((Long) AdFlags.d.c.a(timeoutFlag)).longValue();
        mn loader = (mn) os.F;
        AdFuture future;
        // Locking on the loader makes the check-and-set of loader.D atomic, so concurrent callers
        // run the setup (storing fb in K, calling b(), attaching the im listener) at most once
        // while each still gets a future from Rv.l0.
        synchronized (loader) {
            if (loader.D) {
                future = Rv.l0(loader.C, longValue, TimeUnit.MILLISECONDS, loader.I);
            } else {
                loader.D = true;
                loader.K = fb;
                loader.b();
                future = Rv.l0(loader.C, longValue, TimeUnit.MILLISECONDS, loader.I);
                future.a(new im(4, loader), qd.f);
            }
        }
        return future;
    }

    @Override
    public void b(kp kpVar, com.google.android.gms.internal.ads.D_2 request, TrackIdGenerator listener) {
    }

    /**
     * Primary must be the AppSetServiceClient built by the context constructor; its task is
     * chained with an AppSetFallback that is given this hub, so the continuation can reach both
     * clients.
     */
    @Override
    public Task getAppSetIdInfo() {
        Task task = ((AppSetServiceClient) this.primary).getAppSetIdInfo();
        AppSetFallback continuation = new AppSetFallback(this);
        task.getClass();
        // The returned task is the continuation's task, run on the main-thread executor, not the
        // service client's original task.
        return task.continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    /**
     * Reads a window of at most 20000 bytes from startPosition (fewer when input.E - startPosition
     * is smaller) into the reusable buffer in secondary and walks its packs in order, converting
     * each pack's SCR with the TimestampAdjuster in primary and comparing it to targetTimestamp.
     */
    @Override // TimestampSeeker
    public TimestampSearchResult d(ExtractorInput input, long targetTimestamp) {
        long startPosition = input.F;
        int bytesToSearch = (int) Math.min(20000L, input.E - startPosition);
        ParsableByteArray byteArrayReader = (ParsableByteArray) this.secondary;
        byteArrayReader.I(bytesToSearch);
        input.g(byteArrayReader.a, 0, bytesToSearch, false);
        int lastPackEnd = -1;
        int lastPackStart = -1;
        // Long.MIN_VALUE + 1 serves as the unset sentinel here, both for lastTimestamp before any
        // pack is seen and for an unreadable SCR.
        long lastTimestamp = -9223372036854775807L;
        // Walks the pack headers in the buffer looking for the one around the target timestamp
        while (byteArrayReader.a() >= 4) {
            // 442 is 0x1BA, the MPEG program stream pack start code; any other 4-byte value means
            // the scan moves forward one byte and tries again.
            if (PsBinarySearchSeeker.g(byteArrayReader.a, byteArrayReader.b) != 442) {
                byteArrayReader.M(1);
                continue;
            }
            byteArrayReader.M(4);
            // When the SCR cannot be read the pack is still skipped below, but it updates neither
            // lastPackStart nor lastTimestamp.
            long scr = y2_2.c(byteArrayReader);
            if (scr != -9223372036854775807L) {
                long timestamp = ((TimestampAdjuster) this.primary).b(scr);
                // If the very first pack is already past the target the result carries that pack's
                // timestamp with type -1; otherwise the target lies between packs and the start of
                // the previous pack is returned with type 0.
                if (timestamp > targetTimestamp) {
                    return lastTimestamp == -9223372036854775807L ? new TimestampSearchResult(timestamp, startPosition, -1)
                            : new TimestampSearchResult(-9223372036854775807L, startPosition + lastPackStart, 0);
                }
                // A pack within 100000 of the target is taken as a hit: with target 5,000,000 and
                // a pack at 4,950,000, 4,950,000 + 100,000 exceeds the target, so this pack's
                // position is returned with type 0.
                if (100000L + timestamp > targetTimestamp) {
                    long packPosition = startPosition + byteArrayReader.b;
                    return new TimestampSearchResult(-9223372036854775807L, packPosition, 0);
                }
                // Remembers this pack as the latest one at or before the target so a later
                // overshoot can fall back to it.
                lastPackStart = byteArrayReader.b;
                lastTimestamp = timestamp;
            }
            // Every truncated structure below jumps the read position to this limit, which ends
            // the outer loop after lastPackEnd is recorded.
            int limit = byteArrayReader.c;
            skipPack: {
                if (byteArrayReader.a() < 10) {
                    byteArrayReader.L(limit);
                } else {
                    // Skips the rest of the fixed pack header (9 more bytes); the low 3 bits of
                    // the next byte give the stuffing length, 0 to 7 bytes.
                    byteArrayReader.M(9);
                    int stuffingLength = byteArrayReader.z() & 7;
                    if (byteArrayReader.a() < stuffingLength) {
                        byteArrayReader.L(limit);
                    } else {
                        byteArrayReader.M(stuffingLength);
                        if (byteArrayReader.a() >= 4) {
                            // 443 (0x1BB) is the optional system header; its length field is read
                            // and the whole header skipped, or the scan ends if the buffer is too
                            // short.
                            if (PsBinarySearchSeeker.g(byteArrayReader.a, byteArrayReader.b) == 443) {
                                byteArrayReader.M(4);
                                int headerLength = byteArrayReader.F();
                                if (byteArrayReader.a() < headerLength) {
                                    byteArrayReader.L(limit);
                                    break skipPack;
                                }
                                byteArrayReader.M(headerLength);
                            }
                            while (byteArrayReader.a() >= 4) {
                                int startCode = PsBinarySearchSeeker.g(byteArrayReader.a, byteArrayReader.b);
                                // Stops at the next pack (442), the end code (441) or any value
                                // not starting with the 0x000001 prefix; other start codes are
                                // packets skipped by their length.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                byteArrayReader.M(4);
                                if (byteArrayReader.a() < 2) {
                                    byteArrayReader.L(limit);
                                    break;
                                }
                                int packetLength = byteArrayReader.F();
                                // The skip is clamped to the buffer limit, so a length running
                                // past the window just ends the scan at the limit.
                                byteArrayReader.L(Math.min(byteArrayReader.c, byteArrayReader.b + packetLength));
                            }
                        } else {
                            byteArrayReader.L(limit);
                        }
                    }
                }
            }
            // Records where the last fully walked pack ends, used with type -2 when every pack in
            // the window was before the target.
            lastPackEnd = byteArrayReader.b;
        }
        // If no pack was found in the window, TimestampSearchResult.d is returned.
        return lastTimestamp != -9223372036854775807L ? new TimestampSearchResult(lastTimestamp, startPosition + lastPackEnd, -2) : TimestampSearchResult.d;
    }

    /**
     * Runs only when the first w() value is 0 and the second has bit 0x80 set; it then skips 6
     * bytes and reads 4-byte entries, each a 16-bit number, 3 skipped bits and a 13-bit id.
     */
    @Override
    public void e(Nn nn) {
        if (nn.w() == 0 && (nn.w() & 128) != 0) {
            nn.k(6);
            // The entry count is the length from o() divided by 4; for example 8 gives two
            // entries.
            int programCount = nn.o() / 4;
            int index = 0;
            D2_2 reader;
            while (true) {
                reader = (D2_2) this.secondary;
                if (index >= programCount) {
                    break;
                }
                ParsableBitArray bits = (ParsableBitArray) this.primary;
                nn.f(bits.b, 0, 4);
                bits.Q(0);
                int programNumber = bits.C(16);
                bits.S(3);
                // Entries numbered 0 skip their 13-bit field and register nothing.
                if (programNumber == 0) {
                    bits.S(13);
                } else {
                    int pid = bits.C(13);
                    // An id already present in reader.f keeps its existing reader, so repeated
                    // entries do not replace it.
                    if (reader.f.get(pid) == null) {
                        reader.f.put(pid, new C2_2(new VI(reader, pid)));
                    }
                }
                index++;
            }
            // reader is assigned on every loop pass including the one that breaks, so it is set
            // here; the entry keyed 0 is removed from reader.f after the table is processed.
            reader.f.remove(0);
            return;
        }
    }

    /**
     * Wraps the parser from the factory in primary so its results are filtered by the list in
     * secondary; the no-argument overload below does the same.
     */
    @Override // HlsPlaylistParserFactory
    public ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousPlaylist) {
        return new FilteringManifestParser(((HlsPlaylistParserFactory) this.primary).createPlaylistParser(multivariantPlaylist, previousPlaylist), (List) this.secondary);
    }

    /**
     * Chains a subscription query once this callback fires: the AdManager in secondary queries
     * "subs" purchases with its own client and reports to the callback held in primary.
     */
    @Override // QueryCallback
    public void onComplete() {
        AdManager adManager = (AdManager) this.secondary;
        adManager.queryPurchases("subs", adManager.client, (QueryCallback) this.primary);
    }

    /**
     * Primary must hold the ShimmerFrameLayout; the same object is what getShimmerView returns.
     */
    @Override // BindingContract
    public View getRoot() {
        return (ShimmerFrameLayout) this.primary;
    }

    /**
     * Resets the reusable buffer to a zero-length array so the next d call starts from an empty
     * reader.
     */
    @Override // TimestampSeeker
    public void h() {
        byte[] emptyBytes = ExoUtil.b;
        ParsableByteArray byteArrayReader = (ParsableByteArray) this.secondary;
        byteArrayReader.getClass();
        byteArrayReader.J(emptyBytes, emptyBytes.length);
    }

    /**
     * Puts value under the key string held in secondary on the object returned by o() of primary,
     * records that key as Boolean.TRUE in its G map, and returns that object.
     */
    @Override
    public com.google.android.gms.internal.measurement.i_2 i(com.google.android.gms.internal.measurement.o_2 value) {
        com.google.android.gms.internal.measurement.i_2 copy = ((com.google.android.gms.internal.measurement.i_2) this.primary).o();
        String key = (String) this.secondary;
        copy.s(key, value);
        ((HashMap) copy.G).put(key, Boolean.TRUE);
        return copy;
    }

    /**
     * Forwards the View in primary and the argument, cast to ao, to the Uj in secondary.
     */
    @Override
    public void j(Object obj) {
        ao aoVar = (ao) obj;
        ((Uj) this.secondary).m((View) this.primary, aoVar);
    }

    /**
     * Calls l on the argument with primary and secondary as its two inputs.
     */
    @Override
    public void k(Object obj) {
        ((mG) obj).l((lG) this.primary, (VH) this.secondary);
    }

    @Override
    public void m() {
    }

    /**
     * Fills the lists in programmesByChannel, keyed by channel, with every programme row whose
     * channel matches a key; the map's values must already be ArrayLists, and channels mapped to
     * null get nothing.
     */
    public void loadProgrammes(SQLiteConnection connection, ArrayMap programmesByChannel) throws Exception {
        Set channels = programmesByChannel.keySet();
        ArrayMap channelMap = programmesByChannel;
        // An empty map returns at once, which also keeps the IN () list below from being empty.
        if (channelMap.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (programmesByChannel.size() > 999) {
            // Maps over 999 keys are split so no single query binds more than 999 parameters, the
            // default SQLite limit; 2100 keys run as batches of 999, 999 and 102, each batch
            // recursing into the under-999 path.
            ArrayMap batch = new ArrayMap(999);
            int size = programmesByChannel.size();
            int index = 0;
            int batchSize = 0;
            while (index < size) {
                batch.put(programmesByChannel.keyAt(index), programmesByChannel.valueAt(index));
                index++;
                if (++batchSize == 999) {
                    loadProgrammes(connection, batch);
                    // The batch shares its list objects with the full map, so rows added through
                    // it land in the caller's lists even after clear.
                    batch.clear();
                    batchSize = 0;
                }
            }
            if (batchSize > 0) {
                loadProgrammes(connection, batch);
            }
            return;
        }
        // Builds one placeholder per key; three keys give IN (?,?,?).
        StringBuilder builder = new StringBuilder("SELECT `id`,`start`,`stop`,`channel`,`title` FROM `programme` WHERE `channel` IN (");
        int count = channelMap.size();
        for (int index = 0; index < count; index++) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }
        SQLiteStatement statement = connection.prepare(builder.append(")").toString());
        Iterator iterator = channels.iterator();
        // Parameters are 1-based, and the keys are bound in keySet order, the same order used to
        // count the placeholders.
        int argIndex = 1;
        while (true) {
            Iterator keys = iterator;
            if (!keys.hasNext()) {
                break;
            }
            String channel = (String) keys.next();
            if (channel == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindText(argIndex, channel);
            }
            argIndex++;
        }
        try {
            int channelIndex = SQLiteStatementUtil.getColumnIndex(statement, "channel");
            // If the channel column is missing nothing is read, but the finally block still closes
            // the statement.
            if (channelIndex == -1) {
                return;
            }
            while (statement.step()) {
                String title = null;
                String channel = statement.isNull(channelIndex) ? null : statement.getText(channelIndex);
                if (channel != null) {
                    // Rows whose channel is NULL or not a key are skipped; several rows for one
                    // channel are all appended, in the order the query returns them.
                    ArrayList list = (ArrayList) programmesByChannel.get(channel);
                    if (list != null) {
                        // Programme fields are read by position, 0 to 4 matching the id, start,
                        // stop, channel, title order of the SELECT.
                        long id = statement.getLong(0);
                        String start = statement.isNull(1) ? null : statement.getText(1);
                        String stop = statement.isNull(2) ? null : statement.getText(2);
                        String programmeChannel = statement.isNull(3) ? null : statement.getText(3);
                        if (!statement.isNull(4)) {
                            title = statement.getText(4);
                        }
                        list.add(new Programme(id, start, stop, programmeChannel, title));
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * The encode strategy is taken unchanged from the encoder in secondary.
     */
    @Override // ResourceEncoder
    public EncodeStrategy getEncodeStrategy(Options options) {
        return ((ResourceEncoder) this.secondary).getEncodeStrategy(options);
    }

    @Override // ResourceEncoder
    public boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        // The resource must hold a BitmapDrawable; its bitmap is rewrapped as a BitmapResource
        // using the pool in primary so the encoder in secondary can handle it.
        BitmapResource bitmapResource = new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.primary);
        return ((ResourceEncoder) this.secondary).encode(bitmapResource, file, options);
    }

    /**
     * Converts the support query into a RoomRawQuery and runs a variant-0
     * LiveTvWithProgrammesQuery through Room's suspending helper on the database in primary,
     * read-only and outside a transaction.
     */
    public Object queryLiveTv(SupportSQLiteQuery supportQuery, Continuation continuation) {
        RoomRawQuery query = RoomSQLiteQuery.copyFrom(supportQuery).toRoomRawQuery();
        LiveTvWithProgrammesQuery block = new LiveTvWithProgrammesQuery(new ProgrammeDao((RoomDatabase) this.primary), query.getSql(), query, 0);
        return DBUtil.performSuspending((RoomDatabase) this.primary, true, false, block, continuation);
    }

    /**
     * Same as queryLiveTv except the block is built with variant 1.
     */
    public Object queryLiveTvAlternate(SupportSQLiteQuery supportQuery, Continuation continuation) {
        RoomRawQuery query = RoomSQLiteQuery.copyFrom(supportQuery).toRoomRawQuery();
        LiveTvWithProgrammesQuery block = new LiveTvWithProgrammesQuery(new ProgrammeDao((RoomDatabase) this.primary), query.getSql(), query, 1);
        return DBUtil.performSuspending((RoomDatabase) this.primary, true, false, block, continuation);
    }

    /**
     * Logs the failure code, message and domain from the sn argument with the class name of the
     * object in xa_2.C, then reports it to the oa in primary through three calls in order: G0, Y0
     * and u.
     */
    @Override
    public void s(sn snVar) {
        oa oaVar = (oa) this.primary;
        String canonicalName = ((xa_2) this.secondary).C.getClass().getCanonicalName();
        int code = snVar.D;
        String message = (String) snVar.E;
        try {
            AdLog.d(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message
                    + ". ErrorDomain = " + (String) snVar.F);
            oaVar.G0(snVar.e());
            oaVar.Y0(code, message);
            oaVar.u(code);
        } catch (RemoteException e) {
            AdLog.f();
        }
    }

    /**
     * Writes synchronously with commit for String, Long, Boolean and Integer values, throwing
     * IOException naming the key and the package name in primary when the write fails.
     */
    public void putValue(Object obj, String str) throws IOException {
        boolean z = obj instanceof String;
        SharedPreferences preferences = (SharedPreferences) this.secondary;
        boolean commit;
        if (z) {
            commit = preferences.edit().putString(str, (String) obj).commit();
        } else if (obj instanceof Long) {
            commit = preferences.edit().putLong(str, (Long) obj).commit();
        } else if (obj instanceof Boolean) {
            commit = preferences.edit().putBoolean(str, (Boolean) obj).commit();
        } else if (obj instanceof Integer) {
            commit = preferences.edit().putInt(str, (Integer) obj).commit();
        } else {
            // Any other type counts as a failed write and ends in the IOException; a null value
            // also reaches this branch, where getClass throws NullPointerException instead.
            String.valueOf(obj.getClass());
            commit = false;
        }
        if (commit) {
            return;
        }
        throw new IOException(new StringBuilder("Failed to store ").append(str).append(" for app ").append((String) this.primary).toString());
    }

    /**
     * Removes the key with a synchronous commit and throws IOException when the commit reports
     * failure.
     */
    public void removeValue(String str) throws IOException {
        if (!((SharedPreferences) this.secondary).edit().remove(str).commit()) {
            throw new IOException(new StringBuilder("Failed to remove ").append(str).append(" for app ").append((String) this.primary).toString());
        }
    }

    /**
     * Reports the throwable through AdRuntime only while the d7_2.Z4 flag reads true; otherwise it
     * is dropped.
     */
    @Override
    public void v(Throwable throwable) {
        Y6_2 reportFlag = d7_2.Z4;
        if ((Boolean) AdFlags.d.c.a(reportFlag)) {
            AdRuntime.B.g.g("omid native display exp", throwable);
        }
    }

    @Override // HlsPlaylistParserFactory
    public ParsingLoadable.Parser createPlaylistParser() {
        return new FilteringManifestParser(((HlsPlaylistParserFactory) this.primary).createPlaylistParser(), (List) this.secondary);
    }

    /**
     * Leaves both slots null; no method that reads a slot works on such an instance.
     */
    public AppDataHub() {
    }
}
