/*
 * Starts the playlist download for url. It posts loading=true, sets progress to 0 and then to 25
 * once the call is built, and enqueues the call with a MultiCallbackAdapter built with 4 and the
 * view model. M3uViewModel.loadContentUrls launches it in viewModelScope and keeps the Job so
 * onCleared can cancel it. A failure before enqueue posts loading=false and the error message.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import api.M3uApiService;
import app.cache.MultiCallbackAdapter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import retrofit2.Call;
import okhttp3.ResponseBody;
import kotlin.ResultKt;
import android.util.Log;

public final class M3uUrlLoader extends SuspendLambda implements Function2<Object, Object, Object> {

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
            // postValue is delivered later on the main thread, so observers may see progress 0
            // before loading becomes true.
            m3uViewModel.loading.postValue(Boolean.TRUE);
            MutableLiveData progress = m3uViewModel.progress;
            // setValue must run on the main thread; viewModelScope launches on the main
            // dispatcher.
            progress.setValue(0);
            String url = this.url;
            Intrinsics.checkNotNullParameter(url, "url");
            Call<ResponseBody> playlistCall = ((M3uApiService) m3uViewModel.repository.source).loadPlaylist(url);
            progress.setValue(25);
            // enqueue returns at once; the outcome reaches the view model only through the
            // adapter.
            playlistCall.enqueue(new MultiCallbackAdapter(4, m3uViewModel));
        } catch (Exception e) {
            Log.e("M3UViewModel", e.toString());
            // Clears the loading flag, since no callback will run for a call that was never
            // enqueued.
            m3uViewModel.loading.postValue(Boolean.FALSE);
            m3uViewModel.error.postValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and discards its result.
        M3uUrlLoader m3uUrlLoader = (M3uUrlLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        m3uUrlLoader.invokeSuspend(unit);
        return unit;
    }
}
