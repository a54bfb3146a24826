/*
 * Maps integer ids to genders; any id other than 1 or 2 becomes UNKNOWN, which isValid reports as
 * false.
 */
package com.bravenor.domain.model

import androidx.annotation.Keep

@Keep
enum class Gender(val id: Int) {
    MALE(1),
    FEMALE(2),
    UNKNOWN(0)
    ;

    val isValid: Boolean
        get() = this != UNKNOWN

    companion object {
        fun fromId(id: Int) = when (id) {
            MALE.id -> MALE
            FEMALE.id -> FEMALE
            else -> UNKNOWN
        }
    }
}
