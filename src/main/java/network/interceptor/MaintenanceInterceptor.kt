/*
 * Passes requests through untouched and publishes maintenance state after every response. The
 * state is set from a 503 that carries an X-Maintenance header; any other response resets it to
 * null.
 */
package network.interceptor

import app.maintenance.MaintenanceEntity
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class MaintenanceInterceptor(private val maintenanceDao: MutableStateFlow<MaintenanceEntity?>) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
        .also {
            maintenanceDao.value = parseMaintenanceHeader(it)
        }


    companion object {
        fun parseMaintenanceHeader(response: Response) =
            if (response.code == 503)
                /**
                 * The header name is compared case-insensitively; the value of the first match
                 * becomes the entity.
                 */
                response.headers.find { it.first.lowercase(Locale.ROOT) == "x-maintenance" }
                    ?.let { MaintenanceEntity(it.second) }
            else null
    }
}
