package ui.country

/**
 * Empty list until countries load, then the possibly filtered list.
 */
data class CountryState(
    val items: List<CountryItem> = emptyList(),
)
