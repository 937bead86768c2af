/*
 * Acts on one ActionEvent by ordinal: 0 collects flow into controller, 2 replays pendingValue or
 * resets the replay cache, others do nothing.
 */
package app.flow

class ActionDispatcher(
    private val flow: Flow,
    private val controller: SharedPlayerScreenController
) {
    private val pendingValue: Any? = FlowUtils.unsetValue

    suspend fun dispatch(event: ActionEvent) {
        when (event.ordinal) {
            0 -> flow.collect(controller)
            2 -> if (pendingValue === FlowUtils.unsetValue) controller.resetReplayCache() else controller.tryEmit(pendingValue)
        }
    }
}
