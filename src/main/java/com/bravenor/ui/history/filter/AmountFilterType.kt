package com.bravenor.ui.history.filter

/**
 * Amount filter choices that the history filter treats specially; CUSTOM lets the client enter
 * both bounds.
 */
enum class AmountFilterType(val id: String) {
    CUSTOM("custom"),
}
