/*
 * Builds the navigation actions out of the wallet screen: the transfer target picker, a support
 * screen and an alert dialog. Only the companion factories can be used, because the private
 * constructor stops the class itself from being created. The picker's argument Bundle is built
 * again each time arguments is read.
 */
package com.bravenor.ui.payment.transfer

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import app.wallet.PaymentMethodType
import com.bravenor.R

class WalletFragmentDirections private constructor() {

    /**
     * Opens the transfer target picker for one side of the transfer; the wallet flow travels as
     * its id, as the other transfer screens read it.
     */
    data class ToTransferTargetPickerAction(
        val direction: TargetDirection,
        val amount: String?,
        val paymentMethodType: PaymentMethodType?,
    ) : NavDirections {
        /**
         * This action id and the Bundle keys below must match what the picker destination
         * declares.
         */
        override val actionId: Int = R.id.to_transfer_target_picker_action
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelable("direction", this.direction)
                result.putString("amount", this.amount)
                // A null payment method falls back to WALLET, so the picker always gets an int;
                // for example, null sends PaymentMethodType.WALLET.id.
                result.putInt("walletFlow", (this.paymentMethodType ?: PaymentMethodType.WALLET).id)
                return result
            }
    }

    companion object {
        fun toTransferTargetPickerAction(
            direction: TargetDirection,
            amount: String?,
            paymentMethodType: PaymentMethodType?,
        ): NavDirections = ToTransferTargetPickerAction(direction, amount, paymentMethodType)

        /**
         * Takes no arguments, so the support destination must not require any.
         */
        fun toSupport(): NavDirections = ActionOnlyNavDirections(R.id.to_support)

        /**
         * Always dismissible, with no result argument and no spannable message; by default the
         * positive label is the platform OK string and the negative label is 0.
         */
        fun buildDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            @StringRes positiveLabel: Int = android.R.string.ok,
            @StringRes negativeLabel: Int = 0,
        ): DialogDirections.AlertDialog = DialogDirections.alertDialog(
            requestCode, title, message, null, positiveLabel, negativeLabel, true, null
        )
    }
}
