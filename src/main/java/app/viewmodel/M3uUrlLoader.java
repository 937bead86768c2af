package app.viewmodel;

import androidx.lifecycle.N_2;
import api.M3uApiService;
import app.cache.MultiCallbackAdapter;
import coroutine.Continuation;
import coroutines.CoroutineScope;
import core.Unit;
import functions.Function2;
import intrinsics.Intrinsics;
import lambda.SuspendLambda;
import network.ApiCall;
import okhttp3.ResponseBody;
import results.ResultKt;
import util.ViewFinder;

/**
 * Coroutine body that starts an asynchronous playlist load for one url. The response is handled by
 * the enqueued adapter, not here.
 */
public final class M3uUrlLoader extends SuspendLambda implements Function2 {

    public final String url;

    public final M3uViewModel viewModel;

    public M3uUrlLoader(M3uViewModel viewModel, String url, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new M3uUrlLoader(this.viewModel, this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M3uViewModel m3uViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // loading gets TRUE before anything can throw, and the catch hands it FALSE, so a
            // synchronous failure does not leave it set.
            m3uViewModel.loading.i(Boolean.TRUE);
            N_2 progress = m3uViewModel.progress;
            progress.k(0);
            String url = this.url;
            Intrinsics.checkNotNullParameter(url, "url");
            ApiCall<ResponseBody> playlistCall = ((M3uApiService) m3uViewModel.repository.source).loadPlaylist(url);
            // 25 is recorded once the call object exists, before it is enqueued.
            progress.k(25);
            playlistCall.enqueue(new MultiCallbackAdapter(4, m3uViewModel));
        } catch (Exception e) {
            ViewFinder.logError("M3UViewModel", e.toString());
            m3uViewModel.loading.i(Boolean.FALSE);
            m3uViewModel.error.i(e.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs once with Unit, and Unit is always returned whatever invokeSuspend yields.
        M3uUrlLoader m3uUrlLoader = (M3uUrlLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        m3uUrlLoader.invokeSuspend(unit);
        return unit;
    }
}
