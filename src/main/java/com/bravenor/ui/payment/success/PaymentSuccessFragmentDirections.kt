/*
 * Exposes the three destinations that the success screen can navigate to, each one a thin wrapper
 * around a `DialogDirections` factory.
 */
package com.bravenor.ui.payment.success

import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections

class PaymentSuccessFragmentDirections {
    companion object {
        /**
         * Each call builds a new `NavDirections` value; nothing is cached.
         */
        fun dashboard(): NavDirections = DialogDirections.Dashboard(false)

        fun progress(): NavDirections = DialogDirections.progressDialog()

        fun walletPendingTransactionLocked(): NavDirections =
            DialogDirections.blockingDialog()
    }
}
