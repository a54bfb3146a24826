package ui.futuresinfo

/**
 * Screen state; ETD counts as not activated until the user is loaded.
 */
data class FuturesInfoState(
    val isETDActivated: Boolean = false,
)
