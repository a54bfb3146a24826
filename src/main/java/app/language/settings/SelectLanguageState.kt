/*
 * Screen state that holds only whether a language change is running, false by default.
 */
package app.language.settings

data class SelectLanguageState(val isInProgress: Boolean = false)
