package com.bravenor.domain.model.twofactorauth

import androidx.annotation.Keep

/**
 * A two-factor sign-in method, keyed by the provider id the backend uses.
 */
@Keep
enum class TwoFactorAuthMethod(val id: Int) {
    EMAIL(1),
    SMS(2),
    AUTH_APP(3)
    ;

    /**
     * The kind of medium a settings switch stands for.
     */
    enum class Type {
        Phone,
        Email
    }
}
