/*
 * Lists action restrictions by numeric id, in two ranges, 11 to 15 and 21 to 26, with 25 unused,
 * and maps an id back to its entry.
 */
package com.bravenor.domain.model

import androidx.annotation.Keep

@Keep
enum class Restriction(val id: Int) {
    ADD_TRADING_ACCOUNT(11),
    DEPOSIT(12),
    WITHDRAW(13),
    TRANSFER_FROM(14),
    TRANSFER_TO(15),
    LEVERAGE_DOWN(21),
    LEVERAGE_UP(22),
    CHANGE_INVESTOR_PASSWORD(23),
    CHANGE_MASTER_PASSWORD(24),
    RESET_MASTER_PASSWORD(26);

    companion object {
        /**
         * Takes a nullable id. Null, or any id not listed, such as 25 or 0, yields null rather
         * than a default entry, so callers must handle a missing restriction.
         */
        fun fromId(id: Int?) = when (id) {
            ADD_TRADING_ACCOUNT.id -> ADD_TRADING_ACCOUNT
            DEPOSIT.id -> DEPOSIT
            WITHDRAW.id -> WITHDRAW
            TRANSFER_FROM.id -> TRANSFER_FROM
            TRANSFER_TO.id -> TRANSFER_TO
            LEVERAGE_DOWN.id -> LEVERAGE_DOWN
            LEVERAGE_UP.id -> LEVERAGE_UP
            CHANGE_INVESTOR_PASSWORD.id -> CHANGE_INVESTOR_PASSWORD
            CHANGE_MASTER_PASSWORD.id -> CHANGE_MASTER_PASSWORD
            RESET_MASTER_PASSWORD.id -> RESET_MASTER_PASSWORD
            else -> null
        }
    }
}
