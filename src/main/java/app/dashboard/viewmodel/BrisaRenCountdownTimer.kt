/*
 * Counts down in one-second ticks and writes the remaining time, split into days, hours, minutes
 * and seconds, into the view model's state; on finish it sets isBrisaRenTimerFinished. Both
 * callbacks change state only while the view model has a user.
 */
package app.dashboard.viewmodel

import android.os.CountDownTimer
import android.text.format.DateUtils

internal class BrisaRenCountdownTimer(
    millisInFuture: Long,
    private val viewModel: DashboardViewModel
) : CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {
    
    override fun onFinish() {
        if (viewModel.user != null) {
            viewModel.setState { copy(isBrisaRenTimerFinished = true) }
        }
    }
    
    override fun onTick(millisUntilFinished: Long) {
        // Split the remaining time into days, hours, minutes and seconds
        val days = millisUntilFinished / DateUtils.DAY_IN_MILLIS
        // For example, 90,061,000 ms gives 1 day with 3,661,000 ms left over, which then gives 1
        // hour, 1 minute and 1 second.
        val daysRemainder = millisUntilFinished % DateUtils.DAY_IN_MILLIS
        val hours = daysRemainder / DateUtils.HOUR_IN_MILLIS
        val hoursRemainder = daysRemainder % DateUtils.HOUR_IN_MILLIS
        val minutes = hoursRemainder / DateUtils.MINUTE_IN_MILLIS
        // Integer division drops any leftover fraction of a second.
        val seconds = (hoursRemainder % DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS
        
        if (viewModel.user != null) {
            viewModel.setState { copy(timerState = BrisaRenTimerState(days, hours, minutes, seconds)) }
        }
    }
}
