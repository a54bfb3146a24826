package app.di

import Cc.a_2
import D1.r_2
import app.remote.MapiApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import uc.b_2

/**
 * Builds MapiApi using the shared builders, adding only a logging interceptor and no authorization
 * interceptor.
 */
class LoggedApiServiceProvider(
  retrofitBuilderProvider: RetrofitProvider,
  okHttpBuilderProvider: OkHttpClientProvider
) : b_2<MapiApi> {
  val retrofitBuilderProvider: a_2<Retrofit.Builder> = retrofitBuilderProvider
  val okHttpBuilderProvider: a_2<OkHttpClient.Builder> = okHttpBuilderProvider
  val httpLoggingInterceptorProvider: a_2<HttpLoggingInterceptor> =
    LoggingConfigProvider.LoggingConfigProviderHolder.INSTANCE

  override fun get(): MapiApi {
    val retrofitBuilder = retrofitBuilderProvider.get()
    val builder = okHttpBuilderProvider.get()
    builder.addInterceptor(httpLoggingInterceptorProvider.get())
    // Each get() creates a separate OkHttpClient with its own connection pool.
    val client = builder.build()

    retrofitBuilder.client(client)
    val retrofit = retrofitBuilder.build()
    val api = retrofit.create(MapiApi::class.java)
    r_2.d(api)
    return api
  }
}
