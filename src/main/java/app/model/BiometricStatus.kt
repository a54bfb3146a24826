package app.model

/**
 * Whether the device can sign in with biometrics, and whether the user has turned it on.
 */
enum class BiometricStatus {
    NOT_AVAILABLE,
    AVAILABLE,
    ENABLED,
    DISABLED,
    ;

    /** The device supports biometric sign-in, whether or not the user has turned it on. */
    val isAvailable: Boolean
        get() = this != NOT_AVAILABLE
}
