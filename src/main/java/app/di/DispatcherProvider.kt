package app.di

import okhttp3.Dispatcher
import dagger.internal.Factory

/**
 * Each get() returns a new OkHttp dispatcher with the default request limits.
 */
class DispatcherProvider : Factory<Dispatcher> {
  override fun get(): Dispatcher = Dispatcher()

  object DispatcherProviderHolder {
    val INSTANCE = DispatcherProvider()
  }
}
