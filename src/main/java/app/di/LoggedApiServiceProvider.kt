/*
 * Dagger factory for MapiApi. It is built like ApiServiceProvider's service, on a fresh client
 * from OkHttpClientProvider, but without an authorization interceptor.
 */
package app.di

import javax.inject.Provider
import dagger.internal.Preconditions
import app.remote.MapiApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import dagger.internal.Factory

class LoggedApiServiceProvider(
  retrofitBuilderProvider: RetrofitProvider,
  okHttpBuilderProvider: OkHttpClientProvider
) : Factory<MapiApi> {
  val retrofitBuilderProvider: Provider<Retrofit.Builder> = retrofitBuilderProvider
  val okHttpBuilderProvider: Provider<OkHttpClient.Builder> = okHttpBuilderProvider
  val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor> =
    LoggingConfigProvider.LoggingConfigProviderHolder.INSTANCE

  /**
   * Each call yields a new client and Retrofit, since both builders are created fresh per call.
   */
  override fun get(): MapiApi {
    val retrofitBuilder = retrofitBuilderProvider.get()
    val builder = okHttpBuilderProvider.get()
    // Logging is the only interceptor appended after those from OkHttpClientProvider.
    builder.addInterceptor(httpLoggingInterceptorProvider.get())
    val client = builder.build()

    retrofitBuilder.client(client)
    val retrofit = retrofitBuilder.build()
    val api = retrofit.create(MapiApi::class.java)
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
