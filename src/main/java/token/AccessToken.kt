package token

/**
 * The signed-in session: the refresh token, the session id it belongs to, and the bearer token.
 */
data class AccessToken(
    val refreshToken: String,
    val sessionId: String,
    val accessToken: String,
)
