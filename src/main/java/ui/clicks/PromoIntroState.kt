package ui.clicks

/**
 * Defaults to not in progress, so a freshly created screen shows no progress indicator.
 */
data class PromoIntroState(val isInProgress: Boolean = false) {
    /**
     * The text names the state FenteFenPromoIntroState, not this class's name, so logs keep
     * that label.
     */
    override fun toString(): String = "FenteFenPromoIntroState(isInProgress=$isInProgress)"
}
