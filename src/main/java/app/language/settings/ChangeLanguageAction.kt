/*
 * Sealed set of one-shot commands the language view model emits for the fragment to carry out.
 */
package app.language.settings

sealed class ChangeLanguageAction {
  data class CheckIfAppHasLanguageFile(val languageId: String) : ChangeLanguageAction()

  data class NavigateToChangeCommunicationLanguage(
    val selectedIndex: Int,
    val languages: List<String>
  ) : ChangeLanguageAction()

  /**
   * Languages here are string resource IDs that the fragment resolves with getString; the
   * communication variant carries ready strings.
   */
  data class NavigateToChangeLanguage(
    val selectedIndex: Int,
    val languages: List<Int>
  ) : ChangeLanguageAction()

  object RestartApp : ChangeLanguageAction()

  data class ShowError(val e: Exception) : ChangeLanguageAction()

  object ShowLanguageConfirmation : ChangeLanguageAction()

}
