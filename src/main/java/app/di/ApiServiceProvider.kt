package app.di

import Cc.a_2
import D1.r_2
import network.interceptor.AuthorizationInterceptor
import app.remote.BackendApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import uc.b_2

/**
 * Builds BackendApi on a fresh OkHttp builder that adds authorization and logging interceptors.
 */
class ApiServiceProvider(
  retrofitBuilderProvider: RetrofitProvider,
  okHttpBuilderProvider: OkHttpClientProvider,
  val authorizationInterceptorProvider: a_2<AuthorizationInterceptor>
) : b_2<BackendApi> {
  val retrofitBuilderProvider: a_2<Retrofit.Builder> = retrofitBuilderProvider
  val okHttpBuilderProvider: a_2<OkHttpClient.Builder> = okHttpBuilderProvider
  val httpLoggingInterceptorProvider: a_2<HttpLoggingInterceptor> =
    LoggingConfigProvider.LoggingConfigProviderHolder.INSTANCE

  override fun get(): BackendApi {
    val retrofitBuilder = retrofitBuilderProvider.get()
    val builder = okHttpBuilderProvider.get()
    // Authorization is added before logging, so the logging interceptor sees requests after the
    // authorization header is applied.
    builder.addInterceptor(authorizationInterceptorProvider.get())
    builder.addInterceptor(httpLoggingInterceptorProvider.get())
    // The client must be built only after all interceptors are added; later additions to the
    // builder would not affect it.
    val client = builder.build()

    retrofitBuilder.client(client)
    val retrofit = retrofitBuilder.build()
    val api = retrofit.create(BackendApi::class.java)
    r_2.d(api)
    return api
  }
}
