package lead

/**
 * One line of an option list, with an optional header shown above it.
 */
data class OptionItem(
    val text: String,
    val isSuccessType: Boolean,
    val isIconVisible: Boolean,
    val header: String,
    val isHeaderVisible: Boolean,
)
