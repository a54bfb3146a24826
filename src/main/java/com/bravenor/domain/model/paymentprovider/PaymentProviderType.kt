/*
 * Maps numeric ids to a payment direction.
 */
package com.bravenor.domain.model.paymentprovider

import androidx.annotation.Keep

@Keep
enum class PaymentProviderType(val id: Int) {

    DEPOSIT(1),
    WITHDRAW(2);

    companion object {

        private val paymentTypes: List<PaymentProviderType> = listOf(DEPOSIT, WITHDRAW)

        /**
         * Any unmatched id, e.g. 7, returns DEPOSIT rather than null.
         */
        fun findById(id: Int) = paymentTypes.find { payment -> id == payment.id } ?: DEPOSIT
    }
}
