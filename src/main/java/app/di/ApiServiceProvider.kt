/*
 * Dagger factory for MobileApi. It takes a base Retrofit builder from RetrofitProvider and an
 * OkHttp builder from OkHttpClientProvider that already holds the common interceptor chain. It
 * then appends its own interceptors, builds the client, and lets Retrofit generate the service
 * interface.
 */
package app.di

import javax.inject.Provider
import dagger.internal.Preconditions
import network.interceptor.AuthorizationInterceptor
import app.remote.MobileApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import dagger.internal.Factory

/**
 * Builds MobileApi on a fresh OkHttp builder that adds authorization and logging interceptors.
 */
class ApiServiceProvider(
  retrofitBuilderProvider: RetrofitProvider,
  okHttpBuilderProvider: OkHttpClientProvider,
  val authorizationInterceptorProvider: Provider<AuthorizationInterceptor>
) : Factory<MobileApi> {
  /**
   * Typed as plain Providers, which the concrete RetrofitProvider and OkHttpClientProvider passed
   * in satisfy.
   */
  val retrofitBuilderProvider: Provider<Retrofit.Builder> = retrofitBuilderProvider
  val okHttpBuilderProvider: Provider<OkHttpClient.Builder> = okHttpBuilderProvider
  /**
   * Fixed to the shared LoggingConfigProvider instance rather than injected, so logging uses
   * whatever level that provider sets.
   */
  val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor> =
    LoggingConfigProvider.LoggingConfigProviderHolder.INSTANCE

  /**
   * Each call builds a new client and Retrofit, since both providers return new builders per call.
   */
  override fun get(): MobileApi {
    val retrofitBuilder = retrofitBuilderProvider.get()
    val builder = okHttpBuilderProvider.get()
    // Appended after the interceptors OkHttpClientProvider added, so authorization runs after them
    // and logging comes last.
    builder.addInterceptor(authorizationInterceptorProvider.get())
    builder.addInterceptor(httpLoggingInterceptorProvider.get())
    val client = builder.build()

    retrofitBuilder.client(client)
    val retrofit = retrofitBuilder.build()
    val api = retrofit.create(MobileApi::class.java)
    // Raises a Dagger error if Retrofit returned null.
    Preconditions.checkNotNullFromProvides(api)
    return api
  }
}
