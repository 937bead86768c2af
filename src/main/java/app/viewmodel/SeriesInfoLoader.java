/*
 * Requests one series' details from the panel API with the get_series_info action, the account
 * credentials and seriesId. It first posts seriesInfoLoading=true, then enqueues the call with a
 * LoginCallback built with 6 and the PanelViewModel, which handles the response.
 * PanelViewModel.loadSeriesInfo launches it in the view model's scope. Any exception before
 * enqueue resets the loading flag and posts its message to errorMessage.
 */
package app.viewmodel;

import api.ProfileRepository;
import callbacks.LoginCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import remote.ApiHolder;
import kotlin.ResultKt;
import android.util.Log;

public final class SeriesInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String username;

    public final String password;

    public final int seriesId;

    public final PanelViewModel viewModel;

    public SeriesInfoLoader(PanelViewModel viewModel, String username, String password, int seriesId, Continuation continuation) {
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
        PanelViewModel panelViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // Posted before the request, so the flag is true even if building the call fails just
            // below.
            panelViewModel.seriesInfoLoading.postValue(Boolean.TRUE);
            ApiHolder apiHolder = panelViewModel.repository;
            String username = this.username;
            // A null username or password throws here and is reported through errorMessage.
            Intrinsics.checkNotNullParameter(username, "username");
            String password = this.password;
            Intrinsics.checkNotNullParameter(password, "password");
            apiHolder.getClass();
            ((ProfileRepository) apiHolder.service).getSeriesInfo(username, password, "get_series_info", this.seriesId).enqueue(new LoginCallback(6, panelViewModel));
        } catch (Exception e) {
            Log.e("MainViewModel", e.toString());
            // Without this reset, the flag would stay true because no callback runs for a call
            // that was never enqueued.
            panelViewModel.seriesInfoLoading.postValue(Boolean.FALSE);
            panelViewModel.errorMessage.postValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and discards its result.
        SeriesInfoLoader seriesInfoLoader = (SeriesInfoLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        seriesInfoLoader.invokeSuspend(unit);
        return unit;
    }
}
