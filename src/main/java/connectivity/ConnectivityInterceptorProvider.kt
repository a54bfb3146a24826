package connectivity

import android.net.ConnectivityManager
import dagger.internal.Factory
import javax.inject.Provider
import network.interceptor.ConnectivityInterceptor

/**
 * Builds the interceptor that reports a lost connection as NoConnectionException.
 */
class ConnectivityInterceptorProvider(
  val connectivityManagerProvider: Provider<ConnectivityManager>
) : Factory<ConnectivityInterceptor> {
  override fun get(): ConnectivityInterceptor = ConnectivityInterceptor(connectivityManagerProvider.get())
}
