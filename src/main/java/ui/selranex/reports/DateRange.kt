package ui.selranex.reports

import androidx.annotation.StringRes
import com.bravenor.R
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The report periods offered in the period dialog, in the order the dialog lists them. Each preset
 * spans from the start of its first day up to now or to the end of the period; CUSTOM takes its
 * dates from the view model instead.
 */
enum class DateRange(val index: Int, @StringRes val labelResId: Int) {
    THIS_MONTH(0, R.string.ib_period_this_month),
    LAST_MONTH(1, R.string.ib_period_last_month),
    THIS_YEAR(2, R.string.ib_period_this_year),
    LAST_YEAR(3, R.string.ib_period_last_year),
    CUSTOM(4, R.string.ib_period_custom);

    val startDate: ZonedDateTime
        get() {
            val today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
            return when (this) {
                THIS_MONTH, CUSTOM -> today.withDayOfMonth(1)
                LAST_MONTH -> today.withDayOfMonth(1).minusMonths(1)
                THIS_YEAR -> today.withDayOfYear(1)
                LAST_YEAR -> today.withDayOfYear(1).minusYears(1)
            }
        }

    val endDate: ZonedDateTime
        get() = when (this) {
            THIS_MONTH, THIS_YEAR, CUSTOM -> ZonedDateTime.now()
            LAST_MONTH -> ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).minusNanos(1)
            LAST_YEAR -> ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).withDayOfYear(1).minusNanos(1)
        }
}
