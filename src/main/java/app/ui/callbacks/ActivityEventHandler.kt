/*
 * Routes each value a flow delivers to one behaviour, chosen by index (0 to 10, plus a catch-all).
 * Cases 0 to 3 toggle an activity's empty-list view from paging load states. Case 4 wires up the
 * start screen once a flag turns true. The remaining cases forward values into channels, a shared
 * flow, a LiveData scope, a datastore holder or a captured reference. Each branch casts obj to a
 * fixed type, so obj must match the index or a ClassCastException is thrown. The Suppress
 * annotation lets the file reach internal kotlinx.coroutines and paging declarations such as
 * AbortFlowException and FlattenedPageController.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import com.lanmelia.iptv.player.views.activities.LiveTvsActivity
import com.lanmelia.iptv.player.views.activities.MoviesActivity
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity
import com.lanmelia.iptv.player.views.activities.SeriesActivity
import com.lanmelia.iptv.player.views.activities.StartActivity
import app.ui.binding.ChannelGridBinding
import app.ui.binding.ChannelListBinding
import app.ui.binding.ChannelPanelBinding
import app.ui.binding.CommentFormBinding
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveDataScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import androidx.paging.FlattenedPageController
import androidx.paging.SimpleProducerScope
import androidx.paging.PageEvent
import androidx.paging.CachedPageEventFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * index and obj are fixed at construction; index picks the branch in emit and thereby decides
 * which type obj is cast to.
 */
