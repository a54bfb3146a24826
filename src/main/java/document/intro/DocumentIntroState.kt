package document.intro

/**
 * Buttons start disabled until the required documents have loaded.
 */
internal data class DocumentIntroState(
    val areButtonsEnabled: Boolean = false
)
