/*
 * Describes navigation to a success destination, bundling a transaction, a wallet flow code and an
 * optional provider description under fixed string keys. Success is a data class that implements
 * NavDirections, and each read of arguments builds a new Bundle. The companion object is empty.
 */
package com.bravenor.ui.payment.pellatra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.wallet.Transaction
import java.io.Serializable

class PellaTraDirections {

    data class Success(
        val transaction: Transaction,
        val walletFlow: Int,
        val paymentProviderDescription: String?,
    ) : NavDirections {
        /**
         * The same action id is returned whatever the argument values are.
         */
        override val actionId: Int get() = R.id.action_success

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The transaction is stored as Parcelable, or else as Serializable
                if (Parcelable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putParcelable("transaction", transaction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Transaction::class.java)) {
                    result.putSerializable("transaction", transaction as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                result.putInt("walletFlow", walletFlow)
                // A null description is stored as null under its key rather than being left out.
                result.putString("paymentProviderDescription", paymentProviderDescription)
                return result
            }
    }

    companion object {}
}
