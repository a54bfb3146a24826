/*
 * Groups the analytics-style string tags for the deposit and withdraw flows into one object per
 * direction. Callers get the right object for a provider type through forType and then read step
 * tags through the four abstract accessors, so the same code can serve both directions. Each
 * object also exposes its tags as compile-time constants, including startFlow, which has no
 * accessor and must be read directly from the object.
 */
package app.payment

import com.bravenor.domain.model.paymentprovider.PaymentProviderType

sealed class PaymentFlowTags {

    abstract fun chooseProviderTag(): String
    abstract fun confirmTag(): String
    abstract fun cancelTag(): String
    abstract fun cancelConfirmTag(): String

    object DepositFlowTags : PaymentFlowTags() {
        override fun chooseProviderTag(): String = chooseProvider
        override fun confirmTag(): String = confirm
        override fun cancelTag(): String = cancel
        override fun cancelConfirmTag(): String = cancelConfirm

        /**
         * Reachable only as DepositFlowTags.startFlow, because the base class declares no accessor
         * for it.
         */
        const val startFlow = "bravenor_deposit_start_flow"
        const val chooseProvider = "bravenor_deposit_choose_provider"
        const val confirm = "bravenor_deposit_confirm"
        const val cancel = "bravenor_deposit_cancel"
        const val cancelConfirm = "bravenor_deposit_cancel_confirm"
    }

    object WithdrawFlowTags : PaymentFlowTags() {
        override fun chooseProviderTag(): String = chooseProvider
        override fun confirmTag(): String = confirm
        override fun cancelTag(): String = cancel
        override fun cancelConfirmTag(): String = cancelConfirm

        /**
         * Like the deposit startFlow, this is reachable only through WithdrawFlowTags.startFlow.
         */
        const val startFlow = "bravenor_withdraw_start_flow"
        const val chooseProvider = "bravenor_withdraw_choose_provider"
        const val confirm = "bravenor_withdraw_confirm"
        const val cancel = "bravenor_withdraw_cancel"
        const val cancelConfirm = "bravenor_withdraw_cancel_confirm"
    }

    companion object {
        /**
         * The tags of the deposit or the withdraw flow.
         */
        fun forType(type: PaymentProviderType): PaymentFlowTags = when (type) {
            // The when has no else branch and is the function's value, so adding a
            // PaymentProviderType value stops compilation until a branch is added here.
            PaymentProviderType.DEPOSIT -> DepositFlowTags
            PaymentProviderType.WITHDRAW -> WithdrawFlowTags
        }
    }
}
