package app.di

import app.ui.directions.HostAddresses
import Cc.a_2
import retrofit2.Converter
import retrofit2.Retrofit
import session.CounterHolder
import uc.b_2

/**
 * Creates a Retrofit builder whose base URL comes from the host index held by CounterHolder.
 */
class RetrofitProvider(
  hostServiceProvider: b_2<CounterHolder>,
  converterFactoryProvider: JsonConverterFactoryProvider
) : b_2<Retrofit.Builder> {
  val hostServiceProvider: a_2<CounterHolder> = hostServiceProvider
  val converterFactoryProvider: a_2<Converter.Factory> = converterFactoryProvider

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
