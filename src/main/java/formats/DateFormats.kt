package formats

/** Date format patterns.
 * @property datePattern: day-month-year pattern (dd-MM-yyyy)*/
object DateFormats {
    /**
     * Uppercase MM is month and lowercase dd is day; swapping case changes the field parsed.
     */
    var datePattern = "dd-MM-yyyy"

    /** Day-month-year with hours and minutes, for date-times. */
    const val DATE_TIME_PATTERN = "dd-MM-yyyy HH:mm"
}
