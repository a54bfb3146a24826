/*
 * Dagger factory for a Retrofit builder pointed at an HTTPS host chosen by a counter value, with
 * the JSON converter attached.
 */
package app.di

import app.ui.directions.HostAddresses
import javax.inject.Provider
import retrofit2.Converter
import retrofit2.Retrofit
import session.CounterHolder
import dagger.internal.Factory

class RetrofitProvider(
  hostServiceProvider: Factory<CounterHolder>,
  converterFactoryProvider: JsonConverterFactoryProvider
) : Factory<Retrofit.Builder> {
  val hostServiceProvider: Provider<CounterHolder> = hostServiceProvider
  val converterFactoryProvider: Provider<Converter.Factory> = converterFactoryProvider

  override fun get(): Retrofit.Builder {
    val hostService = hostServiceProvider.get()
    val converterFactory = converterFactoryProvider.get()
    return Retrofit.Builder().apply {
      val hostName =
        HostAddresses.addresses[hostService.value]
      val baseUrl = "https://" + hostName
      baseUrl(baseUrl)
      addConverterFactory(converterFactory)
    }
  }
}
