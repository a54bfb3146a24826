package app.model

/**
 * How a contest's result list is sorted: by the first or the second column, ascending or
 * descending.
 */
enum class ContestSortOption {
    OPTION_1_ASC,
    OPTION_1_DESC,
    OPTION_2_ASC,
    OPTION_2_DESC,
}
