package app.payment.forms

import app.payment.PaymentFlowTags
import com.bravenor.domain.model.paymentprovider.PaymentProviderType

/**
 * Exhaustive when with no else branch, so a new PaymentProviderType value will not compile until
 * it is mapped here.
 */
fun PaymentProviderType.toTransactionType(): PaymentFlowTags {
    return when(this) {
        PaymentProviderType.DEPOSIT -> PaymentFlowTags.DepositFlowTags
        PaymentProviderType.WITHDRAW -> PaymentFlowTags.WithdrawFlowTags
    }
}
