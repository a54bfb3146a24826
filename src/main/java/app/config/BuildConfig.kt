package app.config

/**
 * Build settings of the app. The backend hosts are a setting: the system property
 * `bravenor.api.hosts` (comma-separated host:port list), else this machine.
 */
object BuildConfig {
    /** The hosts tried in turn; the app tries up to three, so a shorter list repeats its hosts. */
    @JvmField
    val API_HOSTS: Array<String> = System.getProperty("bravenor.api.hosts", "127.0.0.1:8443")
        .split(',').map { it.trim() }.filter { it.isNotEmpty() }.ifEmpty { listOf("127.0.0.1:8443") }
        .let { hosts -> Array(maxOf(3, hosts.size)) { hosts[it % hosts.size] } }
}
