/*
 * Remaining countdown time split into days, hours, minutes and seconds, each zero by default.
 */
package app.dashboard.viewmodel

data class BrisaRenTimerState(
    val days: Long = 0L,
    val hours: Long = 0L,
    val minutes: Long = 0L,
    val seconds: Long = 0L
)
