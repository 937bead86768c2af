/*
 * Sets up the cached favorite live TV feed for AppViewModel. It builds a Room LiveData over the
 * live_tv table that runs QueryCallable(7). It then observes that LiveData forever through a
 * FunctionObserver wrapping FlowDispatchLambda(viewModel, 6), and registers removal of the
 * observer under the key favoriteLiveTvs. While observed, Room reruns the query whenever live_tv
 * is invalidated and passes each result to the lambda. A failure anywhere in setup is logged and
 * an empty list is posted instead.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;

import app.db.queries.QueryCallable;
import app.dispatch.FunctionObserver;
import android.util.Log;

import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoriteLiveTvsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AppViewModel this$0;

  public FavoriteLiveTvsLoader(AppViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.this$0 = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    FavoriteLiveTvsLoader favoriteLiveTvsLoader = new FavoriteLiveTvsLoader(this.this$0, completion);
    return (Continuation)favoriteLiveTvsLoader;
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((FavoriteLiveTvsLoader)create(scope, (Continuation<?>)completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    try {
      // The database comes through the view model's repository. An exception here or in any later
      // step lands in the catch below.
      InvalidationTracker invalidationTracker = this.this$0.repository.getDatabase().getInvalidationTracker();
      String[] arrayOfString = new String[1];
      arrayOfString[0] = "live_tv";
      Function1 callable = new QueryCallable(7);
      // The table array names what Room watches; with inTransaction false the query is not wrapped
      // in a transaction.
      LiveData liveData = invalidationTracker.createLiveData(arrayOfString, false, callable);
      Function1 function1 = new FlowDispatchLambda(this.this$0, 6);
      // observeForever has no lifecycle owner, so the observer stays registered until the next
      // load replaces it or the view model is cleared.
      FunctionObserver observer = new FunctionObserver(function1, 1, false);
      liveData.observeForever(observer);
      // The fixed key ties removal to the view model so it runs when the view model is cleared,
      // and a later load registers its own removal under the same key.
      this.this$0.addCloseable("favoriteLiveTvs", () -> liveData.removeObserver(observer));
    } catch (Exception exception) {
      Log.e("AppViewModel", "loadFavoriteLiveTvsFromCache: " + exception);
      // postValue is used because it may be called from any thread. Observers of favoriteLiveTvs
      // then get an empty list in place of whatever it held.
      this.this$0.favoriteLiveTvs.postValue(CollectionsKt.emptyList());
    } 
    return Unit.INSTANCE;
  }
}
