/*
 * Lists the states a wallet transaction can be in, each with its numeric id in data and the string
 * resource shown for it, and turns ids back into states.
 */
package com.bravenor.domain.model.wallet

import com.bravenor.R

import androidx.annotation.Keep

@Keep
enum class TransactionState(
    val id: Int,
    val stringResourceName: Int
) {
    AWAITING(
        id = 50,
        stringResourceName = R.string.s_transaction_status_awaiting
    ),
    PENDING(
        id = 100,
        stringResourceName = R.string.s_transaction_status_pending
    ),
    COMPLETED(
        id = 200,
        stringResourceName = R.string.s_transaction_status_completed
    ),
    CANCELLED(
        id = 300,
        stringResourceName = R.string.s_transaction_status_cancelled
    ),
    DECLINED(
        id = 400,
        stringResourceName = R.string.s_transaction_status_declined
    ),
    FAILED(
        id = 500,
        stringResourceName = R.string.s_transaction_status_failed
    ),
    REVERSED(
        id = 600,
        stringResourceName = R.string.s_transaction_status_reversed
    );

    /**
     * True only for COMPLETED. Every other state, REVERSED included, reads as not completed.
     */
    val isCompleted: Boolean
        get() = this == COMPLETED

    companion object {
        /**
         * An id outside the table, such as 700, maps to COMPLETED. isCompleted then reports true
         * for a state that was never recognised.
         */
        fun fromId(id: Int): TransactionState = when (id) {
            AWAITING.id -> AWAITING
            PENDING.id -> PENDING
            COMPLETED.id -> COMPLETED
            CANCELLED.id -> CANCELLED
            DECLINED.id -> DECLINED
            FAILED.id -> FAILED
            REVERSED.id -> REVERSED
            else -> COMPLETED
        }
    }
}
