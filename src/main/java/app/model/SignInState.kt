package app.model

/**
 * Where the app stands on sign-in when it starts or the session changes.
 */
enum class SignInState {
    SIGNED_IN,
    SIGNED_OUT,
    SIGNED_OUT_TOKEN_REFRESH_FAILED,
    NEEDS_BIOMETRIC,
}
