/*
 * Where the login code comes from: an authenticator app, or a list of named mediums.
 */
package com.bravenor.ui.twofactorauthlogin

sealed interface AuthMedium {
    data object AuthApp : AuthMedium
    data class Others(val mediums: List<String>) : AuthMedium
}
