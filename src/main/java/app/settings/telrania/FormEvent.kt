/*
 * Sealed set of one-off events that the form view model sends to its screen. They cover errors
 * wrapping an Exception, plain submit, save, continue, clear and back signals, and two picker
 * navigations that carry the option list and the preselected index.
 */
package app.settings.telrania

import app.taxform.DefaultsHolder

sealed class FormEvent {
    data class ShowError(val e: Exception) : FormEvent()
    object SubmitEvent : FormEvent()
    object ShowSavedEvent : FormEvent()
    object ContinueEvent : FormEvent()
    data class ShowLoadAnswersError(val e: Exception) : FormEvent()
    object ClearEvent : FormEvent()
    data class NavigateToCountryCitizenshipDialog(
        val nationalities: List<String>,
        val selectedIndex: Int
    ) : FormEvent()
    /**
     * usTinTypes defaults to DefaultsHolder.usTinTypes, so callers may pass only selectedIndex.
     */
    data class NavigateToUsTinTypeSelection(
        val usTinTypes: List<String> = DefaultsHolder.usTinTypes,
        val selectedIndex: Int
    ) : FormEvent()
    object NavigateBackEvent : FormEvent()
}
