package app.di

import dagger.internal.Factory

/**
 * Supplies the app's version name, the same one the version check and the settings screen show.
 */
class DefaultProviderHolder : Factory<Any> {
  override fun get(): Any = "1.21.1"

  companion object {
    val instance = DefaultProviderHolder()
  }
}
