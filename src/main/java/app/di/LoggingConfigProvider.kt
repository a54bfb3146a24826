/*
 * Dagger factory that makes a new HttpLoggingInterceptor on each call and is shared through its
 * holder object.
 */
package app.di

import okhttp3.logging.HttpLoggingInterceptor
import dagger.internal.Factory

class LoggingConfigProvider() : Factory<HttpLoggingInterceptor> {
  override fun get(): HttpLoggingInterceptor {
    val logging = HttpLoggingInterceptor()
    // Level NONE means nothing is logged.
    logging.level = HttpLoggingInterceptor.Level.NONE
    return logging
  }

  object LoggingConfigProviderHolder {
    val INSTANCE = LoggingConfigProvider()
  }
}
