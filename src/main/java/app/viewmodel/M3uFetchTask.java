/*
 * Starts an asynchronous fetch of the playlist at url through the repository's M3uApiService. The
 * response is handed to a LoginCallback built with 5 and the view model. Exceptions thrown while
 * building or enqueuing the call are logged, and their message is posted to error.
 */
package app.viewmodel;

import api.M3uApiService;
import callbacks.LoginCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import android.util.Log;

public final class M3uFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String url;

    public final M3uViewModel viewModel;

    public M3uFetchTask(M3uViewModel viewModel, String url, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new M3uFetchTask(this.viewModel, this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3uViewModel m3uViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            String url = this.url;
            // A null url throws here, and its message goes to error.
            Intrinsics.checkNotNullParameter(url, "url");
            ((M3uApiService) m3uViewModel.repository.source).fetchPlaylist(url).enqueue(new LoginCallback(5, m3uViewModel));
        } catch (Exception e) {
            Log.e("M3UViewModel", e.toString());
            m3uViewModel.error.postValue(e.getMessage());
        }
        // Returns as soon as the call is enqueued, before any response arrives.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        M3uFetchTask m3uFetchTask = (M3uFetchTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        m3uFetchTask.invokeSuspend(unit);
        return unit;
    }
}
