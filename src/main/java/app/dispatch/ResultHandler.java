/*
 * Several unrelated one-argument callbacks share this class, with type picking the branch and
 * first, second and third cast to that branch's inputs. Type 0 handles a Boolean login result.
 * Type 1 turns a query string into paged channel data exposed as LiveData. Type 2 and any other
 * value run a prepared SQL query on the given connection and read every row as a movie or a
 * series. Any Throwable from a branch is rethrown unchanged through rethrow.
 */
package app.dispatch;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import androidx.room.RoomRawQuery;
import dao.MovieDao;
import dao.RowReaders;
import dao.SeriesDao;
import app.sorting.SortOrder;
import app.util.ViewFinder;
import app.viewmodel.AppViewModel;
import app.viewmodel.ChannelSourceLambda;
import com.lanmelia.iptv.player.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ResultHandler implements Function1 {
    /**
     * 0 is the login result, 1 paging, 2 movie rows, and any other value series rows.
     */
    public final int type;

    /**
     * Per type, first is the callback, view model or DAO; second is the dialog, sort argument or
     * SQL text; third is the context, SortOrder or RoomRawQuery.
     */
    public final Object first;

    public final Object second;
    public final Object third;

    public ResultHandler(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type)
            {
                case 0:
                    // True runs the callback and then closes the dialog. False keeps the dialog
                    // open and shows a toast with the logged_in_another_device message.
                    if (((Boolean) obj).booleanValue()) {
                        ((Function0) this.first).invoke();
                        ((AlertDialog) this.second).dismiss();
                    } else {
                        Context context = (Context) this.third;
                        String string = context.getString(R.string.logged_in_another_device);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        ViewFinder.showToast(context, string, 0, 3);
                    }
                    return Unit.INSTANCE;
                case 1:
                    {
                        String text = (String) obj;
                        // Pages hold 20 items, and the null second argument to Pager means the
                        // first load gets no initial key.
                        PagingConfig config = new PagingConfig(20);
                        String argument = (String) this.second;
                        SortOrder sortOrder = (SortOrder) this.third;
                        AppViewModel viewModel = (AppViewModel) this.first;
                        // Pager calls this factory for each new PagingSource, built from the query
                        // text, view model, argument and sort order.
                        ChannelSourceLambda source = new ChannelSourceLambda(text, viewModel, argument, sortOrder);
                        Pager pager = new Pager(config, null, source);
                        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        // cachedIn ties the cached pages to the view model scope, so a new
                        // observer reuses them and they are dropped when the view model is
                        // cleared.
                        return FlowLiveDataConversions.asLiveData(CachedPagingDataKt.cachedIn(pager.getFlow(), scope));
                    }
                case 2:
                    {
                        RoomRawQuery rows = (RoomRawQuery) this.third;
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        ((MovieDao) this.first).getClass();
                        // Each call prepares a fresh statement from the SQL text in second, and
                        // the finally block closes it even if binding or reading fails.
                        SQLiteStatement statement = connection.prepare((String) this.second);
                        ArrayList arrayList;
                        try {
                            // Arguments are bound before the first step. step returns false once
                            // the rows run out, so an empty result gives an empty list.
                            rows.getBindingFunction().invoke(statement);
                            arrayList = new ArrayList<>();
                            while (statement.step()) {
                                arrayList.add(RowReaders.readMovie(statement));
                            }
                        } finally {
                            statement.close();
                        }
                        return arrayList;
                    }
                default:
                    {
                        RoomRawQuery rows = (RoomRawQuery) this.third;
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        ((SeriesDao) this.first).getClass();
                        // Same flow as type 2, except that each row is read with
                        // RowReaders.readSeries.
                        SQLiteStatement statement = connection.prepare((String) this.second);
                        ArrayList arrayList;
                        try {
                            rows.getBindingFunction().invoke(statement);
                            arrayList = new ArrayList<>();
                            while (statement.step()) {
                                arrayList.add(RowReaders.readSeries(statement));
                            }
                        } finally {
                            statement.close();
                        }
                        return arrayList;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from closing the statement through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
