package com.bravenor.ui.history.filter

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The date chips of the history filter; [id] is the chip tag. Each preset spans from the start of
 * its first day to the start of the day after its last one (the end date is exclusive, as the
 * filter state takes a day off the stored custom end); CUSTOM starts as today alone.
 */
enum class DateRangePreset(val id: String) {
    TODAY("today"),
    YESTERDAY("yesterday"),
    LAST_7_DAYS("last_7_days"),
    THIS_MONTH("this_month"),
    CUSTOM(DateFilterType.CUSTOM.id);

    val startDate: ZonedDateTime
        get() {
            val today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
            return when (this) {
                TODAY, CUSTOM -> today
                YESTERDAY -> today.minusDays(1)
                LAST_7_DAYS -> today.minusDays(6)
                THIS_MONTH -> today.withDayOfMonth(1)
            }
        }

    val endDate: ZonedDateTime
        get() {
            val today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
            return if (this == YESTERDAY) today else today.plusDays(1)
        }
}
