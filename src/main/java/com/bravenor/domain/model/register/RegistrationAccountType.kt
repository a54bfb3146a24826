/*
 * Registration account kinds, each paired with a numeric id.
 */
package com.bravenor.domain.model.register

import androidx.annotation.Keep

@Keep
enum class RegistrationAccountType(val id: Int) {
    INDIVIDUAL(1),
    CORPORATE(2);

    companion object {}
}