class ActivityEventHandler(
    val index: Int,
    val obj: Any
) : FlowCollector<Any?> {

    /**
     * Shorthand for forwarding mode: index 6 sends every emitted value into channel, suspending
     * while the channel has no room.
     */
    constructor(channel: SendChannel<Any?>) : this(6, channel)

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> {
                // The empty-state layout is shown only when the refresh load has finished and the
                // adapter holds no items. For example, a Loading refresh gives GONE and NotLoading
                // with itemCount 0 gives VISIBLE. A null adapter makes the test null == 0, which
                // is false, so the view is GONE then too.
                val isRefreshIdle = (value as CombinedLoadStates).refresh is LoadState.NotLoading
                val activity = obj as LiveTvsActivity
                val shouldShowEmptyMessage = isRefreshIdle && activity.adapter?.itemCount == 0

                (activity.binding as ChannelListBinding?)?.emptyState?.rootLayout?.visibility = if (shouldShowEmptyMessage) View.VISIBLE else View.GONE
            }

            1 -> {
                // Same rule as case 0, applied to MoviesActivity's adapter and its
                // ChannelPanelBinding.
                val isRefreshIdle = (value as CombinedLoadStates).refresh is LoadState.NotLoading
                val activity = obj as MoviesActivity
                val shouldShowEmptyMessage = isRefreshIdle && activity.adapter?.itemCount == 0

                (activity.binding as ChannelPanelBinding?)?.emptyState?.rootLayout?.visibility = if (shouldShowEmptyMessage) View.VISIBLE else View.GONE
            }

            2 -> {
                // Same rule, with liveTvAdapter; this binding exposes emptyView directly instead
                // of an emptyState layout.
                val isRefreshIdle = (value as CombinedLoadStates).refresh is LoadState.NotLoading
                val activity = obj as SelectLiveTvActivity
                val shouldShowEmptyMessage = isRefreshIdle && activity.liveTvAdapter?.itemCount == 0

                (activity.binding as CommentFormBinding?)?.emptyView?.visibility = if (shouldShowEmptyMessage) View.VISIBLE else View.GONE
            }

            3 -> {
                // Same rule again, with seriesAdapter and ChannelGridBinding.
                val isRefreshIdle = (value as CombinedLoadStates).refresh is LoadState.NotLoading
                val activity = obj as SeriesActivity
                val shouldShowEmptyMessage = isRefreshIdle && activity.seriesAdapter?.itemCount == 0

                (activity.binding as ChannelGridBinding?)?.emptyState?.rootLayout?.visibility = if (shouldShowEmptyMessage) View.VISIBLE else View.GONE
            }

            // false does nothing; true registers every StartActivity observer and click listener,
            // then goes on to the premium offer or the consent step.
            4 -> {
                if (value as Boolean) {
                    with(obj as StartActivity) {
                        // These observers are bound to the activity as lifecycle owner, so
                        // LiveData stops delivering to them once it is destroyed; each
                        // StartActivityObserver index selects the handler for that stream's value
                        // type.
                        mainViewModel.adState.observe(
                            this,
                            app.dispatch.FunctionObserver(
                                app.dispatch.ResultMapper(20),
                                16,
                                false
                            )
                        )
                        mainViewModel.ads.observe(
                            this,
                            app.dispatch.FunctionObserver(app.ui.callbacks.StartActivityObserver(this, 1), 16, false)
                        )
                        mainViewModel.uiState.observe(
                            this,
                            app.dispatch.FunctionObserver(app.ui.callbacks.StartActivityObserver(this, 2), 16, false)
                        )
                        mainViewModel.ui.observe(
                            this,
                            app.dispatch.FunctionObserver(app.ui.callbacks.StartActivityObserver(this, 3), 16, false)
                        )
                        mainViewModel.navigation.observe(
                            this,
                            app.dispatch.FunctionObserver(app.ui.callbacks.StartActivityObserver(this, 4), 16, false)
                        )
                        // Index 0 handles the user list and resumes a route that was waiting for
                        // it.
                        getViewModel().watchUsers().observe(
                            this,
                            app.dispatch.FunctionObserver(app.ui.callbacks.StartActivityObserver(this, 0), 16, false)
                        )
                        // Inside apply, this is the binding, so the listeners reach the activity
                        // through this@with.
                        getBinding().apply {
                            (this.promo.primaryText as TextView).setOnClickListener(app.ui.callbacks.StartActivityClickListener(this@with, 0))
                            (this.promo.secondaryText as TextView).setOnClickListener(app.ui.callbacks.StartActivityClickListener(this@with, 1))
                            tvTermsAndConditions.setOnClickListener(StartActivityClickListener(this@with, 2))
                            btnLetsGo.setOnClickListener(
                                app.dispatch.ClickDispatcher2(
                                    this,
                                    4,
                                    this@with
                                )

                            )
                            termsCheckBox.setOnCheckedChangeListener(
                                CompoundCheckListener(
                                    0,
                                    this
                                )
                            )
                        }
                        // An unpaid user meets the premium offer once on launch; its result
                        // (StartActivityPremiumCallback) leads to the consent step and the route.
                        // Otherwise the start goes on as if the offer had been closed.
                        val prefs = app.dispatch.PrefsHelper.defaultPrefs
                        // With either flag set, PremiumActivity is skipped and the callback is
                        // called directly with result code -1, the value of Activity.RESULT_OK,
                        // and no data Intent.
                        if (prefs?.getBoolean("prefs_is_premium", false) == true || prefs?.getBoolean("prefs_premium_on_launch_done", false) == true) {
                            StartActivityPremiumCallback(this).onActivityResult(androidx.activity.result.ActivityResult(-1, null))
                        } else {
                            // Setting the Intent on ads makes StartActivityObserver index 1 launch
                            // it through activityLauncher; direct value assignment has to happen
                            // on the main thread.
                            mainViewModel.ads.value = android.content.Intent(this, com.lanmelia.iptv.player.views.activities.PremiumActivity::class.java).putExtra("key_from_start_activity", true)
                        }
                    }
                }
            }

            // Paging's cached event flow: the indexed event is passed to emitToSink, which
            // publishes it and then records it.
            5 -> Unit.also { emitToSink(value as IndexedValue<Any?>) }

            // send suspends while the channel is full; a closed channel makes it throw, and this
            // branch does not catch that.
            6 -> value.also { (obj as SendChannel<Any?>).send(it) }

            // Unlike case 6, sending to a closed channel here is caught in collectChannel and the
            // event is dropped.
            7 -> Unit.also { collectChannel(value as PageEvent<Any>) }

            // trySend never suspends and its result is ignored, so a value that does not fit in
            // the channel is lost.
            8 -> value.also { (obj as Channel<Unit>).trySend(it as Unit) }

            // Passes the value on to the liveData builder's scope, which sets it as the LiveData
            // value.
            9 ->
                value.also {
                    (obj as LiveDataScope<Any?>).emit(it)
                }

            10 -> {
                // Replaces whatever session data the holder had with the latest value read from
                // the datastore.
                value.also {
                    (obj as SessionDatastoreImpl).currentSessionFromDatastore.set(it as FirebaseSessionsData)
                }
            }

            else ->
                value.also {
                    (obj as Ref.ObjectRef<Any?>).element = it
                    // The value is stored in the ObjectRef before the throw. AbortFlowException
                    // carries this collector as its owner, which lets collection end right after
                    // the first value while element keeps that value.
                    throw AbortFlowException(this@ActivityEventHandler)
                }
        }
    }

    /**
     * Forwards one PageEvent into the producer scope's channel. A ClosedSendChannelException means
     * the receiving side has closed; it is swallowed so the upstream collection does not fail.
     */
    internal suspend fun collectChannel(update: PageEvent<Any>) {
        try {
            (obj as SimpleProducerScope<PageEvent<Any>>).channel.send(update)
        } catch (e: ClosedSendChannelException) {
            // the receiving side is gone; the update is dropped
        }
    }

    /**
     * Emits into the shared flow first, which can suspend on a full buffer, then records the same
     * event in the page controller; both casts to the IndexedValue types are unchecked.
     */
    suspend fun emitToSink(value: IndexedValue<Any?>) {
        ((obj as CachedPageEventFlow<Any>).mutableSharedSrc as MutableSharedFlow<IndexedValue<Any?>>).emit(value)
        ((obj as CachedPageEventFlow<Any>).pageController as FlattenedPageController<Any>).record(value as IndexedValue<PageEvent<Any>>)
    }
}
