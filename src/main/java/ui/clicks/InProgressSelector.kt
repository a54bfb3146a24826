/*
 * Stateless selector that returns a PromoIntroState's isInProgress flag.
 */
package ui.clicks

object InProgressSelector : (PromoIntroState) -> Boolean {
    override fun invoke(it: PromoIntroState) = it.isInProgress
}
