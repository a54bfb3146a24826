package app.dashboard.viewmodel

import android.os.CountDownTimer

/**
 * Ticks once per second; the constructor argument sets the total duration in milliseconds.
 */
internal class BrisaRenCountdownTimer(
    millisInFuture: Long,
    private val viewModel: DashboardViewModel
) : CountDownTimer(millisInFuture, 1000) {
    
    /**
     * Skips the state update if the user was cleared before the countdown ended.
     */
    override fun onFinish() {
        if (viewModel.user != null) {
            viewModel.setState { copy(isBrisaRenTimerFinished = true) }
        }
    }
    
    override fun onTick(millisUntilFinished: Long) {
        // Split the remaining time into days, hours, minutes and seconds
        val days = millisUntilFinished / 86400000
        val daysRemainder = millisUntilFinished % 86400000
        val hours = daysRemainder / 3600000
        val hoursRemainder = daysRemainder % 3600000
        val minutes = hoursRemainder / 60000
        // Leftover milliseconds under one second are truncated, so the last tick can show zero
        // seconds.
        val seconds = (hoursRemainder % 60000) / 1000
        
        // Skips the update while no user is set, so ticks after sign-out leave the state
        // unchanged.
        if (viewModel.user != null) {
            viewModel.setState { copy(timerState = BrisaRenTimerState(days, hours, minutes, seconds)) }
        }
    }
}
