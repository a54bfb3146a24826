package formatting

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Formats an instant with a pattern formatter in the device's time zone (a pattern formatter alone
 * has no zone to read days from); [expression] is the caller's text for the formatted call.
 */
object InstantFormat {
    fun format(formatter: DateTimeFormatter, instant: Instant, expression: String): String =
        formatter.withZone(ZoneId.systemDefault()).format(instant)
}
