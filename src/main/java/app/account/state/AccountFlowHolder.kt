package app.account.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Only this class can emit; outside code sees a read-only flow that starts null.
 */
public class AccountFlowHolder {

    private val state = MutableStateFlow<Any?>(null)
    public val stateFlow: StateFlow<Any?> = state.asStateFlow()

    /** Publishes the user's IB info to the holder's observers. */
    public fun setIbInfo(info: Any?) {
        state.value = info
    }

}
