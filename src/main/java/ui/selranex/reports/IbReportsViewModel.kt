/*
 * Keeps the reports page's period, its default and custom start and end dates and their validity
 * flags as plain mutable fields the fragment reads. Construction starts the IB-info and wallet
 * observers; selectPeriod and refreshWallets each launch one coroutine, and a failed wallet
 * refresh is sent out as ShowError.
 */
package ui.selranex.reports

import app.ib.GetIbReportsUseCase
import app.ib.UserIbInfoHolder
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import formats.DateFormats
import javax.inject.Inject
import wallet.ObserveWalletsUseCase
import wallet.RefreshWalletsUseCase
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class IbReportsViewModel @Inject constructor (
    val getIbReportsUseCase: GetIbReportsUseCase,
    val observeWalletsUseCase: ObserveWalletsUseCase,
    val refreshWalletsUseCase: RefreshWalletsUseCase,
    val observeUserIbInfoUseCase: UserIbInfoHolder
): BaseViewModel<IbReportsState,TestPageAction>(IbReportsState()) {

    var period: DateRange  = DateRange.THIS_MONTH

    /**
     * Subtracting dayOfMonth minus one days lands on the first of the current month at the current
     * time: on the 15th at 10:00 it goes back 14 days to the 1st at 10:00.
     */
    var startDate: ZonedDateTime = ZonedDateTime.now().minusDays(ZonedDateTime.now().dayOfMonth.toLong() -1)
    var customStartDate: ZonedDateTime = ZonedDateTime.now().minusDays(ZonedDateTime.now().dayOfMonth.toLong() -1)

    var endDate: ZonedDateTime = ZonedDateTime.now()
    var customEndDate: ZonedDateTime = ZonedDateTime.now()

    var isStartDateValid = true
    var isEndDateValid = true

    var selectedWalletId = ""

    var ibId = ""

    /**
     * Two separate coroutines, so each observer runs on its own and neither waits for the other.
     */
    init {
        viewModelScope.launch {
            observeUserIbInfo(this@IbReportsViewModel)
        }
        viewModelScope.launch {
            observeWalletData(this@IbReportsViewModel)
        }
    }
    /**
     * Returns the Job so a caller can await or cancel the fetch; the fragment drops it.
     */
    fun selectPeriod(range: DateRange): Job {
        return viewModelScope.launch {
            fetchIbReportsCoroutine(this@IbReportsViewModel, range)
        }
    }

    fun refreshWallets() {
        viewModelScope.launch {
            val refresh = refreshWalletsUseCase(Unit)
            if (refresh is UseCase.Result.Error) {
                viewModel@ sendAction(TestPageAction.ShowError(refresh.exception))
            }
        }
    }

    // Re-parses the date and formats it in UTC with the app's date pattern
    fun ZonedDateTime.formatDate(): String {
        val utcZoneId = ZoneId.of("UTC")
        val iso8601Time = this.toString()
        val zonedDateTime = ZonedDateTime.parse(iso8601Time, DateTimeFormatter.ISO_DATE_TIME)
        // withZone shifts the instant to UTC before formatting, so 01:00 at +02:00 prints the
        // previous day's date.
        val formatter = DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(utcZoneId)
        return formatter.format(zonedDateTime)
    }
}
