/*
 * Lists the three password-change flows with numeric ids. fromId maps an id back and falls back to
 * USER for unknown ids, so fromId(7) gives USER. Both account flows validate as TA.
 */
package com.bravenor.ui.changepassword

import androidx.annotation.Keep
import validation.ValidationType

@Keep
enum class ChangePasswordFlow(val id: Int) {
    USER(id = 1), TRADING_ACCOUNT(id = 2), INVESTOR(id = 3);

    fun mapToValidationType(): ValidationType {
        return when (this) {
            USER -> ValidationType.CLIENT
            TRADING_ACCOUNT, INVESTOR -> ValidationType.TA
        }
    }

    companion object {
        private val changePasswordFlows = listOf(USER, TRADING_ACCOUNT, INVESTOR)
        fun fromId(id: Int) = changePasswordFlows.firstOrNull { it.id == id } ?: USER
    }
}
