/*
 * Groups maximum and current drawdown, each as an amount and a percentage.
 */
package app.campaign

data class Drawdown(
    val maxDrawdownPercentage: Double,
    val maxDrawdown: Double,
    val currentDrawdownPercentage: Double,
    val currentDrawdown: Double
)
