/*
 * Forwards flow into controller in the way strategy selects.
 */
package app.flow

class ActionRouter(private val flow: Flow, private val controller: SharedPlayerScreenController) {
    private val strategy: ActionStrategy = ActionStrategies.Default
    private var result: Any? = null

    suspend fun route() {
        // Direct collects at once and returns.
        if (strategy == ActionStrategies.Direct) {
            flow.collect(controller)
            return
        }
        // Default waits on the subscription count before collecting; any other strategy maps that
        // count to commands and runs ActionDispatcher on each.
        if (strategy != ActionStrategies.Default) {
            // The cast throws ClassCastException unless controller is a SubscriptionTrackingFlow.
            val flowObj = strategy.command((controller as SubscriptionTrackingFlow).subscriptionCount())
            // A ConflatedFlow is used as it is; any other flow first goes through
            // distinctUntilChanged with the default selector.
            val castFlow = if (flowObj is ConflatedFlow) flowObj else FlowUtils.distinctUntilChanged(flowObj, DistinctDefaults.SELECTOR)
            FlowUtils.collectLatest(castFlow, ActionDispatcher(flow, controller)::dispatch)
        } else {
            // Collection starts only once FlowUtils.first returns.
            FlowUtils.first((controller as SubscriptionTrackingFlow).subscriptionCount(), FlowBlock(2, null))
            flow.collect(controller)
        }
    }
}
