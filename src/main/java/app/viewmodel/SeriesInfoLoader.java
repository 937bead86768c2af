package app.viewmodel;

import api.ProfileRepository;
import callbacks.LoginCallback;
import coroutine.Continuation;
import coroutines.CoroutineScope;
import core.Unit;
import functions.Function2;
import intrinsics.Intrinsics;
import lambda.SuspendLambda;
import remote.ApiHolder;
import results.ResultKt;
import util.ViewFinder;

/**
 * Requests series details for seriesId with the account credentials. The response is handled by
 * the enqueued callback.
 */
public final class SeriesInfoLoader extends SuspendLambda implements Function2 {

    public final String username;

    public final String password;

    public final int seriesId;

    public final MainViewModel5 viewModel;

    public SeriesInfoLoader(MainViewModel5 viewModel, String username, String password, int seriesId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.username = username;
        this.password = password;
        this.seriesId = seriesId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeriesInfoLoader(this.viewModel, this.username, this.password, this.seriesId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MainViewModel5 mainViewModel5 = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // Set before the request. The catch resets it only on a synchronous failure.
            mainViewModel5.seriesInfoLoading.i(Boolean.TRUE);
            ApiHolder apiHolder = mainViewModel5.repository;
            String username = this.username;
            // A null username or password fails this check, and the exception is caught below as
            // an error message.
            Intrinsics.checkNotNullParameter(username, "username");
            String password = this.password;
            Intrinsics.checkNotNullParameter(password, "password");
            apiHolder.getClass();
            ((ProfileRepository) apiHolder.service).getSeriesInfo(username, password, "get_series_info", this.seriesId).enqueue(new LoginCallback(6, mainViewModel5));
        } catch (Exception e) {
            ViewFinder.logError("MainViewModel", e.toString());
            // The catch resets both seriesInfoLoading and errorMessage, so observers see the
            // failure.
            mainViewModel5.seriesInfoLoading.i(Boolean.FALSE);
            mainViewModel5.errorMessage.i(e.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SeriesInfoLoader seriesInfoLoader = (SeriesInfoLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        seriesInfoLoader.invokeSuspend(unit);
        return unit;
    }
}
