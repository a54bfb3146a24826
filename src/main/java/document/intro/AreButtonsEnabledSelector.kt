/*
 * Reads whether the intro screen's buttons are enabled from state.
 */
package document.intro

internal object AreButtonsEnabledSelector : (DocumentIntroState) -> Boolean {

    override fun invoke(state: DocumentIntroState): Boolean =
        state.areButtonsEnabled
}
