/*
 * Function object mapping a language screen state to its in-progress flag.
 */
package app.language.settings

internal object LanguageItemLabel : (SelectLanguageState) -> Boolean {
  override fun invoke(it: SelectLanguageState): Boolean {
    return it.isInProgress
  }
}
