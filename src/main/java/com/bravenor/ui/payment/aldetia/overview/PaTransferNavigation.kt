/*
 * Builds navigation directions for the transfer overview screen. Success is a NavDirections that
 * packs the transaction item into a Bundle for the success screen. The companion helper forwards
 * alert-dialog settings to DialogDirections.alertDialog.
 */
package com.bravenor.ui.payment.aldetia.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.pa.PaTransferTransactionItem
import app.ui.directions.DialogDirections
import java.io.Serializable

internal class PaTransferNavigation {
    data class Success(val paTransferTransactionItem: PaTransferTransactionItem) : NavDirections {
        override val actionId: Int
            get() = R.id.action_paTransferOverviewFragment_to_paPaymentSuccessFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not the runtime object. If the class
                // implements both Parcelable and Serializable, the Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(PaTransferTransactionItem::class.java)) {
                    // The bundle key is the same name the success screen reads through navArgs.
                    result.putParcelable("paTransferTransactionItem", paTransferTransactionItem as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PaTransferTransactionItem::class.java)) {
                        // The throw happens only when the arguments are read, not when Success is
                        // built.
                        throw UnsupportedOperationException(
                            PaTransferTransactionItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                    result.putSerializable("paTransferTransactionItem", paTransferTransactionItem as Serializable)
                }
                return result
            }
    }

    companion object {
        fun createDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            positiveButtonRes: Int = android.R.string.ok,
            negativeButtonRes: Int = 0,
            isDismissible: Boolean = true,
        ): DialogDirections.AlertDialog {
            // Null is passed for the fourth and last parameters of alertDialog, which this helper
            // does not expose.
            return DialogDirections.alertDialog(requestCode, title, message, null, positiveButtonRes, negativeButtonRes, isDismissible, null)
        }
    }
}
