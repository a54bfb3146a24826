/*
 * Builds navigation directions for the transfer overview: success-screen directions carrying the
 * created transaction, and alert dialogs. TransferSuccessDirections packs its three values into a
 * Bundle under fixed keys each time arguments is read, and compares and hashes by those same
 * values. create fills in dialog defaults and forwards everything to DialogDirections.alertDialog.
 */
package com.bravenor.ui.payment.transfer.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.wallet.Transaction
import app.ui.directions.DialogDirections
import java.io.Serializable

class TransferOverviewNavigation
{
    class TransferSuccessDirections(
        val transaction : Transaction,
        val walletFlow : Int,
        val paymentProviderDescription : String?
    ) : NavDirections
    {
        override val actionId : Int
            get() = R.id.action_to_transfer_success

        override val arguments : Bundle
            get()
            {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                // The check is on the Transaction class, not the instance, so every transaction
                // takes the same branch; Parcelable wins when both interfaces are implemented.
                if ( Parcelable::class.java.isAssignableFrom(Transaction::class.java) )
                {
                    result.putParcelable("transaction", transaction as Parcelable)
                }
                else
                {
                    if ( !Serializable::class.java.isAssignableFrom(Transaction::class.java) )
                    {
                        // Thrown on each read of arguments when Transaction implements neither
                        // interface.
                        throw UnsupportedOperationException(
                            Transaction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("transaction", transaction as Serializable)
                }
                result.putInt("walletFlow", walletFlow)
                // A null description is stored as a null string under its key.
                result.putString("paymentProviderDescription", paymentProviderDescription)
                return result
            }

        override fun equals(other : Any?) : Boolean
        {
            if ( this === other ) return true
            if ( other !is TransferSuccessDirections ) return false

            if ( transaction != other.transaction ) return false
            if ( walletFlow != other.walletFlow ) return false
            if ( paymentProviderDescription != other.paymentProviderDescription ) return false

            return true
        }

        override fun hashCode() : Int
        {
            // Standard 31-multiplier combination where a null description adds 0; for a
            // transaction hash h, walletFlow 2 and null description the result is 31 × (31h + 2) =
            // 961h + 62.
            var result = transaction.hashCode()
            result = 31 * result + walletFlow
            result = 31 * result + (paymentProviderDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString() : String
        {
            return "Success(transaction=$transaction, walletFlow=$walletFlow, paymentProviderDescription=$paymentProviderDescription)"
        }
    }

    companion object
    {
        // By default the dialog has no message, the platform OK as primary button and 0 as
        // secondary; the two nulls and true are passed to alertDialog positionally and are the
        // same for every dialog built here.
        fun create(
            requestCode : String,
            title : String,
            message : String? = null,
            primaryButtonRes : Int = android.R.string.ok,
            secondaryButtonRes : Int = 0
        ) : DialogDirections.AlertDialog
        {
            return DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                primaryButtonRes,
                secondaryButtonRes,
                true,
                null
            )
        }
    }
}
