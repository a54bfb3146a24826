/*
 * Lets requests pass unchanged. When the rest of the chain throws and the device reports no
 * internet connection, it throws NoConnectionException wrapping the cause; otherwise it rethrows
 * the original exception.
 */
package network.interceptor

import android.net.ConnectivityManager
import app.remote.isInternetConnected
import com.bravenor.data.remote.NoConnectionException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val connectivityManager: ConnectivityManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            if (connectivityManager.isInternetConnected()) throw e
            throw NoConnectionException(e)
        }
    }
}
