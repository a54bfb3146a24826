package app.ui.listeners

/**
 * The chat screen's current values, each read on its own by a selector (FieldSelector,
 * StateGetterA ... StateGetterG) so observers react to one value only.
 */
class ChatController(
    val inputField: Any? = null,
    val stateA: Any? = null,
    val stateC: Any? = null,
    val stateD: Any? = null,
    val stateE: Any? = null,
    val stateG: Any? = null,
)
