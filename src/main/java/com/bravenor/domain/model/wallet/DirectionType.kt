/*
 * Maps the numeric direction ids in wallet data to two directions, each with the string resource
 * shown for it.
 */
package com.bravenor.domain.model.wallet

import com.bravenor.R

import androidx.annotation.Keep

@Keep
enum class DirectionType(val id: Int, val stringResourceName: Int) {
    DEBIT(
        id = 100,
        stringResourceName = R.string.s_direction_debit
    ),
    CREDIT(
        id = 200,
        stringResourceName = R.string.s_direction_credit
    );

    companion object {
        /**
         * Any id other than 100 or 200 falls back to DEBIT.
         */
        fun fromId(id: Int): DirectionType = when (id) {
            DEBIT.id -> DEBIT
            CREDIT.id -> CREDIT
            else -> DEBIT
        }
    }
}
