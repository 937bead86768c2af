package app.flow

// Keeps the first value the action accepts and aborts the collection.
class FirstMatchCollector(private val action: suspend (Any?) -> Boolean, private val stateHolder: CategoryHolder, private val mode: Int) : FlowAction {
    /**
     * The value is stored before the throw, so it is kept after the abort.
     */
    override suspend fun emit(value: Any?) { if (action(value)) { stateHolder.value = value; throw FlowAbort(this) } }
}
