/*
 * Combines several collectors in one class and picks the behaviour by id: it forwards hints to a
 * fetcher snapshot, applies load events in the presenter's mainContext, filters changed table
 * names, wraps a stored URL, records downstream failures, or sends START once. Each branch casts
 * collector and emitStart to the types it needs, so an id paired with the wrong values throws
 * ClassCastException.
 */
package app.paging.flow

import android.os.Build
import android.util.Log
import app.prefs.AppPreferences
import app.settings.SettingsKeys
import app.settings.UrlSetting
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Collector whose behaviour is chosen by [id]; [collector] and [emitStart] hold the values
 * that the chosen behaviour works with.
 */
internal class LoggingCollector(
    private val collector: Any?,
    private val id: Int,
    private val emitStart: Any?
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                (collector as FetcherSnapshot).loadForHint(emitStart as LoadDirection, value as AccessHint)
            }

            1 -> {
                val event = value as LoadEvent
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                }
                val presenter = collector as EventPresenter
                withContext(presenter.mainContext, ApplyEventLambda(event, presenter, emitStart as EventReceiver, null))
            }

            // Names are matched ignoring case, and the spelling from emitStart is kept: for
            // observed Users and changed {users, posts} it emits {Users}.
            2 -> {
                val tables = value as Set<String>
                val matched = buildSet {
                    for (name in emitStart as Array<String>) {
                        for (changed in tables) {
                            if (name.equals(changed, ignoreCase = true)) {
                                add(name)
                            }
                        }
                    }
                }
                // An empty match becomes null, so nothing is emitted when no observed table
                // changed.
                val changedTables = if (matched.isNotEmpty()) matched else null
                if (changedTables != null) {
                    (collector as FlowCollector<Any?>).emit(changedTables)
                }
            }

            3 -> {
                val storedUrl = value as AppPreferences
                val setting = UrlSetting(storedUrl.get(SettingsKeys.URL) as String?)
                (collector as FlowCollector<Any?>).emit(setting)
            }

            4 -> {
                try {
                    (collector as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // remember the failure before passing it on
                    (emitStart as Ref.ObjectRef<Throwable>).element = e
                    // The failure is kept in the shared reference for the caller to inspect, and
                    // rethrowing it still fails the flow.
                    throw e
                }
            }

            else -> emitStartIfNeeded((value as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitStartIfNeeded(emission: Int) {
        // Only the first positive value sends START: for 0, 2, 3 the command goes out once, at 2,
        // and the BooleanRef then blocks any later send.
        if (emission > 0) {
            val started = collector as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (emitStart as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }
}
