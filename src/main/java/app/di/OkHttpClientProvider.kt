package app.di

import Cc.a_2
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
import uc.b_2
import ud.n_2

/**
 * Returns an unbuilt OkHttp builder so callers can append further interceptors before build().
 */
class OkHttpClientProvider constructor(
  val hostInterceptorProvider: a_2<BaseUrlInterceptor>,
  val userAgentInterceptorProvider: a_2<UserAgentInterceptor>,
  val contentTypeInterceptorProvider: a_2<ContentTypeInterceptor>,
  val maintenanceInterceptorProvider: a_2<MaintenanceInterceptor>,
  val retryInterceptorProvider: a_2<RetryInterceptor>,
  noConnectionInterceptorProvider: ConnectivityInterceptorProvider
) : b_2<OkHttpClient.Builder> {
  val dispatcherProvider: a_2<Dispatcher> = DispatcherProvider.DispatcherProviderHolder.INSTANCE
  val noConnectionInterceptorProvider: a_2<ConnectivityInterceptor> = noConnectionInterceptorProvider

  override fun get(): OkHttpClient.Builder =
    OkHttpClient.Builder().run {
      // All clients get the dispatcher from DispatcherProvider's holder instance.
      dispatcher(dispatcherProvider.get())
      // The timeout is returned in milliseconds.
      readTimeout(n_2.b(TimeUnit.SECONDS).toLong(), TimeUnit.MILLISECONDS)
      writeTimeout(n_2.b(TimeUnit.SECONDS).toLong(), TimeUnit.MILLISECONDS)
      // Interceptors run in the order added: host, user agent, content type, maintenance, retry,
      // then connectivity. Reordering changes which interceptor sees the rewritten request.
      addInterceptor(hostInterceptorProvider.get())
      addInterceptor(userAgentInterceptorProvider.get())
      addInterceptor(contentTypeInterceptorProvider.get())
      addInterceptor(maintenanceInterceptorProvider.get())
      addInterceptor(retryInterceptorProvider.get())
      addInterceptor(noConnectionInterceptorProvider.get())
    }
}
