/*
 * Collects the navigation actions that leave the payment web view: a dialog helper and two
 * NavDirections that carry results onward. buildDialog only forwards to
 * DialogDirections.alertDialog and fixes two of its parameters to null. Success and PaymentFailure
 * each pair a fixed action id with a Bundle that is rebuilt on every read of arguments. Object
 * arguments go in through putParcelable or putSerializable, as their declared class allows, and
 * reading arguments throws for a class that allows neither.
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

class PaymentWebViewDirections {
    companion object {
        /**
         * requestCode is the code the fragments later match in showLoading; they pass "10" and
         * "11". secondaryButtonRes defaults to 0 and dismissable to true, and both are passed on
         * unchanged.
         */
        fun buildDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            primaryButtonRes: Int,
            secondaryButtonRes: Int = 0,
            dismissable: Boolean = true
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            primaryButtonRes,
            secondaryButtonRes,
            dismissable,
            null
        )
    }

    data class Success(
        val transaction: Transaction,
        val walletFlow: Int,
        val paymentProviderDescription: String? = null
    ) : NavDirections {
        override val actionId = R.id.action_success
        override val arguments: Bundle
            get() = Bundle().also {
                // For example, Success(transaction = t, walletFlow = 2) gives the keys
                // "transaction" = t, "walletFlow" = 2 and "paymentProviderDescription" = null.
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    it.putParcelable("transaction", this.transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    it.putSerializable("transaction", this.transaction as Serializable)
                } else {
                    throw UnsupportedOperationException(Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                it.putInt("walletFlow", this.walletFlow)
                // putString accepts null, so leaving out the description still creates the key,
                // with a null value.
                it.putString("paymentProviderDescription", this.paymentProviderDescription)
            }
    }

    data class PaymentFailure(
        val providerTarget: PaymentProviderTarget,
        val walletFlow: Int,
        val navigateToAccounts: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_paymentFailure
        override val arguments: Bundle
            get() = Bundle().also {
                // Unlike Success, every argument of PaymentFailure is required, and providerTarget
                // follows the same Parcelable-then-Serializable rule.
                if (Parcelable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    it.putParcelable("providerTarget", this.providerTarget as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentProviderTarget::class.java)) {
                    it.putSerializable("providerTarget", this.providerTarget as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentProviderTarget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                it.putInt("walletFlow", this.walletFlow)
                it.putBoolean("navigateToAccounts", this.navigateToAccounts)
            }
    }
}
