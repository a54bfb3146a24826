package app.language.settings

/**
 * Maps a state to its isInProgress flag.
 */
internal object LanguageItemLabel : (ChangeLanguageState) -> Boolean {
  override fun invoke(it: ChangeLanguageState): Boolean {
    return it.isInProgress
  }
}
