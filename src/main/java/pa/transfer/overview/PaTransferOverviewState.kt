/*
 * Holds whether a deposit request is running; it starts as false.
 */
package pa.transfer.overview

data class PaTransferOverviewState(
    val isInProgress: Boolean = false
)
