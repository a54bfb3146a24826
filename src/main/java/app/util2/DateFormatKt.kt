/*
 * Formats instants in UTC and zoned times as dates.
 */
package app.util2

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun formatInstant(pattern: String, time: Instant): String {
  // Instants carry no zone, so date fields need one from the formatter.
  return DateTimeFormatter.ofPattern(pattern)
    .withZone(ZoneId.of("UTC"))
    .format(time)
}

fun formatDate(time: ZonedDateTime): String {
  return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}
