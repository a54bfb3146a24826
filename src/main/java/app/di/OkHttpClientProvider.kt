/*
 * Dagger factory for a fresh OkHttp builder holding the common client setup: a shared dispatcher,
 * read and write timeouts, and six application interceptors. The builder is returned unbuilt, so
 * callers such as ApiServiceProvider can add more interceptors and build their own client.
 */
package app.di

import javax.inject.Provider
import connectivity.ConnectivityInterceptorProvider
import java.util.concurrent.TimeUnit
import network.interceptor.BaseUrlInterceptor
import network.interceptor.ConnectivityInterceptor
import network.interceptor.ContentTypeInterceptor
import network.interceptor.MaintenanceInterceptor
import network.interceptor.RetryInterceptor
import network.interceptor.UserAgentInterceptor
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import dagger.internal.Factory

class OkHttpClientProvider constructor(
  val hostInterceptorProvider: Provider<BaseUrlInterceptor>,
  val userAgentInterceptorProvider: Provider<UserAgentInterceptor>,
  val contentTypeInterceptorProvider: Provider<ContentTypeInterceptor>,
  val maintenanceInterceptorProvider: Provider<MaintenanceInterceptor>,
  val retryInterceptorProvider: Provider<RetryInterceptor>,
  noConnectionInterceptorProvider: ConnectivityInterceptorProvider
) : Factory<OkHttpClient.Builder> {
  /**
   * Fixed to the shared DispatcherProvider holder rather than injected, so all builders get that
   * provider's dispatcher.
   */
  val dispatcherProvider: Provider<Dispatcher> = DispatcherProvider.DispatcherProviderHolder.INSTANCE
  val noConnectionInterceptorProvider: Provider<ConnectivityInterceptor> = noConnectionInterceptorProvider

  override fun get(): OkHttpClient.Builder =
    OkHttpClient.Builder().run {
      dispatcher(dispatcherProvider.get())
      // The timeout is returned in milliseconds.
      readTimeout(TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS), TimeUnit.MILLISECONDS)
      writeTimeout(TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS), TimeUnit.MILLISECONDS)
      // Interceptors run in the order added: host, user agent, content type, maintenance, retry,
      // then connectivity. Each later one sees the request as the earlier ones passed it on.
      addInterceptor(hostInterceptorProvider.get())
      addInterceptor(userAgentInterceptorProvider.get())
      addInterceptor(contentTypeInterceptorProvider.get())
      addInterceptor(maintenanceInterceptorProvider.get())
      addInterceptor(retryInterceptorProvider.get())
      addInterceptor(noConnectionInterceptorProvider.get())
    }

  companion object {
    /** Read and write timeout of every backend call. */
    const val TIMEOUT_SECONDS = 30L
  }
}
