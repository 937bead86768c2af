/*
 * Requests one movie's details from the panel API with the get_vod_info action, the account
 * credentials and vodId. It first posts vodInfoLoading=true, then enqueues the call with a
 * MultiCallbackAdapter built with 5 and the PanelViewModel, which handles the response. Any
 * exception before enqueue resets the loading flag and posts its message to errorMessage.
 */
package app.viewmodel;

import api.ProfileRepository;
import app.cache.MultiCallbackAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import remote.ApiHolder;
import kotlin.ResultKt;
import android.util.Log;

public final class VodInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String username;

    public final String password;

    public final int vodId;

    public final PanelViewModel viewModel;

    public VodInfoLoader(PanelViewModel viewModel, String username, String password, int vodId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.username = username;
        this.password = password;
        this.vodId = vodId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VodInfoLoader(this.viewModel, this.username, this.password, this.vodId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PanelViewModel panelViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // Posted before the request, so the flag is true even if building the call fails just
            // below.
            panelViewModel.vodInfoLoading.postValue(Boolean.TRUE);
            ApiHolder apiHolder = panelViewModel.repository;
            String username = this.username;
            // A null username or password throws here and is reported through errorMessage.
            Intrinsics.checkNotNullParameter(username, "username");
            String password = this.password;
            Intrinsics.checkNotNullParameter(password, "password");
            apiHolder.getClass();
            ((ProfileRepository) apiHolder.service).getVodInfo(username, password, "get_vod_info", this.vodId).enqueue(new MultiCallbackAdapter(5, panelViewModel));
        } catch (Exception e) {
            Log.e("MainViewModel", e.toString());
            // Without this reset, the flag would stay true because no callback runs for a call
            // that was never enqueued.
            panelViewModel.vodInfoLoading.postValue(Boolean.FALSE);
            panelViewModel.errorMessage.postValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and discards its result.
        VodInfoLoader vodInfoLoader = (VodInfoLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        vodInfoLoader.invokeSuspend(unit);
        return unit;
    }
}
