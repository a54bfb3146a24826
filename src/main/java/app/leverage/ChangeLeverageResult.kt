package app.leverage

/**
 * What the user answered on the leverage change screen.
 */
sealed class ChangeLeverageResult {
    /** The warning was acknowledged, so the leverage change goes ahead. */
    data object Done : ChangeLeverageResult()
}
