package app.support

/**
 * Stores firebase installation id and its auth token.
 *
 * @property fid installation id
 * @property authToken auth token of the installation
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
