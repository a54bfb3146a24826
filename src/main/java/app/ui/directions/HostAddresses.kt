package app.ui.directions

import app.config.BuildConfig
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The backend addresses that the requests go to, indexed by the host counter.
 */
object HostAddresses {
    /** host:port of each backend, as the base URL takes it. */
    val addresses: List<String> = BuildConfig.API_HOSTS.asList()

    /** The host name alone of each address, for rewriting a request's host. */
    val hosts: List<String> = addresses.map { "https://$it".toHttpUrl().host }
}
