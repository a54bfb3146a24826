package pritelin

/**
 * The two texts of a section, each read by its own selector (SectionNameSelector,
 * SectionSecondFieldSelector).
 */
data class SectionTexts(
    val name: String?,
    val secondField: String?,
)
