/*
 * Builds navigation actions for the withdraw payment web view. Two NavDirections data classes
 * write their values into a Bundle under fixed keys, and the companion builds an alert dialog
 * action. Each arguments getter creates a new Bundle on every read. It chooses putParcelable or
 * putSerializable by checking the argument's class at runtime.
 */
package com.bravenor.ui.payment.paymentwebview

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.ui.directions.DialogDirections

import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.wallet.Transaction

import java.io.Serializable

/**
 * The private constructor prevents instances, so only the nested classes and the companion are
 * used.
 */
internal class WithdrawPaymentWebViewDirections private constructor() {

    data class ActionSuccess(
        val transaction: Transaction,
        val walletFlow: Int,
        val paymentProviderDescription: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_success

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both is stored as
                // Parcelable. A type that implements neither makes every read of arguments throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putParcelable("transaction", this.transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putSerializable("transaction", this.transaction as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Transaction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The keys "transaction", "walletFlow" and "paymentProviderDescription" are how
                // the destination finds each value, so they must match its argument names.
                result.putInt("walletFlow", this.walletFlow)
                // A null description is still written under its key, with a null value.
                result.putString("paymentProviderDescription", this.paymentProviderDescription)
                return result
            }

        /**
         * The string names the action "Success", not the class name.
         */
        override fun toString(): String =
            "Success(transaction=$transaction, walletFlow=$walletFlow, " +
                "paymentProviderDescription=$paymentProviderDescription)"
    }

    data class ActionPaymentFailure(
        val providerTarget: PaymentProviderTarget,
        val walletFlow: Int,
    ) : NavDirections {

        override val actionId: Int = R.id.action_paymentFailure

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same Parcelable-then-Serializable choice as in ActionSuccess, stored under
                // "providerTarget"; an unsupported type throws on every read.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    result.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PaymentProviderTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putInt("walletFlow", this.walletFlow)
                return result
            }

        override fun toString(): String =
            "PaymentFailure(providerTarget=$providerTarget, walletFlow=$walletFlow)"
    }

    companion object {
        /**
         * Forwards its arguments to DialogDirections.alertDialog in positional order, with null in
         * the fourth and eighth places. secondButton defaults to 0, and isDismissable defaults to
         * true.
         */
        fun actionNavigateBack(
            requestCode: String,
            title: String,
            message: String? = null,
            firstButton: Int,
            secondButton: Int = 0,
            isDismissable: Boolean = true,
        ): DialogDirections.AlertDialog = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            firstButton,
            secondButton,
            isDismissable,
            null,
        )
    }
}
