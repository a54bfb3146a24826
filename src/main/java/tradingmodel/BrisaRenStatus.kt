package tradingmodel

/**
 * One taken appropriateness test as the client sees it: its outcome and status names and whether
 * it was passed and completed.
 */
data class BrisaRenStatus(
    val name: String?,
    val outcomeName: String,
    val statusInfoName: String,
    val isPassed: Boolean,
    val isCompleted: Boolean,
)
