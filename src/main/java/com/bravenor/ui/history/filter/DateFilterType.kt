package com.bravenor.ui.history.filter

/**
 * Date filter choices that the history filter treats specially; CUSTOM lets the client pick both
 * dates.
 */
enum class DateFilterType(val id: String) {
    CUSTOM("custom"),
}
